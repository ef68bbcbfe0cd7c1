/*
 * Turns a string into an id: the decimal text of its Java hashCode.
 */
package unnamed;

public class HashIdGenerator implements StringGenerator {

    @Override
    public String generate(String input) {
        // A null input throws NullPointerException.
        return String.valueOf(input.hashCode());
    }
}
