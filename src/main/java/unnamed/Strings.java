/*
 * Holds string constants in nested interfaces; each field is computed once by StringDecoder.decode
 * when its interface is initialized.
 */
package unnamed;

public interface Strings {

    interface Group {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Nested {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Texts {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Deep {
            String deepText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
