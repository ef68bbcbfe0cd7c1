/*
 * Two small JSON helpers. formatJson re-indents JSON text with newlines and tabs in a single
 * character-by-character scan, and appendIndent writes the tabs. optString reads a key from a
 * JSONObject and maps both a missing key and a JSON-null value to Java null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

/**
 * JSON解析工具类
 *
 */

public class JsonUtils2 {

    /**
     * Whitespace already in the input is copied through, so only compact JSON comes out evenly
     * indented. For example, {"a":1,"b":[2]} becomes these lines: {, then tab "a":1, , then tab
     * "b":[, then two tabs 2, then tab ], then }. Null input, empty input or any exception returns
     * an empty string.
     */
    public static String formatJson(String json) {
        String result;
        long currentTimeMillis = System.currentTimeMillis();
        String emptyResult = "";
        try {
            if (json == null) {
                return emptyResult;
            }
            if ("".equals(json)) {
                return emptyResult;
            }
            StringBuilder sb = new StringBuilder();
            // inQuotes tracks whether the scan is inside a string literal, so braces, brackets and
            // commas inside strings are copied without line breaks. indent holds the current
            // nesting depth.
            boolean inQuotes = false;
            char previous = 0;
            int indent = 0;
            for (int index = 0; index < json.length(); index++) {
                char charAt = json.charAt(index);
                if (charAt != '\"') {
                    if (charAt != ',') {
                        if (charAt == '[' || charAt == '{') {
                            sb.append(charAt);
                            if (!inQuotes) {
                                sb.append('\n');
                                appendIndent(sb, indent + 1);
                                indent++;
                            }
                        } else if (charAt == ']' || charAt == '}') {
                            // A closer lowers the depth before its newline, so the bracket lines
                            // up with the line that holds its opener. An unmatched closer drives
                            // indent negative, and appendIndent then writes no tabs.
                            if (!inQuotes) {
                                sb.append('\n');
                                appendIndent(sb, indent - 1);
                                indent--;
                            }
                            sb.append(charAt);
                        } else {
                            sb.append(charAt);
                        }
                    } else {
                        sb.append(charAt);
                        // A comma ends the line only when it sits outside a string literal.
                        if (previous != '\\' && !inQuotes) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                    }
                } else {
                    // an unescaped quote opens or closes a string literal
                    if (previous != '\\') {
                        inQuotes = !inQuotes;
                    }
                    sb.append(charAt);
                }
                previous = charAt;
            }
            result = sb.toString();
            return result;
        } catch (Exception e) {
            return emptyResult;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929331106L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Appends count tab characters; a count of zero or less appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            try {
                sb.append('\t');
            } catch (Exception e) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331106L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when the key is missing and when it maps to JSON null, so callers test a
     * single value. Other values come from getString, and any JSONException it raises propagates.
     */
    public static String optString(JSONObject jsonObject, String key) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        String string = (!jsonObject.has(key) || jsonObject.isNull(key)) ? null : jsonObject.getString(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331106L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
