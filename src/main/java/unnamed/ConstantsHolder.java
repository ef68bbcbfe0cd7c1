/*
 * Holds two constants computed once when the nested interface initializes; secretOffset adds
 * 100000 to a parsed decoded value.
 */
package unnamed;

public interface ConstantsHolder {
    public interface Settings2 {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int secretOffset = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
