/*
 * Captures List<? extends NewAuthorBio> at run time for Gson's typed parsing.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AuthorBioListType extends TypeToken<List<? extends NewAuthorBio>> {
}
