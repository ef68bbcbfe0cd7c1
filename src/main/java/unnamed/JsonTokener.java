/*
 * Reads one JSON value from a string by moving a single cursor, pos, forward: nextValue skips
 * whitespace and picks a reader by the first character, and readObject and readArray call
 * nextValue again for each member, so nesting is handled by recursion. It is lenient:
 * single-quoted strings, unquoted names, ';' as a separator and null, true and false in any case
 * are accepted. A null input is read as empty text, so nextValue then throws.
 */
package unnamed;

import org.json.JSONException;

/** Parses ordered JSON text into JsonObject, JsonArray, strings, numbers, booleans and JsonObject.NULL. */
public class JsonTokener {
    private final String in;
    /**
     * Index of the next character to read; each reader leaves it just past what it consumed.
     */
    private int pos;

    public JsonTokener(String in) {
        this.in = in == null ? "" : in;
    }

    public Object nextValue() throws JSONException {
        char c = nextClean();
        if (c == '{') {
            return readObject();
        } else if (c == '[') {
            return readArray();
        } else if (c == '"' || c == '\'') {
            return nextString(c);
        } else if (c == 0) {
            throw new JSONException("End of input at character " + pos);
        }
        // nextClean already consumed the literal's first character, so the cursor steps back to
        // let readLiteral see the literal whole.
        pos--;
        return readLiteral();
    }

    /**
     * Returns and consumes the next non-whitespace character, or 0 once the text is exhausted;
     * callers treat 0 as end of input.
     */
    private char nextClean() {
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            if (!Character.isWhitespace(c)) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Called just after the opening quote and reads up to the matching quote of the same kind, so
     * a double quote inside a single-quoted string needs no escape.
     */
    private String nextString(char quote) throws JSONException {
        StringBuilder builder = new StringBuilder();
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                // A backslash as the last character leaves the loop and ends in the
                // unterminated-string exception.
                if (pos >= in.length()) {
                    break;
                }
                char escaped = in.charAt(pos++);
                switch (escaped) {
                    case 'u':
                        // Four more characters are needed; they are parsed as hexadecimal, e.g.
                        // digits 0041 give char code 65, and the cursor then skips past them.
                        if (pos + 4 > in.length()) {
                            throw new JSONException("Unterminated escape sequence at character " + pos);
                        }
                        try {
                            builder.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw new JSONException("Invalid escape sequence at character " + pos);
                        }
                        pos += 4;
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    // Any other escaped character stands for itself, so \" gives a quote, \\ a
                    // backslash and \/ a slash.
                    default:
                        builder.append(escaped);
                }
            } else {
                builder.append(c);
            }
        }
        // Reached when the text ends before the closing quote.
        throw new JSONException("Unterminated string at character " + pos);
    }

    private Object readLiteral() throws JSONException {
        int start = pos;
        // A literal runs until the text ends or a structural character, quote, whitespace or one
        // of / \ ; = # is met.
        while (pos < in.length() && ",:]}/\\\"[{;=# \t\n\r\f".indexOf(in.charAt(pos)) < 0) {
            pos++;
        }
        String literal = in.substring(start, pos);
        if (literal.isEmpty()) {
            throw new JSONException("Expected literal value at character " + pos);
        } else if ("null".equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if ("true".equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else if ("false".equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        try {
            // Without '.', 'e' or 'E' the literal is tried as a long and narrowed when it fits:
            // "42" gives Integer 42, "3000000000" stays Long; otherwise it is a Double, so "1.5e3"
            // gives 1500.0.
            if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                long value = Long.parseLong(literal);
                return value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE ? (Object) (int) value : (Object) value;
            }
            return Double.valueOf(literal);
        } catch (NumberFormatException e) {
            // Text that is no number, e.g. an unquoted word like abc or 0x1F, comes back as a
            // String.
            return literal;
        }
    }

    /**
     * Called once '{' has been consumed.
     */
    private JsonObject readObject() throws JSONException {
        JsonObject result = new JsonObject();
        char first = nextClean();
        if (first == '}') {
            return result;
        }
        if (first == 0) {
            throw new JSONException("End of input at character " + pos);
        }
        pos--;
        while (true) {
            Object name = nextValue();
            // Names come from nextValue, so an unquoted name such as key is read as a string, but
            // true or 12 become Boolean or Integer and are rejected here.
            if (!(name instanceof String)) {
                throw new JSONException("Names must be strings, but " + name + " is not, at character " + pos);
            }
            if (nextClean() != ':') {
                throw new JSONException("Expected ':' after " + name + " at character " + pos);
            }
            result.store((String) name, nextValue());
            char c = nextClean();
            if (c == '}') {
                return result;
            } else if (c != ',' && c != ';') {
                throw new JSONException("Unterminated object at character " + pos);
            }
        }
    }

    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();
        char first = nextClean();
        if (first == ']') {
            return result;
        }
        if (first == 0) {
            throw new JSONException("End of input at character " + pos);
        }
        // The first character belongs to the first element, so the cursor steps back before
        // reading it.
        pos--;
        while (true) {
            // Elements are appended in order; [1,] throws, because the empty literal read after
            // the comma is refused by readLiteral.
            result.put(nextValue());
            char c = nextClean();
            if (c == ']') {
                return result;
            } else if (c != ',' && c != ';') {
                throw new JSONException("Unterminated array at character " + pos);
            }
        }
    }
}
