/*
 * Captures List<? extends NewTag> so Gson can rebuild typed tag lists.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TagListType extends TypeToken<List<? extends NewTag>> {
}
