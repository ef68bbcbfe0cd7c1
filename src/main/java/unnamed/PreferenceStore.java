/*
 * Contract for a stored preference: an enabled flag, one string value, and a string set that can
 * be added to, removed from (returning an int) or cleared. It also defines four string key
 * constants computed once when the interface is initialised.
 */
package unnamed;

import java.util.Set;

public interface PreferenceStore {
    String ENCODED_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean contains2(String string);
    boolean isEnabled();
    void setEnabled(boolean bl);
    void setValue(String string);
    String getValue();
    void addAll(Set<String> set);
    int removeAll(Set<String> set);
    void clear();
}
