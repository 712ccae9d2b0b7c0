/*
 * Round-trips a list of NewTag through JSON with Gson. TagListType supplies the full generic type,
 * so parsed elements become NewTag objects rather than the generic maps Gson builds for an erased
 * List.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class NewTagConverter {
    public static final int $stable = 0;

    public final String fromTagList(List<NewTag> articleList) {
        return new Gson().toJson(articleList);
    }

    public final List<NewTag> toTagList(String tagString) {
        Type type = new TagListType().getType();
        return (List) new Gson().fromJson(tagString, type);
    }
}
