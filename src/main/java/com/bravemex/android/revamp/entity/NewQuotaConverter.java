/*
 * Converts a NewQuota to a JSON string and back with Gson, using a new Gson instance for each
 * call.
 */
package com.bravemex.android.revamp.entity;

import com.google.gson.Gson;

public final class NewQuotaConverter {
    public static final int $stable = 0;

    public final String fromQuota(NewQuota quota) {
        return new Gson().toJson(quota);
    }

    public final NewQuota toQuota(String quotaString) {
        return new Gson().fromJson(quotaString, NewQuota.class);
    }
}
