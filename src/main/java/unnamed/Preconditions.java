package unnamed;

import java.util.Collection;

/**
 * Argument checks of the stream helpers.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /** Checks that the collection and each of its elements are not null. */
    public static <T> Collection<T> checkNotEmpty(Collection<T> values) {
        for (T value : checkNotNull(values)) {
            checkNotNull(value);
        }
        return values;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object value) {
        return value != null ? value.hashCode() : 0;
    }
}
