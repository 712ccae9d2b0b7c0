// Placeholder until READ brings com/bravemex/reader/fragment/TocFragment.java
package com.bravemex.reader.fragment;

import androidx.fragment.app.Fragment;

import com.bravemex.reader.core.OutlineItem;

import model.ReaderView;

public class TocFragment extends Fragment {
    public ReaderView readerCallback;
    public OutlineItem[] outlineItems;
}
