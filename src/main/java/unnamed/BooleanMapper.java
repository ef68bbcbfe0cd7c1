/*
 * A function from one boolean to another; Util.negate wraps a mapper so each call returns the
 * opposite of its answer.
 */
package unnamed;

public interface BooleanMapper {
    boolean applyAsBoolean(boolean value);

    class Util {
        private Util() {
        }

        public static BooleanMapper negate(final BooleanMapper mapper) {
            return new BooleanMapper() {
                @Override
                public boolean applyAsBoolean(boolean value) {
                    return !mapper.applyAsBoolean(value);
                }
            };
        }
    }
}
