/*
 * Declares a single int-to-int function, with a factory that cannot be instantiated whose create
 * returns a transformer that hands back its input unchanged.
 */
package unnamed;

public interface IntTransformer {
    int apply(int input);

    class IdentityFactory {
        private IdentityFactory() {
        }

        public static IntTransformer create() {
            return new IntTransformer() {
                @Override
                public int apply(int i) {
                    return i;
                }
            };
        }
    }
}
