/*
 * Holds a JSON object as an insertion-ordered map from names to values, built empty, copied from a
 * Map or another JsonObject, or parsed through JsonTokener. Setters check names, and store and
 * putDouble also pass numbers to JsonUtils.checkDouble. Typed getters read through get, which
 * throws on absent keys, and convert with JsonUtils, while opt variants return a fallback instead.
 * Serialization walks the map into a JSONStringer, so output follows the order in which entries
 * were added.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {
    /**
     * Backing store kept in insertion order; the tokener constructor adopts the parsed object's
     * map rather than copying it.
     */
    private final LinkedHashMap<String, Object> map;

    /**
     * Double.equals compares bit patterns, so this matches -0.0 but not 0.0, which a plain == test
     * could not tell apart.
     */
    private static final Double NEGATIVE_ZERO = -0d;

    /**
     * Sentinel that wrap returns for null input; its equals accepts itself or Java null, while
     * hashCode stays the identity one.
     */
    public static final Object NULL = new Object() {
        @Override public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }
    };

    /**
     * Creates a {@code JsonObject} for eventual {@link #toString serialization}.
     */
    public JsonObject() {
        map = new LinkedHashMap<String, Object>();
    }

    /**
     * Copies each entry and wraps its value, so nested collections, arrays and maps become
     * JsonArray or JsonObject. A non-String key fails the cast with ClassCastException, and a null
     * key throws NullPointerException. Values that wrap cannot handle are stored as Java null.
     */
    @RequiresApi(api = 19)
    public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            map.put(key, wrap(entry.getValue()));
        }
    }

    /**
     * Parses one value and requires it to be an object; any other top-level value, such as an
     * array, raises a type mismatch.
     */
    public JsonObject(JsonTokener x) throws JSONException {
        Object value = x.nextValue();
        if (!(value instanceof JsonObject)) {
            throw JsonUtils.typeMismatch(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.map = ((JsonObject) value).map;
    }

    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }


    /**
     * Copies only the listed names that have a non-null value in copyFrom and skips the rest;
     * values are shared, not copied, so nested objects stay linked to the source.
     */
    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                this.map.put(name, value);
            }
        }
    }

    public int length() {
        return map.size();
    }

    /**
     * Always leaves the name mapped to a JsonArray. An absent name gets a new array holding the
     * value, and an existing array is extended. Any other existing value makes it throw, whereas
     * append would wrap that value.
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        JsonArray array;
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new JsonArray();
            map.put(name, array);
        }
        array.put(value);
        return this;
    }

    /**
     * Stores the first value directly. A second value turns the entry into a two-element array of
     * the old and new values, and later values extend that array, so appending 1, then 2, then 3
     * gives [1,2,3]. An existing JsonArray is extended, not nested.
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        if (current == null) {
            return store(name, value);
        } else if (current instanceof JsonArray) {
            JsonArray array = (JsonArray) current;
            array.put(value);
        } else {
            JsonArray array = new JsonArray();
            array.put(current);
            array.put(value);
            map.put(name, array);
        }
        return this;
    }

    /**
     * Returns the name unchanged so callers can use it inline as a map key; only null is rejected.
     */
    public String checkName(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Silently ignores a null name or value, so unlike store it never removes an existing entry.
     */
    public JsonObject putOpt(String name, Object value) throws JSONException {
        if (name == null || value == null) {
            return this;
        }
        return store(name, value);
    }

    /**
     * Validates numbers with checkDouble before storing, so a Number that fails leaves the map
     * unchanged. A null value removes the entry before the name is checked, so a null name with a
     * null value does not throw.
     */
    public JsonObject store(String name, Object value) throws JSONException {
        if (value == null) {
            // null is not storable so this serves as a remove
            map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonUtils.checkDouble(((Number) value).doubleValue());
        }
        this.map.put(checkName(name), value);
        return this;
    }

    /**
     * Returns null both for absent names and for names mapped to Java null; a stored NULL sentinel
     * comes back as NULL, and it never throws.
     */
    public Object opt(String name) {
        return map.get(name);
    }

    public JsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray optJSONArray(String name) {
        Object o = opt(name);
        return o instanceof JsonArray ? (JsonArray) o : null;
    }

    public JsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Looks up each entry of names, converted with JsonUtils.toString, and puts the values into
     * the result in that order; a missing name passes null to put. A null or empty names array
     * gives null rather than an empty array.
     */
    public JsonArray toJSONArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonUtils.toString(names.opt(i));
            result.put(this.opt(name));
        }
        return result;
    }

    public boolean has(String name) {
        return this.map.containsKey(name);
    }

    /**
     * Because it goes through get, a missing name throws before any conversion; a value that
     * JsonUtils.toString cannot convert raises a type mismatch.
     */
    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonUtils.toString(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String optString(String name, String fallback) {
        String result = JsonUtils.toString(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns null, not an empty array, when there are no entries; otherwise the keys are copied
     * into a new list in insertion order, so later changes here do not alter it.
     */
    public JsonArray names() {
        return map.isEmpty() ? null : new JsonArray(new ArrayList<String>(map.keySet()));
    }

    /**
     * Same walk as toString() with indentSpaces passed to the stringer, but errors propagate
     * instead of turning into null.
     */
    public String toString(int indentSpaces) throws JSONException {
        JSONStringer stringer1 = new JSONStringer(indentSpaces);
        writeTo(stringer1);
        return stringer1.toString();
    }

    /**
     * Emits one key/value pair per entry in map order between object and endObject, so a caller
     * can embed this object inside a larger stringer output.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /**
     * Rejects null and any value checkDouble rejects, and returns a fixed text for -0.0. Whole
     * values print without a fraction: 3.0 gives 3 because doubleValue equals longValue, while 2.5
     * falls through to Number.toString and gives 2.5.
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        JsonUtils.checkDouble(doubleValue);
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long longValue = number.longValue();
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }
        return number.toString();
    }

    /**
     * Opens and closes a bare NULL scope around a single value, so the stringer emits only that
     * string's own encoding; null input gives a fixed text instead.
     */
    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            JSONStringer.Scope scope = JSONStringer.Scope.NULL;
            stringer.open(scope, "");

            stringer.value(data);

            stringer.close(scope, scope, "");

            return stringer.toString();
        } catch (JSONException e) {
            // A JSONException is not expected for a lone string value, so it is turned into an
            // AssertionError rather than declared.
            throw new AssertionError();
        }
    }

    /**
     * Converts an arbitrary value into something storable. Null becomes NULL, and JSON containers
     * and NULL pass through. Collections and arrays become JsonArray, maps become JsonObject, and
     * boxed primitives and strings pass through. Objects whose package name starts with a fixed
     * prefix become their toString. Anything else, or any exception during conversion, yields
     * null.
     */
    @RequiresApi(api = 19)
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            // getPackage can return null for some classes; the resulting NullPointerException is
            // caught below, and wrap returns null.
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Treats a name mapped to Java null like a missing one and throws, but returns a stored NULL
     * sentinel.
     */
    public Object get(String name) throws JSONException {
        Object result = map.get(name);
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    /**
     * Live view of the map's keys, not a copy.
     */
    public Set<String> keySet() {
        return map.keySet();
    }

    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonUtils.toDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When the value is absent or cannot be converted, the opt readers without a fallback return 0
     * for ints and longs, NaN for doubles, false for booleans and an empty string for strings.
     */
    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Integer result = JsonUtils.toInteger(opt(name));
        return result != null ? result : fallback;
    }

    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Double l = JsonUtils.toDouble(opt(name));
        return l != null ? l : fallback;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long optLong(String name, long fallback) {
        Long l = JsonUtils.toLong(opt(name));
        return l != null ? l : fallback;
    }

    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonUtils.toInteger(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonUtils.toLong(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonUtils.toBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils.typeMismatch(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        Boolean result = JsonUtils.toBoolean(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Unlike store, these typed setters never remove an entry, because primitives cannot be null.
     * Ints, longs and booleans skip checkDouble, and only putDouble validates its value.
     */
    public JsonObject putInt(String name, int value) throws JSONException {
        this.map.put(checkName(name), value);
        return this;
    }

    public JsonObject putBoolean(String name, boolean value) throws JSONException {
        this.map.put(checkName(name), value);
        return this;
    }

    public JsonObject putLong(String name, long value) throws JSONException {
        this.map.put(checkName(name), value);
        return this;
    }

    public JsonObject putDouble(String name, double value) throws JSONException {
        // Stores the value returned by checkDouble, so a rejected double throws before the map
        // changes.
        this.map.put(checkName(name), JsonUtils.checkDouble(value));
        return this;
    }

    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * Iterates the live key set, so removing through the iterator removes entries here, and
     * changing the object during iteration fails fast as LinkedHashMap does.
     */
    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    /**
     * Returns the previous value, or null if the name was absent.
     */
    public Object remove(String name) {
        return map.remove(name);
    }

    /**
     * True for absent names, for names mapped to Java null and for names holding the NULL
     * sentinel, which is compared by identity.
     */
    public boolean isNull(String name) {
        Object value = map.get(name);
        return value == null || value == NULL;
    }

    /**
     * Returns null instead of throwing when writing fails.
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
