// Placeholder until P0 brings com/bravemex/model/Category.java
package com.bravemex.model;

import java.util.List;

public class Category {
	public long id;
	public String title;
	public String url = "";
	public int jml_client = 0;
	public int serial = 0;
	public int items = 0;
	public String itemsTxt = "";
	public boolean backEnable = false;
	public boolean isAllLink = false;
	public List<Category> childs = null;
	public boolean hasChild = false;

	public static Category findParentCategory(Category category, List<Category> parentCategories) {
		throw new UnsupportedOperationException("placeholder");
	}
}
