/*
 * Static helpers that format money and counts as text and build Android spanned text that colors,
 * sizes or strikes through parts of a string. Money values are rounded to two places through
 * BigDecimal and then shortened by formatTrimmedDouble. setEllipsizedText cleans the text with
 * stripTags, then measures characters with the TextView's Paint and inserts line breaks so that no
 * line is wider than the given width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    // 钱 保留两位小数
    public static CharSequence formatMoney(double money) {
        // Double.toString first makes 2.675 round to 2.68; new BigDecimal(2.675) would hold
        // 2.67499... and give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(money));
        money = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatTrimmedDouble(money);
    }

    // 非正数按 0 处理，保留两位小数
    public static CharSequence formatCurrency(double money) {
        // The negated test also catches NaN, so NaN, zero and negatives all become 0.
        if (!(money > 0)) {
            money = 0D;
        }
        BigDecimal b = new BigDecimal(Double.toString(money));
        money = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatTrimmedDouble(money);
    }

    // 按阈值缩写数量
    public static String formatCountWanYi(String money) {
        try {
            // Any parse failure, including null, decimals such as "1.5" or values beyond int
            // range, is caught and yields an empty string.
            int i = Integer.parseInt(money);
            // Values of 1000000 and up are divided by 1000000, values from 10000 by 10000, e.g.
            // 25000 passes 2.5 to the decoded format; smaller values come back unchanged.
            if (i >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i / 1000000.00);
            } else if (i >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i / 10000.00);
            } else {
                return money;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String stripTags(String content) {
        // Four regex replacements run in a fixed order, each on the previous result, so reordering
        // them can change the output.
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Every match of a final pattern is deleted and the result trimmed; a null content throws
        // NullPointerException at the first replaceAll.
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(content);
        content = m.replaceAll("");
        return content.trim();
    }

    public static String formatCountWan(String msg) {
        try {
            int wenda_viewcount_i = Integer.parseInt(msg);
            // Only counts of 10000 and up are divided by 10000 and formatted; others, including
            // negatives, are returned as given.
            if (wenda_viewcount_i >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), wenda_viewcount_i
                        / 10000.00);
            } else {
                return msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static SpannableStringBuilder concatWithColors(CharSequence moneyString, int moneyLen, int PrefixColor, int suffixColor) {

        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(moneyString);
        // Text of zero or one character gets no spans; moneyLen must lie within 0..length, e.g.
        // "12.50 yuan" with moneyLen 5 colors "12.50" with PrefixColor and the rest with
        // suffixColor.
        if (moneyString.length() > 1) {
            ForegroundColorSpan span = new ForegroundColorSpan(PrefixColor);
            ForegroundColorSpan span2 = new ForegroundColorSpan(suffixColor);

            builder.setSpan(span, 0, moneyLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, moneyLen, moneyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * 字符串拼接
     */
    // 钱 文字大小不同
    public static SpannableStringBuilder concatWithSizes(CharSequence moneyString, int moneyLen, CharSequence suffixString, int suffixLen) {

        SpannableStringBuilder mixBuilder = new SpannableStringBuilder();
        mixBuilder.append(SpannableString.valueOf(moneyString)).append(SpannableString.valueOf(suffixString));
        // The split point is moneyString's length, not moneyLen; AbsoluteSizeSpan(int) takes sizes
        // in pixels, so moneyLen and suffixLen are both pixel sizes.
        if (mixBuilder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(moneyLen);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(suffixLen);
            mixBuilder.setSpan(span, 0, moneyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mixBuilder.setSpan(span2, moneyString.length(), mixBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return mixBuilder;
    }

    public static CharSequence concatStrikethrough(CharSequence firstString, CharSequence suffixString) {
        // Concatenating through + calls toString on both parts, so any spans already on them are
        // dropped.
        CharSequence mixString = firstString + "" + suffixString;
        if (mixString.length() > 1) {
            Spannable startSpannable = new SpannableString(mixString);
            // 设置删除线
            startSpannable.setSpan(new StrikethroughSpan(), firstString.length(), mixString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return startSpannable;
        } else {
            return mixString;
        }
    }

    public static SpannableStringBuilder sizeSpan(CharSequence firstString, int moneyLen) {
        SpannableStringBuilder mixBuilder = new SpannableStringBuilder();
        mixBuilder.append(SpannableString.valueOf(firstString));
        // As in the other builders, a single character or empty text gets no size span.
        if (mixBuilder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(moneyLen);
            mixBuilder.setSpan(span, 0, firstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mixBuilder;
    }

    public static boolean matchesPattern(String inputString) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputString);
        // matches requires the whole input to fit the pattern, not just a substring.
        return matcher.matches();
    }

    public static String formatTrimmedDouble(double doubleValue) {
        String stringValue = String.valueOf(doubleValue);
        // When the printed double ends with the decoded suffix, the int cast is used, which
        // truncates toward zero and clamps values beyond int range.
        if (stringValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) doubleValue);
        } else {
            return stringValue;
        }
    }

    public static void setEllipsizedText(TextView textView, String text, int width) {
        // The cleaned text is what gets wrapped, while both fallback paths below set the raw text
        // instead.
        String withoutTags = stripTags(text);
        Paint paint = textView.getPaint();

        // A width of 0 means measure the view unconstrained with the raw text and use its measured
        // width minus horizontal padding.
        if (width == 0) {
            textView.setText(text);
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        // If no positive width is known, the raw text is shown without wrapping.
        if (width <= 0) {
            textView.setText(text);
            return;
        }

        // Carriage returns are dropped so that a CRLF pair counts as a single break.
        withoutTags = withoutTags.replaceAll("\r", "");
        String[] lines = withoutTags.split("\n");
        StringBuilder builder = new StringBuilder();
        float measuredWidth = 0f;

        for (String line : lines) {
            // A line that fits whole is appended unchanged; only wider lines are split character
            // by character.
            if (paint.measureText(line) <= width) {
                builder.append(line);
            } else {
                measuredWidth = 0f;
                int i = 0;
                // Character widths accumulate until one overflows; then a newline is inserted and
                // i-- retries the same character on the new line, e.g. width 10 and 4-pixel
                // characters give 4 and 8, then 12 overflows and the third starts at 4.
                while (i != line.length()) {
                    String charStr = String.valueOf(line.charAt(i));
                    measuredWidth += paint.measureText(charStr);
                    if (measuredWidth <= width || measuredWidth == paint.measureText(charStr)) { // a character wider than the line takes a line of its own
                        builder.append(charStr);
                    } else {
                        builder.append("\n");
                        i--;
                        measuredWidth = 0f;
                    }
                    i++;
                }
            }
            // A newline follows every source line, including the last.
            builder.append("\n");
        }

        // The trailing newline added after the last line is removed unless the input itself ended
        // with one; e.g. "a" yields "a", while "a\n" splits to just "a" and keeps "a\n".
        if (!withoutTags.endsWith("\n")) {
            builder.deleteCharAt(builder.length() - 1);
        }

        textView.setText(builder.toString());
    }

    public static void setWrappedText(TextView textView, String text) {
        // Passing width 0 makes setEllipsizedText take its width from measuring the view.
        setEllipsizedText(textView, text, 0);
    }
}
