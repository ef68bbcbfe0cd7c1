/*
 * Holds string constants, each produced at class initialization by passing a pair of byte arrays
 * to StringDecoder.decode, with eight of them grouped in the nested PrefKeys interface apart from
 * the top-level label. Interface fields are implicitly public static final, so each decode runs
 * once when its interface is initialized.
 */
package unnamed;

public interface AppKeys {

    String label = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    interface PrefKeys {

        String firstKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String secondKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String thirdKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String fourthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String fifthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String sixthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String seventhKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String eighthKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
