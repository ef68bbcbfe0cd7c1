package unnamed;

import androidx.fragment.app.Fragment;

/**
 * fragment 对象提供者
 */
public interface FragmentProvider {
    /**
     * 获取 fragment
     */
    Fragment getFragment();
}
