/*
 * Converts loosely typed JSON values: each to* method returns the value in the wanted type,
 * parsing strings where needed, or null when it cannot, and typeMismatch builds a JSONException
 * describing a value of the wrong type for a caller to throw.
 */
package unnamed;

import org.json.JSONException;

/** The value coercions and checks of JsonObject (ordered JSON). */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * NaN and both infinities are refused since JSON text has no form for them; finite values
     * return unchanged.
     */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        return d;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String text = (String) value;
            if ("true".equalsIgnoreCase(text)) {
                return true;
            } else if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            // An unparsable string falls through to the null return.
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        Double number = toDouble(value);
        return value instanceof Integer ? (Integer) value : number == null ? null : number.intValue();
    }

    public static Long toLong(Object value) {
        Double number = toDouble(value);
        // A Long returns unchanged, keeping precision a double would lose past 2^53; other values
        // truncate as in toInteger.
        return value instanceof Long ? (Long) value : number == null ? null : number.longValue();
    }

    public static String toString(Object value) {
        // Non-strings become text through String.valueOf, e.g. Integer 5 gives "5"; only null
        // stays null.
        return value instanceof String ? (String) value : value != null ? String.valueOf(value) : null;
    }

    /**
     * The form that also names where the value sat, an array index or an object key.
     */
    public static JSONException typeMismatch(Object indexOrName, Object actual, String requiredType) {
        if (actual == null) {
            return new JSONException("Value at " + indexOrName + " is null.");
        }
        return new JSONException("Value " + actual + " at " + indexOrName + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }

    public static JSONException typeMismatch(Object actual, String requiredType) {
        if (actual == null) {
            return new JSONException("Value is null.");
        }
        return new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}
