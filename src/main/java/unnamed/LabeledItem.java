/*
 * Adds level, label and source fields to IndexedHolder, plus four item type codes from 0 to 3.
 */
package unnamed;

public class LabeledItem extends IndexedHolder {
    public static interface ItemType {
        int TYPE_A = 0;
        int TYPE_B = 1;
        int TYPE_C = 2;
        int TYPE_D = 3;
    }

    public int level;
    public String label;
    public String source;
}
