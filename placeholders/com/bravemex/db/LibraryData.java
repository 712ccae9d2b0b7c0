// Placeholder until P0 brings com/bravemex/db/LibraryData.java
package com.bravemex.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LibraryData implements Parcelable {

	public static final String BOOK = "books";
	public static final String NEWSPAPER = "newspaper";
	public static final String YEARBOOK = "yearbook";
	public static final String ZINE = "zines";
	public static final String OTHER = "other";
	public long id = 0;
	public String sku = "";
	public String title = "";
	public String subtitle = "";
	public String thumb_url = "";
	public long pub_date = 0;
	public String file_id = "";
	public boolean is_free = false;
	public boolean is_internal = false;
	public long client_id = 0;
	public String client_name = "";
	public int client_type = 1;
	public boolean subscribed = false;
	public String pdf_key = "";
	public long pdf_size = 0;
	public long pdf_dl_date = 0;
	public boolean is_preview = false;
	public boolean is_complete = false;
	public boolean have_update = false;
	public boolean is_new = false;
	public int item_count = 1;
	public boolean isDownloading = false;
	public int progress = 0;
	public String progressText = "";
	public int ribbon = 0;
	public boolean asHeader = false;
	public String publishDate = "";
	public Long byteTotal = 0L;
	public Long byteDlProgress = 0L;
	public int lastPage = 1;
	public String lastRead = "";
	public String day = "";
	public String endDate = "";
	public String endDateText = "";
	public int imageWidth = 0;
	public int imageHeight = 0;
	public String authorName = "";
	public Boolean isReplica = true;
	public String pubType = "";
	public boolean isLibrary = false;

	public static final Parcelable.Creator<LibraryData> CREATOR = null;

	public LibraryData(String table_name) {
	}

	public static LibraryData parseJson(JSONObject jo, String tableName) {
		throw new UnsupportedOperationException("placeholder");
	}

	public boolean isBook() {
		throw new UnsupportedOperationException("placeholder");
	}

	public boolean isNewspaper() {
		throw new UnsupportedOperationException("placeholder");
	}

	public boolean isZine() {
		throw new UnsupportedOperationException("placeholder");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
