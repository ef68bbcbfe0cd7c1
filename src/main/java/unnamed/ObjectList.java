/*
 * Growable list of objects whose addAll accepts an array, collection, iterable or iterator and
 * appends every element in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {
    private final ArrayList<Object> items;

    public ObjectList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    /**
     * A null argument adds nothing. Any other type, including primitive arrays such as int[],
     * throws UnsupportedOperationException naming the class.
     */
    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
                return;
            }
            return;
        }
        // Collection is tested before Iterable so that collections take the bulk addAll path. An
        // Iterator is drained and left exhausted.
        if (obj instanceof Collection) {
            items.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object element : (Iterable) obj) {
                items.add(element);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("" + String.valueOf(obj.getClass()));
        }
    }

    /**
     * Follows ArrayList.toArray: an array large enough is filled and returned, otherwise a new
     * array of the same type is created.
     */
    public Object[] toArray(Object[] array) {
        return items.toArray(array);
    }

    public void add(Object obj) {
        items.add(obj);
    }

    public int size() {
        return items.size();
    }
}
