/*
 * Runs loadData at most once per needsLoad cycle, and only when three flags agree: prepared (set
 * by markPrepared), visible (taken from the fragment's user-visible hint) and needsLoad.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Defers loading until the fragment is both prepared and visible to the user.
 */
public abstract class LazyFragmentLoader {
    public Boolean prepared = false, needsLoad = true;
    private Boolean visible = false;
    private Fragment fragment;

    public abstract void onInvisible();

    public abstract void loadData();

    public abstract void onVisible();

    public LazyFragmentLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    private void tryLoadData() {
        // needsLoad is cleared only after loadData returns, so a throwing loadData leaves it set
        // for a retry; setting the public needsLoad back to true allows another load.
        if (prepared && visible && needsLoad) {
            loadData();
            needsLoad = false;
        }
    }

    public void dispatchVisibility() {
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (prepared) {
                onVisible();
            }
            tryLoadData();
        } else {
            visible = false;
            onInvisible();
        }
    }

    /**
     * Does not load by itself; loading waits for the next dispatchVisibility call.
     */
    public void markPrepared() {
        prepared = true;
    }

    public void restoreHint() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }
}
