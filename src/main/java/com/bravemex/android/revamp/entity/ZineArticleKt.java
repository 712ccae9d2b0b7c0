/*
 * Maps entity ZineArticle items to the com.bravemex.model.zine.ZineArticle model, one by one, via
 * each item's move().
 */
package com.bravemex.android.revamp.entity;

import java.util.ArrayList;
import java.util.List;

public final class ZineArticleKt {
    public static final List<com.bravemex.model.zine.ZineArticle> move(List<ZineArticle> list) {
        ArrayList<com.bravemex.model.zine.ZineArticle> models = new ArrayList<>();
        // A null list yields an empty list. Null elements stay null at the same index, so output
        // size always equals input size.
        if (list != null) {
            for (ZineArticle zineArticle : list) {
                models.add(zineArticle != null ? zineArticle.move() : null);
            }
        }
        return models;
    }
}
