/*
 * Holds a cover image's URLs and pixel dimensions read from JSON, with Gson mapping the snake_case
 * keys onto the fields.
 */
package com.bravemex.android.revamp.entity.base;

import com.google.gson.annotations.SerializedName;

public class CoverInfo {
    public static final int $stable = 0;

    @SerializedName("cover_height")
    private int coverHeight;

    @SerializedName("cover_thumb_url")
    private String coverThumbUrl;

    @SerializedName("cover_width")
    private int coverWidth;

    @SerializedName("cover_url")
    private final String coverUrl;

    public CoverInfo() {
        // Gson uses this no-argument constructor and then overwrites the field reflectively when
        // cover_url is present, so the empty-string default only survives when the key is missing.
        this.coverUrl = "";
    }

    public final int getCoverHeight() {
        return this.coverHeight;
    }

    public final String getCoverThumbUrl() {
        return this.coverThumbUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final int getCoverWidth() {
        return this.coverWidth;
    }
}
