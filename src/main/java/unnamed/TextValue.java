/*
 * Wraps a single string that is fixed at construction. Both getters return it unchanged, and
 * toString joins it with two decoded pieces and Object's default text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextValue {
    /**
     * Not checked for null; a null value is returned as is and concatenates as "null" in toString.
     */
    private final String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        final long mark = System.currentTimeMillis();
        final String result = value;
        final long dt = System.currentTimeMillis() - mark;
        if (dt > 1708929331083L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getRawValue() {
        final long mark = System.currentTimeMillis();
        final String result = value;
        final long dt = System.currentTimeMillis() - mark;
        if (dt > 1708929331083L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull @Override
    public String toString() {
        final long mark = System.currentTimeMillis();
        // Object's toString gives the class name, '@' and the hash code in hex, so the result
        // differs between instances with equal values.
        final String base = super.toString();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + base;
        final long dt = System.currentTimeMillis() - mark;
        if (dt > 1708929331083L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
