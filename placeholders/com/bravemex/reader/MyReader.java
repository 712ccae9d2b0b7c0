// Placeholder until READ brings com/bravemex/reader/MyReader (missing in the first commit)
package com.bravemex.reader;

public class MyReader extends androidx.fragment.app.FragmentActivity {
    public int tocIndex;
}
