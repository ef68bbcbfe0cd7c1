/*
 * Pairs a fragment with its tab title and a mutable position; the two-argument constructor leaves
 * position at 0 until setPosition is called.
 */
package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

public class FragmentTab<T extends BaseFragment> implements TabPage {
    private final String title;
    private final T fragment;
    private int position;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    /**
     * Position is not used by title or getFragment; it is only stored for callers.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String title() {
        return title;
    }

    public FragmentTab(String title, T fragment, int position) {
        this.title = title;
        this.fragment = fragment;
        this.position = position;
    }
}
