package unnamed;

public interface TimeSupplier {

    public static class TimeSuppliers {
        private TimeSuppliers() {
        }

        public static TimeSupplier ofWithDefault(final ThrowingSupplier<Throwable> timeSupplier, final long defaultValue) {
            return new TimeSupplier() {

                @Override
                public long getAsLong() {
                    try {
                        return timeSupplier.getAsLong();
                    } catch (Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }

        public static TimeSupplier of(ThrowingSupplier<Throwable> timeSupplier) {
            return ofWithDefault(timeSupplier, 0L);
        }
    }

    long getAsLong();
}
