/*
 * An abstract Fragment subclass that declares no members of its own.
 */
package com.bravemex.android.common;

import androidx.fragment.app.Fragment;

public abstract class MyBaseFragment extends Fragment {
}
