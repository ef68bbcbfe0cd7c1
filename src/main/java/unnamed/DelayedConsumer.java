package unnamed;

import com.annimon.stream.function.Consumer;

public class DelayedConsumer<T> implements Consumer<T> {

    private final Consumer<T> delegate;
    private Runnable onFinish;
    private final Runnable task;

    public DelayedConsumer(Consumer<T> delegate, int delay, T value) {
        this.delegate = delegate;
        this.task = () -> runTask(value);
        ThreadUtils2.postToMainDelayed(task, delay);
    }

    /**
     * Invokes {@link #accept} with the given value and then the finish callback, if any.
     * This is scheduled with the delay given in the constructor.
     *
     * @param temp Parameter to pass to the delegate
     */
    private void runTask(Object temp) {
        long start = System.currentTimeMillis();

        accept((T) temp);

        if (onFinish != null) {
            onFinish.run();
        }

        // Elapsed-time logging
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330905L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOnFinish(Runnable r) {
        long start = System.currentTimeMillis();

        onFinish = r;

        // Elapsed-time logging
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330905L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void accept(T t) {
        long start = System.currentTimeMillis();

        ThreadUtils2.removeMainCallbacks(task);
        if (delegate != null) delegate.accept(t);

        // Elapsed-time logging
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330905L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
