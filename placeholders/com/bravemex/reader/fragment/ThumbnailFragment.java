// Placeholder until READ brings com/bravemex/reader/fragment/ThumbnailFragment.java
package com.bravemex.reader.fragment;

import androidx.fragment.app.Fragment;

import model.ReaderView;

public class ThumbnailFragment extends Fragment {
    public ReaderView readerCallback;
}
