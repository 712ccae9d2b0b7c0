// Placeholder until READ brings com.bravemex.reader.core.ReaderCore (the MuPDF core wrapper)
package com.bravemex.reader.core;

import android.graphics.Bitmap;

public class ReaderCore {

    public class Cookie {
    }

    public int totalPageSingle() {
        throw new UnsupportedOperationException("placeholder");
    }

    public void drawSinglePage(int page, Bitmap bitmap, int width, int height, Cookie cookie) {
    }
}
