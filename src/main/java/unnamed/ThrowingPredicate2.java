package unnamed;

/**
 * ThrowingPredicate2 表示一个可抛异常的谓词（predicate），用于对更新信息进行测试。
 */
public abstract class ThrowingPredicate2 {

    /**
     * 测试给定的更新信息是否满足谓词条件。
     *
     * @param updateInfo 更新信息
     * @return 如果满足谓词条件，则返回 true；否则返回 false
     * @throws Exception 如果测试过程中发生异常
     */
    public abstract boolean test(UpdateInfo updateInfo) throws Exception;
}
