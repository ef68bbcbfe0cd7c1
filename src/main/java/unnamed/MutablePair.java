/*
 * Holds two values of the same type, both nullable and reassignable, with equality and hashing
 * based on both fields.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * A mutable variant of Pair.
 *
 * <p>This pair has mutable first and second fields.</p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    @Nullable
    public T second;
    @Nullable
    public T first;

    /**
     * True for the same reference or for equal objects; null only matches null.
     */
    private static boolean equalsNullable(Object obj1, Object obj2) {
        return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
    }

    public void set(T f, T s) {
        first = f;
        second = s;
    }

    @Override
    public boolean equals(Object o) {
        // The type argument is erased, so any two MutablePair instances with equal fields are
        // equal, whatever their declared T.
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> p = (MutablePair<?>) o;
        return equalsNullable(p.first, first) && equalsNullable(p.second, second);
    }

    @Override
    public int hashCode() {
        int firstHash = first == null ? 0 : first.hashCode();
        int secondHash = second == null ? 0 : second.hashCode();

        // XOR hashes (a,b) and (b,a) the same, and a pair whose two fields are equal hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
