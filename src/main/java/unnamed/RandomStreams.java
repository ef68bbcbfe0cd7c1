package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.LongStream;
import com.annimon.stream.function.IntSupplier;

import java.util.Random;

public final class RandomStreams {

    private final Random random;

    public RandomStreams() {
        this.random = new Random();
    }

    public static Random randomOf(RandomStreams instance) {
        return instance.random;
    }

    /**
     * Lazy accessor for Stream of pseudorandom {@code long} values.
     * @return an effectively unlimited stream of pseudorandom {@code long} values.
     */
    public LongStream longs() {
        return LongStream.generate(new TimeSupplier() {
            @Override
            public long getAsLong() {
                return randomOf(RandomStreams.this).nextLong();
            }
        });
    }

    /**
     * A lazy {@link IntStream} generator using a {@link Random} generator.
     */
    public IntStream intsInRange(int betweenLow, int betweenHigh) {
        if (betweenLow >= betweenHigh){
            throw new IllegalArgumentException();
        }
        return IntStream.generate(new IntSupplier() {
            private final int range = betweenHigh - betweenLow;

            @Override
            public int getAsInt() {
                // the range overflowed int, so draw until a value falls inside it
                if (range < 0) {
                    int randomInt;
                    do {
                        randomInt = randomOf(RandomStreams.this).nextInt();
                    } while (betweenLow >= randomInt || randomInt >= betweenHigh);
                    return randomInt;
                } else {
                    return betweenLow + randomOf(RandomStreams.this).nextInt(range);
                }
            }
        });
    }

    /**
     * Lazy accessor for Stream of pseudorandom {@code int} values.
     * @return an effectively unlimited stream of pseudorandom {@code int} values.
     */
    public IntStream ints() {
        return IntStream.generate(new IntSupplier() {
            @Override
            public int getAsInt() {
                return randomOf(RandomStreams.this).nextInt();
            }
        });
    }

    /**
     * Creates a new {@link IntStream} of {@code int}s and limits it to a finite amount.
     */
    public IntStream intsOfSize(long streamSize)  {
        if (streamSize < 0){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return IntStream.empty();
        }
        return ints().limit(streamSize);
    }

    /**
     * Lazy accessor for Stream of pseudorandom {@code double} values.
     * @return an effectively unlimited stream of pseudorandom {@code double} values.
     */
    public DoubleStream doubles() {
        return DoubleStream.generate(new DoubleSupplier() {
            @Override
            public double getValue() {
                return randomOf(RandomStreams.this).nextDouble();
            }
        });
    }

    /**
     * Creates a new {@link DoubleStream} of {@code double}s and limits it to a fixed amount.
     */
    public DoubleStream doublesOfSize(long streamSize) {
        if (streamSize < 0){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return DoubleStream.empty();
        }
        return doubles().limit(streamSize);
    }

    /**
     * Creates a new {@link LongStream} of {@code long}s in the given range and limits it to a fixed amount.
     */
    public LongStream longsOfSizeInRange(long streamSize, long betweenLow, long betweenHigh) {
        if (streamSize < 0){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return LongStream.empty();
        }
        return longsInRange(betweenLow, betweenHigh).limit(streamSize);
    }

    /**
     * Creates a new {@link LongStream} of {@code long}s and limits it to a fixed amount.
     */
    public LongStream longsOfSize(long streamSize) {
        if (streamSize < 0){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return LongStream.empty();
        }
        return longs().limit(streamSize);
    }

    public Random getRandom() {
        return this.random;
    }

    public DoubleStream doublesInRange(double betweenLow, double betweenHigh) {
        if (betweenLow >= betweenHigh){
            throw new IllegalArgumentException();
        }
        return DoubleStream.generate(new DoubleSupplier() {
            private final double range = betweenHigh - betweenLow;

            @Override
            public double getValue() {
                double result = randomOf(RandomStreams.this).nextDouble() * range + betweenLow;
                // keep the upper bound exclusive against rounding
                if (result >= betweenHigh) {
                    result = Double.longBitsToDouble(Double.doubleToLongBits(betweenHigh) - 1);
                }
                return result;
            }
        });
    }

    public DoubleStream doublesOfSizeInRange(long streamSize, double betweenLow, double betweenHigh) {
        if (streamSize < 0L){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return DoubleStream.empty();
        }
        return doublesInRange(betweenLow, betweenHigh).limit(streamSize);
    }

    public LongStream longsInRange(long betweenLow, long betweenHigh) {
        if (betweenLow >= betweenHigh){
            throw new IllegalArgumentException();
        }
        return LongStream.generate(new TimeSupplier() {
            private final long range = betweenHigh - betweenLow;
            private final long mask = range - 1;

            @Override
            public long getAsLong() {
                long randomLong = randomOf(RandomStreams.this).nextLong();
                if ((range & mask) == 0L) {
                    // power-of-two range: keep the low bits
                    return (randomLong & mask) + betweenLow;
                } else if (range > 0) {
                    // reject values that would bias the modulo
                    long m;
                    long u = randomLong >>> 1;
                    m = u % range;
                    while (u + mask - m < 0L) {
                        u = randomOf(RandomStreams.this).nextLong() >>> 1;
                        m = u % range;
                    }
                    randomLong = m + betweenLow;
                } else {
                    // the range overflowed long, so draw until a value falls inside it
                    while (betweenLow >= randomLong || randomLong >= betweenHigh) {
                        randomLong = randomOf(RandomStreams.this).nextLong();
                    }
                }
                return randomLong;
            }
        });
    }

    public IntStream intsOfSizeInRange(long streamSize, int betweenLow, int betweenHigh)  {
        if (streamSize < 0){
            throw new IllegalArgumentException();
        }
        if (streamSize == 0) {
            return IntStream.empty();
        }
        return intsInRange(betweenLow, betweenHigh).limit(streamSize);
    }

    public RandomStreams(long seedIn) {
        this.random = new Random(seedIn);
    }

    public RandomStreams(Random spawnRandomIn) {
        this.random = spawnRandomIn;
    }


}
