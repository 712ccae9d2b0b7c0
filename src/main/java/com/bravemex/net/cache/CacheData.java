/*
 * Keeps category lists in one lazily created shared instance, so lists filled through getInstance
 * are seen by every later caller.
 */
package com.bravemex.net.cache;

import com.bravemex.android.revamp.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class CacheData {
	private static CacheData INSTANCE = null;
	public List<Category> newCacheCatBook = new ArrayList<Category>();
	public List<com.bravemex.model.Category> cacheCatBook = new ArrayList<com.bravemex.model.Category>();
	public List<com.bravemex.model.Category> cacheCatZine = new ArrayList<com.bravemex.model.Category>();

	public static CacheData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CacheData();
		}
		return INSTANCE;
	}
}
