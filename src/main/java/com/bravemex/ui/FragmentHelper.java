/*
 * Holds one FragmentManager behind a getter and setter, and a public static field can hold one
 * shared holder.
 */
package com.bravemex.ui;

import androidx.fragment.app.FragmentManager;

public class FragmentHelper {
    public static FragmentHelper instance;
    public FragmentManager fragmentManager;

    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
