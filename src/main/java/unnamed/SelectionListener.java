/*
 * Callback contract for handling and removing TaskProgressListener items, with an integer list,
 * count, reset and index check.
 */
package unnamed;

import java.util.List;

public interface SelectionListener {
    boolean handleItem(TaskProgressListener taskProgressListener);

    void setItems(List<Integer> list);

    int getCount();

    boolean removeItem(TaskProgressListener taskProgressListener);

    void reset();

    boolean isValidIndex(int i);
}
