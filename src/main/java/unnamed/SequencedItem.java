/*
 * Adds an int sequence index to IndexedHolder.
 */
package unnamed;

public class SequencedItem extends IndexedHolder {
    public int sequenceIndex;
}
