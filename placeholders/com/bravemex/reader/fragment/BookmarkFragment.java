// Placeholder until READ brings com/bravemex/reader/fragment/BookmarkFragment.java
package com.bravemex.reader.fragment;

import androidx.fragment.app.Fragment;

import model.ReaderView;

public class BookmarkFragment extends Fragment {
    public ReaderView readerCallback;
}
