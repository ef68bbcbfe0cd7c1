/*
 * A mutable pair of strings, key and label, both null until assigned.
 */
package unnamed;

public class TextPair {
    public String key,label;
}
