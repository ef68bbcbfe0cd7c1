package unnamed;

/**
 * 数字过滤器
 */
public interface NumberFilter {
    boolean test(int i, double d);

    public static class Factory {
        //私有化构造函数
        private Factory() {
        }

        /**
         * @param predicate 过滤条件 如果符合条件则返回 true 否则反之
         * @return 数字过滤器 如果数字符合过滤条件 返回 true 否则反之
         */
        public static NumberFilter create(DoublePredicate predicate) {
            Preconditions.checkNotNull(predicate);
            return new NumberFilter() {
                @Override
                public boolean test(int i, double d) {
                    return predicate.test(d);
                }
            };
        }
    }


}
