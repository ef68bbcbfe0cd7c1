/*
 * Defines byte status codes and the rules for moving a download task from one status to another.
 * isAllowed and isBlocked both treat a repeated status as no change, except for codes 3 and 5, and
 * both reject any move out of a negative status. isFinished reads a FileDownloader task's status
 * directly.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 状态码及状态切换规则，见 {@link BaseDownloadTask#getStatus()}
 */
public class StatusCodes2 {
    public static final byte CODE_0 = 0;
    public static final byte CODE_3 = 3;
    public static final byte CODE_4 = 4;
    public static final byte CODE_6 = 6;

    // Negative
    public static final byte CODE_NEG_1 = -1;
    public static final byte CODE_NEG_2 = -2;
    public static final byte CODE_NEG_3 = -3;
    public static final byte CODE_NEG_4 = -4;

    public static final byte CODE_10 = 10;
    public static final byte CODE_11 = 11;

    public static final byte CODE_1 = 1;
    public static final byte CODE_2 = 2;

    public static final byte CODE_5 = 5;

    public static boolean isPositive(int status) {
        return status > 0;
    }

    public static boolean isNegative(int status) {
        return status < 0;
    }

    /**
     * Allowed moves are 0 to 10, 10 to 11, 11 to 1, -3 or -4, 1 to 6, 5 and 6 to 2 or 5, and 2 and
     * 3 to -3, 3 or 5. Codes -1 and -2 are reachable from any non-negative status. For example, 11
     * to 1 is allowed, but 1 to 2 is not.
     */
    public static boolean isAllowed(int prev, int next) {
        // 无变化
        if (prev != CODE_3 && prev != CODE_5 && prev == next) {
            return false;
        }

        if (isNegative(prev)) {
            return false;
        }

        if (next == CODE_NEG_2) {
            return true;
        }

        if (next == CODE_NEG_1) {
            return true;
        }

        switch (prev) {
            case CODE_0: {
                return next == CODE_10;
            }
            case CODE_1: {
                return next == CODE_6;
            }

            case CODE_2:
            case CODE_3: {
                return next == CODE_NEG_3 || next == CODE_3 || next == CODE_5;
            }

            case CODE_5:
            case CODE_6: {
                return next == CODE_2 || next == CODE_5;
            }

            case CODE_10: {
                return next == CODE_11;
            }

            case CODE_11: {
                return next == CODE_NEG_4 || next == CODE_NEG_3 || next == CODE_1;
            }
        }

        return false;
    }

    public static boolean isBlocked(int prev, int next) {
        // 无变化
        if (prev != CODE_3 && prev != CODE_5 && prev == next) {
            return false;
        }

        if (isNegative(prev)) {
            return false;
        }

        // A status from 1 to 6 moving to 10 or 11 is never blocked, whatever the switch below
        // would say.
        if (prev >= CODE_1 && prev <= CODE_6 && next >= CODE_10 && next <= CODE_11) {
            return false;
        }

        switch (prev) {
            case CODE_1: {
                return next != CODE_0;
            }

            case CODE_2: {
                return next != CODE_0 && next != CODE_1 && next != CODE_6;
            }

            case CODE_3: {
                return next != CODE_0 && next != CODE_1 && next != CODE_2 && next != CODE_6;
            }

            case CODE_5: {
                return next != CODE_1 && next != CODE_6;
            }

            case CODE_6: {
                return next != CODE_0 && next != CODE_1;
            }
        }
        // A status without a case, such as 0, 10 or 11, blocks every change that passed the checks
        // above. For example, 2 to 3 is blocked, while 2 to 1 is not.
        return true;
    }

    public static boolean isFinished(BaseDownloadTask task) {
        // A task counts as finished only when its status is 0 or 3.
        return task.getStatus() == CODE_0 || task.getStatus() == CODE_3;
    }
}
