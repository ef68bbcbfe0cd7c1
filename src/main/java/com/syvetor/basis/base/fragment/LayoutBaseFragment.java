package com.syvetor.basis.base.fragment;

/**
 * A page fragment that the main screen shows (IMainBusinessService.loadHomeFragment hands it over).
 */
public abstract class LayoutBaseFragment extends BaseFragment {
}
