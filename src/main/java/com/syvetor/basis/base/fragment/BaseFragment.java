package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments (FragmentTab holds them).
 */
public abstract class BaseFragment extends Fragment {
}
