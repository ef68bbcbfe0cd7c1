package unnamed;

import java.io.Closeable;

/**
 * Utility methods for combining and wrapping {@link Runnable} instances.
 */
public final class RunnableUtils {

    private RunnableUtils() {
    }

    /**
     * Returns a {@link Runnable} that executes {@code primary} first, then {@code secondary},
     * also when {@code primary} throws. In that case an error from {@code secondary} is ignored
     * and the error of {@code primary} is re-thrown.
     *
     * @param primary   the first runnable to execute
     * @param secondary the runnable to execute after the primary, even if it throws
     * @return a new runnable that chains both
     */
    public static Runnable chainRunnable(final Runnable primary, final Runnable secondary) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    primary.run();
                } catch (Throwable e) {
                    try {
                        secondary.run();
                    } catch (Throwable secondaryErr) {
                    }
                    // Re-throw the primary's error
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    throw (Error) e;
                }
                secondary.run();
            }
        };
    }

    /**
     * Returns a {@link Runnable} that closes two {@link Closeable} resources in sequence.
     * If closing the first resource throws, the second is still closed. Any exception thrown
     * during close of the second resource is re-thrown if no earlier exception occurred.
     *
     * @param first  the first resource to close
     * @param second the second resource to close
     * @return a new runnable encapsulating both close operations
     */
    public static Runnable closeBoth(final Closeable first, final Closeable second) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.close();
                } catch (Throwable t1) {
                    Throwable t2 = t1;
                    try {
                        second.close();
                    } catch (Throwable ignored) {
                    }
                    if (t2 instanceof RuntimeException) {
                        throw (RuntimeException) t2;
                    }
                    if (t2 instanceof Error) {
                        throw (Error) t2;
                    }
                    throw new RuntimeException(t2);
                }
                Throwable t2 = null;
                try {
                    second.close();
                } catch (Throwable e) {
                    t2 = e;
                }
                if (t2 instanceof RuntimeException) {
                    throw (RuntimeException) t2;
                }
                if (t2 instanceof Error) {
                    throw (Error) t2;
                }
                if (t2 != null) {
                    throw new RuntimeException(t2);
                }
            }
        };
    }
}
