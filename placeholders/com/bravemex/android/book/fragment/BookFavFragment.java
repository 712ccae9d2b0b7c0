// Placeholder until BOOK brings com/bravemex/android/book/fragment/BookFavFragment.java
package com.bravemex.android.book.fragment;

import androidx.fragment.app.Fragment;

public class BookFavFragment extends Fragment {
    public boolean hasMore;
    public boolean loading;

    public final void loadFavBooks(int offset) {
    }
}
