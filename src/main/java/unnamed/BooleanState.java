package unnamed;

/**
 * 持有boolean状态
 */
public interface BooleanState {
    /**
     * 获取当前的boolean状态
     */
    boolean isEnabled();

    /**
     * 设置当前的boolean状态
     *
     * @param enabled 需要设置的boolean状态
     */
    boolean setEnabled(boolean enabled);
}
