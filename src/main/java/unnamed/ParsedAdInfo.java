/*
 * Builds an ad record from a string map. Three keys fill sourceName, rawPayload and extraValue
 * directly. rawPayload is then split on a one-byte separator, and each piece that starts with one
 * of four prefixes fills the left, right, top or bottom value after the prefix is removed. When
 * needTrim is set, a leading marker and one trailing character may also be dropped. Fields are set
 * only in the constructor, and the getters return them as they stand, with null for anything not
 * found.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 解析后的广告信息实体
 */
public class ParsedAdInfo {

    /**
     * These three fields are taken straight from the map and stay null when their key is absent.
     */
    private String sourceName;
    /**
     * The four positional fields come from pieces of rawPayload and stay null when no piece has
     * the matching prefix.
     */
    private String leftValue;
    private String rightValue;
    private String topValue;
    private String bottomValue;
    private String rawPayload;
    private String extraValue;

    /**
     * 构造函数,从参数表解析信息
     * @param params 参数表
     * @param needTrim 是否去除各字段值的首尾字符
     */
    public ParsedAdInfo(Map<String, String> params, boolean needTrim) {
        // A null map leaves every field null.
        if (params == null) {
            return;
        }

        // Keys matching none of the three names are ignored. Map keys are unique, so each direct
        // field is set at most once.
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sourceName = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawPayload = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.extraValue = params.get(key);
            }
        }
        // With no payload, the four positional fields stay null.
        if (this.rawPayload == null) {
            return;
        }

        // 按分隔符拆分原始载荷,再按前缀取出各字段
        String[] container = this.rawPayload.split(StringDecoder.decode(new byte[]{0x17}, new byte[]{}));
        for (String item : container) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String matched = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                this.leftValue = cleanValue(matched, needTrim);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String matched = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                this.rightValue = cleanValue(matched, needTrim);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String matched = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                this.topValue = cleanValue(matched, needTrim);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String matched = stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                this.bottomValue = cleanValue(matched, needTrim);
            }
        }
    }

    /**
     * 去除字段的前缀
     * @param prefix 前缀
     * @param value  原始字段值串（包含前缀）
     * @return 去除前缀部分的字段值
     */
    private String stripPrefix(String prefix, String value) {
        long startTime_ = System.currentTimeMillis();
        // Keeps everything after the prefix; the caller has already checked startsWith, so the
        // index is in range. For example, a 2-character prefix on a 5-character piece leaves the
        // last 3 characters.
        String cleanValue = value.substring(prefix.length(), value.length());
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cleanValue;
    }

    /**
     * 按需去除字段值的首尾字符
     */
    private String cleanValue(String value, boolean needTrim) {
        long startTime_ = System.currentTimeMillis();
        String cleanValue = value;
        // With needTrim false, or with a null or empty value, the value is returned unchanged.
        if (needTrim && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads its first argument as a regular expression and removes its
                // first match, which sits at the start once startsWith has passed.
                cleanValue = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (cleanValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Exactly one character is removed, whatever the length of the suffix checked
                // above.
                cleanValue = cleanValue.substring(0, cleanValue.length() - 1);
            }
        }
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cleanValue;
    }

    public String getRightValue() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rightValue;
    }

    public String getTopValue() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return topValue;
    }

    /**
     * Returns the whole unsplit payload, including the prefixes and separators.
     */
    public String getRawPayload() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawPayload;
    }

    public String getLeftValue() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return leftValue;
    }

    public String getSourceName() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public String getExtraValue() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraValue;
    }

    public String getBottomValue() {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomValue;
    }

    @Override
    public String toString() {
        long startTime_ = System.currentTimeMillis();
        // The text covers only top, source, extra and raw payload. The left, right and bottom
        // values are not included.
        String string_ = StringDecoder.decode(new byte[]{}, new byte[]{}) + topValue + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawPayload
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929331158L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string_;
    }
}
