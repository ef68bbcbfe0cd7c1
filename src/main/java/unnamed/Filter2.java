package unnamed;

/**
 * 过滤器接口
 *
 * @param <T> 需要被过滤的对象类型
 */
public interface Filter2<T> {
    /**
     * 对象是否进入过滤规则内
     *
     * @param adItem 需要过滤的对象
     * @return 是否进入过滤规则内
     */
    boolean accepts(T adItem);
}
