/*
 * Fixes ValueHolder3 to String and only forwards its constructors to it; DEFAULT_SIZE is the
 * constant 0.
 */
package unnamed;

public class PresetStringList extends ValueHolder3<String> {

    public static final int DEFAULT_SIZE = 0;
    public PresetStringList() {}

    public PresetStringList(int defaultSize) {
        super(defaultSize);
    }

    public PresetStringList(int defaultSize, String object) {
        super(defaultSize, object);
    }
}
