/*
 * Specializes ValueHolder3 to LabeledText and forwards an optional layout id and LabeledText to
 * its constructors; DEFAULT_ID is zero.
 */
package unnamed;

public class AdContainerList extends ValueHolder3<LabeledText> {

    public static final int DEFAULT_ID = 0;

    public AdContainerList() {}

    public AdContainerList(int layoutId) {
        super(layoutId);
    }

    public AdContainerList(int layoutId, LabeledText bean) {
        super(layoutId, bean);
    }
}
