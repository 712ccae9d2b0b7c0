/*
 * Adds a reloadData method that each concrete subclass must implement.
 */
package com.bravemex.android.common;

public abstract class BaseRecyclerFragment extends BaseFragment {

    public abstract void reloadData();
}
