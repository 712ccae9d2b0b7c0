/*
 * Round-trips a list of NewAuthorBio through a JSON string with Gson. Parsing needs the
 * AuthorBioListType token, because a plain List class would let Gson build generic maps instead of
 * NewAuthorBio elements.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class NewAuthorBioConverter {
    public static final int $stable = 0;

    public final String fromAuthorBioList(List<NewAuthorBio> authorList) {
        return new Gson().toJson(authorList);
    }

    public final List<NewAuthorBio> toAuthorBioList(String authorString) {
        Type type = new AuthorBioListType().getType();
        return (List) new Gson().fromJson(authorString, type);
    }
}
