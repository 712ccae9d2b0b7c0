/*
 * Empty abstract Fragment base whose type parameter is bounded by FragmentActivity.
 */
package com.bravemex.android.revamp.utils.base;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseMvvmFragment<T extends FragmentActivity> extends Fragment {}
