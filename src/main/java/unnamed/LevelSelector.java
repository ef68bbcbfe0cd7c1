/*
 * Holds a threshold level and answers whether a given level reaches it. The level starts at 100
 * and is lowered to a value from 2 to 7 when a configured string matches one of six fixed strings.
 * isDisabled and isAvailable return constants.
 */
package unnamed;

public class LevelSelector {
    private final int maxLevel;

    /** 当前级别 */
    private int currentLevel;

    private final boolean debugMode;

    private final boolean enabled;

    public LevelSelector() {
        maxLevel = 100;
        currentLevel = 100;
        debugMode = false;
        enabled = true;
        loadLevel();
    }

    // 根据配置字符串确定当前级别
    private synchronized void loadLevel() {
        String levelStr = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (levelStr != null) {
            if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 7;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 6;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 5;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 4;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 3;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.currentLevel = 2;
            }
        }
    }

    /**
     * 判断给定级别是否不低于当前级别
     *
     * @param level 要判断的级别
     * @return 是否不低于当前级别
     */
    public final boolean isAtLeast(int level) {
        // With current level 5, isAtLeast(5) and isAtLeast(6) are true and isAtLeast(4) is false;
        // at the default 100, only levels of 100 or more pass.
        return level >= currentLevel;
    }

    public final boolean isDisabled() {
        return true;
    }

    public final boolean isAvailable() {
        return false;
    }

}
