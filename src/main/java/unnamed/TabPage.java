/*
 * Contract for a tab: the Fragment it displays and its title string.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabPage {
    Fragment getFragment();
    String title();
}
