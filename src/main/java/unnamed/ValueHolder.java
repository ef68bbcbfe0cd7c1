/*
 * A plain mutable pair of an int code and a text.
 */
package unnamed;

/**
 * A code with its message, handed to ad listeners (errors, rewards, events).
 */
public class ValueHolder {
    private int number;
    private String text;

    /**
     * Leaves number at 0 and text at null until the setters fill them.
     */
    public ValueHolder() {
    }

    public ValueHolder(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Joins the two with one space, so (3, "done") gives "3 done" and a null text gives "3
        // null".
        return number + " " + text;
    }
}
