/*
 * Mutable holder exposing one string through its public text field.
 */
package unnamed;

public class StringHolder {
    public String text;
    public StringHolder(String mainParams) {
        this.text = mainParams;
    }
}
