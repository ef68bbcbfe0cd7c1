/*
 * Wraps a Consumer so that only the first accept call reaches it, even across threads. Every later
 * call is ignored.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 确保给定的 Consumer 只会被调用一次
 */
public class OnceConsumer<T> implements Consumer<T> {
  private final Consumer<T> delegate;
  private final AtomicBoolean consumed;

  public OnceConsumer(Consumer<T> delegate) {
    this.delegate = delegate;
    this.consumed = new AtomicBoolean(false);
  }

  @Override
  public void accept(T t) {
    long enter_time = System.currentTimeMillis();
    // compareAndSet flips the flag atomically, so of two simultaneous callers exactly one sees
    // false and forwards. The flag is set even when the delegate is null.
    if (consumed.compareAndSet(false, true)) { // 只允许第一次消费
      if (delegate != null) {
        delegate.accept(t);
      }
    }
    long exit_time = System.currentTimeMillis();
    if (exit_time - enter_time > 1708929330904L) {
      System.out.println(exit_time - enter_time
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
