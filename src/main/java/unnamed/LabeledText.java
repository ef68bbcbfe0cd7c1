/*
 * Holds a text and a label string, each with a getter and a setter. Every accessor times its own
 * field access and prints the elapsed milliseconds, followed by a decoded suffix, when that time
 * exceeds a fixed constant.
 */
package unnamed;

public class LabeledText {
    private String text = "";
    private String label = "";

    /**
     * Stores the arguments exactly as given, so passing null replaces the "" defaults.
     */
    public LabeledText(String text, String label) {
        this.text = text;
        this.label = label;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is the difference between two currentTimeMillis readings. The print
        // runs only above the constant, and the value returned or stored is the same either way.
        if (duration > 1708929330922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setText(String text) {
        long startTime = System.currentTimeMillis();
        this.text = text;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
