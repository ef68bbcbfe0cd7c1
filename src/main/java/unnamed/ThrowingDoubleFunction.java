package unnamed;

/**
 * 对应Double类型单个参数的function。
 * @param <R> 返回值类型
 * @param <E> 异常类型
 */
public interface ThrowingDoubleFunction<R, E extends Throwable> {
  /**
   * 执行具体方法。
   *
   * @param aDouble 需要处理的数据
   * @return 处理后的结果
   * @throws E 方法中的异常类型
   */
  R apply(double aDouble) throws E;
}
