/*
 * Collects int-keyed values in a SparseArray and wraps that same array in ValueSetImpl, a ValueSet
 * with no mutators of its own. Its typed getters return a value only when the stored class matches
 * exactly. Callers create a builder with create, withCapacity or copyOf, chain put calls, then
 * call build. A stored ValueGetter is resolved on each read by every getter except arrayValue.
 * EmptyBridge pairs the shared empty ValueSet with a call method that returns false, zero or null.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    private final SparseArray<Object> values;
    /**
     * Shared empty ValueSet built from a capacity-0 builder; EmptyBridge.values() returns this one
     * instance, and it is declared before EMPTY_BRIDGE.
     */
    public static final ValueSet EMPTY_VALUES = withCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE = new EmptyBridge();

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    public static final ValueSetBuilder copyOf(ValueSet values) {
        // A null or empty source yields a fresh empty builder rather than an error.
        if (values == null || values.isEmpty()) {
            return new ValueSetBuilder(new SparseArray<Object>());
        }
        SparseArray<Object> array = new SparseArray<>(values.size());
        // Copies key by key, repeating the instanceof test for each key; ValueSetImpl sources copy
        // the raw entry, while other implementations go through objectValue(key, Object.class), so
        // the copy holds whatever that implementation returns.
        for (Integer key : values.keys()) {
            // Fast path
            if (values instanceof ValueSetImpl) {
                // The raw entry is taken as stored, so a ValueGetter is copied as the getter
                // itself and is still resolved later, on read from the new set.
                SparseArray<Object> field = ValueSetImpl.sparseArrayOf((ValueSetImpl) values);
                array.put(key, field.get(key));
                continue;
            }
            // Slow path
            array.put(key, values.objectValue(key, Object.class));
        }
        return new ValueSetBuilder(array);
    }

    /**
     * Wraps the builder's own array without copying, so later put calls on this builder also
     * appear in every ValueSet it has built.
     */
    public ValueSet build() {
        return new ValueSetImpl(values);
    }

    /**
     * Each put overwrites any earlier value at the same key and returns this for chaining;
     * primitives are autoboxed, and the boxed class decides which typed getter later finds the
     * value.
     */
    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public static final class ValueSetImpl implements ValueSet {

        private final SparseArray<Object> array;

        private ValueSetImpl(SparseArray<Object> array) {
            this.array = array;
        }

        public static SparseArray sparseArrayOf(ValueSetImpl impl) {
            return impl.array;
        }

        @Override
        public int size() {
            return array == null ? 0 : array.size();
        }

        @Override
        public boolean isEmpty() {
            return size() <= 0;
        }

        /**
         * Builds a new HashSet on every call, so the result is a snapshot in no particular order.
         */
        @Override
        public Set<Integer> keys() {
            int size = array.size();
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < size; i++) {
                keys.add(array.keyAt(i));
            }
            return keys;
        }

        @Override
        public boolean containsKey(int key) {
            return array.indexOfKey(key) >= 0;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        /**
         * Falls back to def when the key is missing or holds another class, and the typed getters
         * below do the same with no widening: after putInt(5, 7), longValue(5) returns 0 because
         * an Integer is not a Long.
         */
        @Override
        public boolean booleanValue(int key, boolean def) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : def;
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public String stringValue(int key, String def) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof String ? obj.toString() : def;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public int intValue(int key, int def) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Integer ? ((Integer) obj).intValue() : def;
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public long longValue(int key, long def) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Long ? ((Long) obj).longValue() : def;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, .0f);
        }

        @Override
        public float floatValue(int key, float def) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Float ? ((Float) obj).floatValue() : def;
        }

        /**
         * Has no default parameter; a missing or non-Double entry gives 0.0.
         */
        @Override
        public double doubleValue(int key) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            return obj instanceof Double ? ((Double) obj).doubleValue() : .0;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object obj = array.get(key);
            if (obj instanceof ValueGetter) {
                obj = ((ValueGetter) obj).get();
            }
            // isInstance is false for null, so a missing key returns null whatever type is asked
            // for.
            return type.isInstance(obj) ? type.cast(obj) : null;
        }

        /**
         * Does not unwrap a ValueGetter; the stored element type must be assignable to type, so a
         * stored String[] is returned for Object.class while an int[] gives null for
         * Integer.class.
         */
        @Override
        public <T> T[] arrayValue(int key, Class<T> type) {
            Object obj = array.get(key);
            if (obj == null) return null;
            Class<?> objClass = obj.getClass();
            if (!objClass.isArray()) return null;
            Class<T> componentType = (Class<T>) objClass.getComponentType();
            if (type.isAssignableFrom(componentType)) return (T[]) obj;
            return null;
        }

    }

    /**
     * The private constructor limits instances to those made inside this class, here EMPTY_BRIDGE.
     */
    public static final class EmptyBridge implements Bridge {
        private EmptyBridge() {
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }

        /**
         * Ignores type and args; primitive and wrapper classes of boolean, int, long, double and
         * float get false or zero, and any other return type gets null.
         */
        @Override
        public <T> T call(int type, ValueSet args, Class<T> returnType) {
            if (returnType == boolean.class || returnType == Boolean.class) {
                return (T) Boolean.FALSE;
            }
            if (returnType == int.class || returnType == Integer.class) {
                return (T) new Integer(0);
            }
            if (returnType == long.class || returnType == Long.class) {
                return (T) new Long(0);
            }
            if (returnType == double.class || returnType == Double.class) {
                return (T) new Double(0);
            }
            if (returnType == float.class || returnType == Float.class) {
                return (T) new Float(0);
            }
            return null;
        }
    }
}
