/*
 * A ViewPager state adapter for subclasses that records each fragment it instantiates in a
 * position-keyed SparseArray and drops it when the page is destroyed. This lets callers find the
 * live fragment for a position.
 */
package com.bravemex.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class SmartFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

	// fragments currently instantiated, keyed by position
	public final SparseArray registeredFragments = new SparseArray();

	@SuppressWarnings( "deprecation" )
	public SmartFragmentStatePagerAdapter( final FragmentManager fm ) {
		super( fm );
	}

	@Override
	public final void destroyItem( final ViewGroup container, final int position, final Object object ) {
		// The entry is removed before the superclass tears the fragment down, so the array never
		// holds destroyed pages.
		this.registeredFragments.remove( position );
		super.destroyItem( container, position, object );
	}

	@NonNull
	@Override
	public final Object instantiateItem( final @NonNull ViewGroup container, final int position ) {
		// Whether the superclass creates this fragment or reuses an existing one, it is recorded
		// under its position.
		final Fragment fragment = ( Fragment ) super.instantiateItem( container, position );
		this.registeredFragments.put( position, fragment );
		return fragment;
	}
}
