package unnamed;

import static org.junit.Assert.assertArrayEquals;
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
        early.accept(true);
        DelayedConsumer<Boolean> late = new DelayedConsumer<>(new OnceConsumer<>(answers::add), 60, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(61));
        late.accept(true);

        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void mendedIteratorsYieldTheirSequences() {
        DoubleSequenceIterator halves = new DoubleSequenceIterator(8, value -> value / 2);
        CountingDoubleIterator firstTwo = new CountingDoubleIterator(
                new DoubleArrayIterator2(new DoubleArrayIterator(new double[]{3, 1, 2})), 2);
        SkippingIterator4 afterTwo = new SkippingIterator4(new KeyframeCursor(
                new MappingIterator<>(List.of(1, 2, 3, 4).iterator(), x -> x), v -> false), 2);
        ConcatLongIterator longs = new ConcatLongIterator(new SortedLongIterator(new LongArrayIterator(new long[]{3, 1})),
                new SortedLongIterator(new LongArrayIterator(new long[]{2})));

        assertEquals(8.0, halves.nextDouble(), 0);
        assertEquals(4.0, halves.nextDouble(), 0);
        assertArrayEquals(new double[]{1, 2}, IteratorConverter.toDoubleArray(firstTwo), 0);
        assertArrayEquals(new int[]{3, 4}, IteratorConverter.toIntArray(afterTwo));
        assertArrayEquals(new long[]{1, 3, 2}, IteratorConverter.toLongArray(longs));
    }
}
