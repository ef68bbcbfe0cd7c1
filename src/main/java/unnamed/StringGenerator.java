/*
 * File-name generator that also builds a string from a given prefix.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public interface StringGenerator extends FileNameGenerator {
    String generate(String prefix);
}
