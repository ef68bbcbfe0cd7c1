/*
 * Holds JSON array values in insertion order and writes them through JSONStringer; the two
 * converting constructors pass each element through JsonObject.wrap, while put stores exactly what
 * it is given.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The array of ordered JSON (JsonObject). */
public class JsonArray {
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<>();
    }

    public JsonArray(Collection<?> copyFrom) {
        this();
        // A null collection gives an empty array instead of a throw.
        if (copyFrom != null) {
            for (Object value : copyFrom) {
                put(JsonObject.wrap(value));
            }
        }
    }

    public JsonArray(Object array) throws JSONException {
        // Only Java arrays, primitive or object, pass; a List, for example, throws JSONException
        // here, and a null argument fails on getClass.
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            put(JsonObject.wrap(Array.get(array, i)));
        }
    }

    public int length() {
        return values.size();
    }

    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    public Object opt(int index) {
        // An index that is negative or past the end yields null instead of an exception.
        return index < 0 || index >= values.size() ? null : values.get(index);
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // If writing throws JSONException, null comes back instead of partial text, so callers
            // must check for null.
            return null;
        }
    }
}
