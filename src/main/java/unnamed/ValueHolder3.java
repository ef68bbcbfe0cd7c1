/*
 * Mutable holder pairing an int code with an optional item of any type, exposed both as public
 * fields and through matching accessors.
 */
package unnamed;

/**
 * Generic holder of an int code and a value.
 */
public class ValueHolder3<T> {

    public int code;
    public T item;

    public ValueHolder3() {}

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public T getItem() { return item; }
    public void setItem(T item) { this.item = item; }

    /**
     * Leaves item null.
     */
    public ValueHolder3(int code) {
        this(code, null);
    }

    public ValueHolder3(int code, T item) {
        this.code = code;
        this.item = item;
    }
}
