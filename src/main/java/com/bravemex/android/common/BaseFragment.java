/*
 * Gives subclasses their host activity cast to BaseActivity; getActivity returns null while the
 * fragment is detached.
 */
package com.bravemex.android.common;

import app.ui.base.BaseActivity;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity)getActivity();
    }
}
