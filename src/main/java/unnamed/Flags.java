/*
 * Two groups of int flags, each using 1 for on and 0 for off.
 */
package unnamed;

/**
 * 标志位
 */
public class Flags {

    /**
     * 开关开启状态 开 关
     */
    public interface StateFlags {
        int on = 1;
        int off = 0;
    }

    public interface ModeFlags {
        int on = 1;
        int off = 0;
    }

}
