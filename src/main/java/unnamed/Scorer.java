/*
 * Rates an item of type T with an integer score.
 */
package unnamed;

public interface Scorer<T> {
    /**
     * 给出一个分数
     */
    int score(T item);
}
