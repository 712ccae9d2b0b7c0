/*
 * Paging parameters with a fixed limit of 48 and a caller-given offset, whose getters are
 * annotated with the names limit and offset.
 */
package app.paging;

import com.google.gson.annotations.SerializedName;

public abstract class PageParams
{
	public final int limit = 48;
	public final int offset;

	@SerializedName("limit")
	public int getLimit() {
		return limit;
	}

	@SerializedName("offset")
	public int getOffset() {
		return offset;
	}

	public PageParams(int offset)
	{
		this.offset = offset;
	}
}
