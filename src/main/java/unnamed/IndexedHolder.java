/*
 * Mutable pairing of an int index with a value of any type, reachable through public fields or
 * getters and setters.
 */
package unnamed;

/**
 * 索引持有者
 */
public class IndexedHolder<T> {
    /**
     * 索引
     */
    public int index;
    /**
     * 值
     */
    public T value;

    public IndexedHolder() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Sets the index and leaves the value null.
     */
    public IndexedHolder(int index) {
        this(index, null);
    }

    public IndexedHolder(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
