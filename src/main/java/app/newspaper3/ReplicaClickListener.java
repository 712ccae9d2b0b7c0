/*
 * Click listener whose behaviour is fixed by mode at construction. Mode 0 opens the shopping cart
 * through AppUtils, and any other value finishes the activity of the fragment.
 */
package app.newspaper3;

import android.view.View;

import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment;

import app.core3.AppUtils;

public final class ReplicaClickListener implements View.OnClickListener {

    public final int mode;
    public final NewspaperReplicaDetailFragment fragment;

    public ReplicaClickListener(NewspaperReplicaDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // requireContext throws if the fragment is no longer attached.
                AppUtils.openShoppingCart(fragment.requireContext());
                break;
            default:
                fragment.requireActivity().finish();
                break;
        }
    }
}
