/*
 * Serializes an ArticleDetail to a JSON string and parses it back with Gson, creating a new Gson
 * instance on each call.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.Gson;

public final class NewArticleDetailConverter {
    public static final int $stable = 0;

    public final String fromArticleDetail(ArticleDetail articleList) {
        return new Gson().toJson(articleList);
    }

    public final ArticleDetail toArticleDetail(String articleDetail) {
        return new Gson().fromJson(articleDetail, ArticleDetail.class);
    }
}
