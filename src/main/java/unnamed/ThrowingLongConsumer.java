package unnamed;

/**
 * 描述： 定义一个接受 long 值并可能抛出异常的函数式接口（LongConsumer 的可抛出异常版本）。
 *
 * <p>
 * 通过在方法签名中指定泛型 E，使得实现该接口的方法可以声明抛出该异常类型。
 */
public interface ThrowingLongConsumer<E extends Throwable> {
    /**
     * 对输入的 long 值执行操作，可能抛出异常。
     *
     * @param value 要处理的 long 值
     * @throws E 如果处理过程中发生异常
     */
    void accept(long value) throws E;
}
