/*
 * Shows that a DelayedConsumer wrapped around a OnceConsumer delivers exactly one value per
 * consumer. That value is either the first accepted answer or, after 60 ms on the main looper, the
 * fallback false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StreamHelpersTest {

    /** The ad loaders wrap their callback this way: the answer or, after 60 ms, a fallback — once. */
    @Test
    public void delayedOnceConsumerDeliversOneAnswer() {
        List<Boolean> answers = new ArrayList<>();
        DelayedConsumer<Boolean> early = new DelayedConsumer<>(new OnceConsumer<>(answers::add), 60, false);
        // Answering before the delay gives true; this consumer's later fallback is then dropped by
        // its OnceConsumer.
        early.accept(true);
        DelayedConsumer<Boolean> late = new DelayedConsumer<>(new OnceConsumer<>(answers::add), 60, false);
        // Advancing the main looper 61 ms fires both timers, and the second consumer, still
        // unanswered, gets false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(61));
        // Comes too late, so nothing more is added and the list stays [true, false].
        late.accept(true);

        assertEquals(List.of(true, false), answers);
    }
}
