/*
 * Mutable holder for one string; withText creates one with text set.
 */
package unnamed;

public class TextWrapper {
    public String text;

    public static TextWrapper withText(String text) {
        TextWrapper wrapper = new TextWrapper();
        wrapper.text = text;
        return wrapper;
    }
}
