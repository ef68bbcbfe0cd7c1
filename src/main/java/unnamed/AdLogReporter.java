/*
 * Writes advertising diagnostics to local log output through LogHelper: event codes, error text,
 * loader and position details, SDK initialization tags and a startup status report, each at info
 * or error level depending on the case. Every public static method first checks
 * AppBootstrap.isDebugMode(). When that is false, the method returns before building any text or
 * touching any configuration. Messages are built by joining fragments from StringDecoder.decode
 * with the caller's values. The only shared state is loggedIds, which logOnce uses so that each
 * SDK tag is logged once while the set is kept. logStatusReport also posts two delayed follow-up
 * checks to the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告日志上报器
 * 用途：将广告相关的各类事件、状态、错误及配置信息记录到日志系统中。
 * 仅当 AppBootstrap.isDebugMode() 为 true 时才进行实际日志写入，否则直接返回。
 */
public class AdLogReporter {

    /**
     * Holds the SDK tags that logOnce has already written. It is created lazily, on the first
     * debug-mode call to logOnce, so it stays null as long as debug mode is off or logOnce is
     * never reached.
     */
    public static HashSet<String> loggedIds;

    /**
     * 上报广告事件日志（带事件码）
     *
     * @param homePingEventCode 广告事件码
     * @param str               附加信息
     */
    public static void logCodedEvent(int homePingEventCode, String str) {
        long start = System.currentTimeMillis();
        // Debug gate: when it is off, the method returns before the event label switch runs, so
        // AppBootstrap.getAppConfig() is never called in that case.
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // 根据事件码获取附加标识
        String eventLabel = "";
        // Only codes 183002 and 183004 get a label. Any other code leaves eventLabel empty, so the
        // message ends right after the caller's text.
        switch (homePingEventCode) {
            case 183002:
                eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
                if (AppBootstrap.getAppConfig().getType() == 1) {
                    eventLabel += StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    eventLabel += StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                eventLabel += StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 183004:
                eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            default:
                break;
        }
        // 构造日志字符串
        StringBuilder logBuilder = new StringBuilder();
        // The layout is prefix, numeric code, separator, caller text, then label. For example,
        // code 183004 with str "x" gives prefix + "183004" + separator + "x" + label. A null str
        // is appended as the text "null" by StringBuilder rather than failing.
        logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        logBuilder.append(homePingEventCode);
        logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        logBuilder.append(str);
        logBuilder.append(eventLabel);

        // This method logs at info level for every code. Only logTypedEvent and the others choose
        // a level.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), logBuilder.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 上报广告事件日志（带异常信息）
     *
     * @param homePingEventCode 广告事件码
     * @param errorMsg          异常描述信息
     * @param isCrash           为 true 时按错误级别输出
     * @param isFailed          isCrash 为 false 时：true 按信息级别输出，false 按错误级别输出
     */
    public static void logTypedEvent(int homePingEventCode, String errorMsg, boolean isCrash, boolean isFailed) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // 根据事件码获取对应的字符串标识
        String eventLabel;
        // Only codes 5, 6, 7, 10, 10029 and 10030 map to a label, and each is compared in turn.
        // Any other code, including 0 or a negative value, gets an empty label.
        if (5 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (6 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (7 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10029 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10030 == homePingEventCode) {
            eventLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            eventLabel = "";
        }
        // Level choice: isCrash true gives error whatever isFailed is. isCrash false with isFailed
        // true gives info. Both false gives error. So the pair (false, true) is the only
        // combination logged at info. The message expression is built the same way in all three
        // branches, and a null errorMsg appears as "null".
        if (isCrash) {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + homePingEventCode + eventLabel + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (isFailed) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + homePingEventCode + eventLabel + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + homePingEventCode + eventLabel + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 打印文档对象信息
     *
     * @param doc 文档对象
     * @param str 附加信息
     */
    public static void logAdDetails(TextDocument doc, String str) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so the caller text is logged only when it
        // has at least one character.
        if (!TextUtils.isEmpty(str)) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
        }
        // The document's text, font name, font style and font size go into one line, written only
        // when doc is non-null. This line and the caller-text line above are independent, so a
        // call may produce both, one or neither.
        if (doc != null)
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + doc.text + StringDecoder.decode(new byte[] {}, new byte[] {}) + doc.fontName + StringDecoder.decode(new byte[] {}, new byte[] {}) + doc.fontStyle + StringDecoder.decode(new byte[] {}, new byte[] {}) + doc.fontSize);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 输出开关状态日志
     *
     * @param enabled 开关是否开启
     */
    public static void logSwitchState(boolean enabled) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // When enabled is true, the info message includes the page store tag, so
        // AppBootstrap.getPageStore() is dereferenced only on this branch. When enabled is false,
        // a fixed error message is written with no lookup.
        if (enabled) LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + AppBootstrap.getPageStore().getTag());
        else
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 输出状态日志
     *
     * @param state 为 true 时按信息级别输出
     */
    public static void logStatus(boolean state) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Info is chosen when state is true or PrivacyManager reports logged out. Because ||
        // short-circuits, isLoggedOut() is consulted only when state is false. Otherwise the fixed
        // error message is written.
        if (state || PrivacyManager.getInstance().isLoggedOut()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录消息日志
     *
     * @param str     消息内容
     * @param zResult 为 true 时按信息级别输出，否则按错误级别输出
     */
    public static void logMessage(String str, boolean zResult) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // zResult selects only the level. The text has the same shape either way, with str wrapped
        // between a leading and a trailing fragment.
        if (zResult) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + str + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + str + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录加载器信息日志
     *
     * @param str        标识
     * @param adLoadInfo 广告加载器
     */
    public static void logLoaderInfo(String str, AdLoader adLoadInfo) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        String sb = StringDecoder.decode(new byte[] {}, new byte[] {}) + str + StringDecoder.decode(new byte[] {}, new byte[] {});
        // The session id is appended only when both the loader and its position strategy are
        // non-null. getPositionStrategy() is called twice, once for the check and once to read the
        // id, so it should return the same object both times.
        if (adLoadInfo != null && adLoadInfo.getPositionStrategy() != null) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {}) + adLoadInfo.getPositionStrategy().getSessionId();
        }
        // Written at info level even when the session id is missing, so the line still records the
        // caller's tag.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), sb);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录ID信息日志
     *
     * @param str    标识
     * @param idBean ID信息对象
     */
    public static void logIdPair(String str, ValueHolder idBean) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // When idBean is null, nothing follows the fragment after str. Otherwise a fragment, the
        // bean's number, another fragment and its text are appended. For example, number 3 with
        // text "a" adds fragment + "3" + fragment + "a".
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(str).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(idBean != null ? StringDecoder.decode(new byte[] {}, new byte[] {})
                + idBean.getNumber() + StringDecoder.decode(new byte[] {}, new byte[] {}) + idBean.getText() : "").toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录文本日志
     *
     * @param str 日志内容
     */
    public static void logText(String str) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // A single info line with str between two fragments; a null str is logged as "null".
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + str + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 输出广告位配置信息
     *
     * @param str        广告位置标识
     * @param jsonString 结果内容，按其包含的关键字附加说明
     */
    public static void logPositionResult(String str, String jsonString) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // str2 is only an alias of str; both refer to the position identifier used for the lookup
        // and the message.
        String str2 = str;
        String sb = StringDecoder.decode(new byte[] {}, new byte[] {}) + str2 + StringDecoder.decode(new byte[] {}, new byte[] {});
        // 获取广告位配置并附加策略ID
        PositionConfigBean bean = AdConfigCache.getPositionConfig(str2);
        if (bean != null) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getStgId();
        }
        // jsonString must be non-null. The concatenation here would accept null, but the contains
        // calls below are invoked on it and would throw a NullPointerException.
        sb += StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonString;
        // The keyword tests run in order and stop at the first match, so at most one explanatory
        // note is appended. If several keywords are present, the earliest branch wins. If none is
        // present, the result is logged without a note.
        if (jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (jsonString.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            sb += StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // The whole line, with identifier, optional strategy id, result text and optional note, is
        // written at info level.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), sb);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录渠道SDK初始化信息（带去重机制）
     *
     * @param initializer 初始化器实例（每个SDK标识只记录一次）
     */
    public static void logOnce(AbstractSdkInitializer initializer) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // 惰性初始化去重集合
        if (loggedIds == null) {
            loggedIds = new HashSet<>();
        }
        // A null initializer produces no output and leaves the set unchanged, although the set
        // itself has already been created above.
        if (initializer != null) {
            // 若已记录过，直接返回
            if (loggedIds.contains(initializer.getSdkTag())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            // 记录该SDK Tag
            loggedIds.add(initializer.getSdkTag());

            // 加载广告信息，优先使用广告信息中的目标名称
            AdRegistry2.AdInfo2 adInfo = AdRegistry2.loadAdInfo(initializer.getSdkTag());
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(initializer.getSdkTag()).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(adInfo != null ? adInfo.getTargetName() : initializer.getExtraInfo()).toString());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录启动日志
     */
    public static void logStartup() {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Writes one fixed info message with no caller data.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录带包装的日志
     *
     * @param str 日志内容
     */
    public static void logWrapped(String str) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // The same shape as logText, but with its own tag and fragments, so the two can be told
        // apart in the output.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + str + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 记录广告状态报告日志
     *
     * @param statusBean 广告状态数据
     */
    public static void logStatusReport(AdConfig5 statusBean) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // 空值校验：若 statusBean 为空则直接返回
        if (statusBean == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // A header line is written first, so the detail lines that follow can be grouped with it
        // in the output.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Two independent choices form the text: type 1 versus any other type, and flag enabled
        // versus disabled. That gives four possible combinations of fragments.
        String sb = StringDecoder.decode(new byte[] {}, new byte[] {}) + (statusBean.getType() == 1 ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})) + (statusBean.isFlagEnabled() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 类型为 1 且标志未开启时按信息级别输出，否则按错误级别输出
        if (statusBean.getType() == 1 && !statusBean.isFlagEnabled()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), sb);
        } else {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), sb + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The channel is compared against a fixed fragment. When they are equal, nothing follows
        // the channel. When they differ, an extra note is appended after it. The extra params
        // value comes first in the same line.
        String channel = AppBootstrap.getChannel();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(statusBean.getExtraParamsValue()).append(StringDecoder.decode(new byte[] {}, new byte[] {}) + channel + (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel) ? "" : StringDecoder.decode(new byte[] {}, new byte[] {}))).toString());
        // The allow-load flag is rendered as one of two fragments in its own info line.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(statusBean.isAllowLoadValue() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})).toString());
        // getNameFromContext must return non-null, because equals is called on it. A null Android
        // id just compares as unequal.
        String contextName = AppBootstrap.getNameFromContext(AppBootstrap.getApplication());
        String androidId = DeviceInfo4.getAndroidId(AppBootstrap.getApplication());
        // On a mismatch, both values are logged at error level. On a match, only the context name
        // is logged at info.
        if (!contextName.equals(androidId)) {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contextName + StringDecoder.decode(new byte[] {}, new byte[] {}) + androidId + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contextName);
        }
        // 延迟 5 秒执行检查
        ThreadUtils2.postToMainDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!StandardCheckManager.isItemChecked(0)) {
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1708929330924L) System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }, 5000L);
        // 延迟 60 秒检测预加载状态
        ThreadUtils2.postToMainDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!AdPreloader.getInstance().isPreloading()) {
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1708929330924L) System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }, 60000L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330924L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
