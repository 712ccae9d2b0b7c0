/*
 * Models one region on a reader page: its page-relative geometry, styling, linked article, tags,
 * links and quota. The full constructor copies its arguments and draws a fresh id from a
 * class-wide counter. toRect scales the region into view pixels. updateBookmark stores the
 * bookmark flag in the hotspot table for the region's article. writeToParcel flattens the fields
 * in a fixed order for CREATOR.
 */
package model;

import app.core3.DownloadUtils;
import app.ui.ParcelCreator;

import android.content.ContentValues;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.db.MyDatabase;

import java.util.ArrayList;
import java.util.List;

public final class Hotspot2 implements Parcelable {
    public String text;
    public boolean bookmarked;
    public int type;
    public int id;
    public int pageNumber;
    public float pageWidth;
    public float pageHeight;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public String color;
    public String fillColor;
    public String borderColor;
    public String iconName;
    public String iconUrl;
    public String shapeName;
    public String caption;
    public String description;
    public String subtitle;
    public String title;
    public int pageId;
    public int articleId;
    public String imageUrl;
    public List tags;
    public int startOffset;
    public int endOffset;
    public QuotaInfo quota;
    public int tapLeft;
    public int tapTop;
    public int tapRight;
    public int tapBottom;
    public List links;
    public int priority;
    public String url;
    public boolean enabled;
    public boolean visible;
    public String thumbnail;
    public int order;
    public String note;
    public String pubType;

    public Hotspot2(int type, int pageNumber, float pageWidth, float pageHeight, float offsetX, float offsetY,
            float scaleX, float scaleY, String color, String fillColor, String borderColor, String iconName,
            String iconUrl, String shapeName, String caption, String description, String subtitle, int pageId,
            int articleId, String title, String imageUrl, ArrayList tags, int startOffset, int endOffset,
            QuotaInfo quota, int tapLeft, int tapTop, int tapRight, int tapBottom, ArrayList links, int priority,
            String url, boolean enabled, boolean visible, String thumbnail, int order, String note) {
        this.note = "";
        this.visible = false;
        this.order = 0;
        this.pageNumber = pageNumber;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.type = type;
        // Each call of this constructor takes the next counter value, so ids run 0, 1, 2 in
        // creation order within a process.
        this.id = getNumberSeed();
        this.color = color;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.iconName = iconName;
        this.iconUrl = iconUrl;
        this.shapeName = shapeName;
        this.caption = caption;
        this.description = description;
        this.subtitle = subtitle;
        this.pageId = pageId;
        this.articleId = articleId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.quota = quota;
        this.tapLeft = tapLeft;
        this.tapTop = tapTop;
        this.tapRight = tapRight;
        this.tapBottom = tapBottom;
        this.links = links;
        this.priority = priority;
        this.url = url;
        this.enabled = enabled;
        this.visible = visible;
        this.thumbnail = thumbnail;
        this.pubType = thumbnail;
        this.order = order;
        this.note = note;
    }

    public static int numberSeed;

    /**
     * Synchronized on the class, so two concurrent calls get different values. It returns the
     * value before incrementing, and the int wraps negative after Integer.MAX_VALUE.
     */
    private static synchronized int getNumberSeed() {
        return numberSeed++;
    }

    /** Maps the hotspot from page units to view pixels, shifted by the given offsets. */
    public RectF toRect(int w, int h, int bw, int bh) {
        // w and h are divided as floats, so width and height are pixels per page unit. For
        // example, w 1000 over pageWidth 500 gives 2; with offsetX 100 and bw 10, x is 190, and
        // scaleX 30 puts the right edge at 250. A zero page size yields infinite or NaN
        // coordinates instead of an exception.
        float width = w / pageWidth;
        float height = h / pageHeight;
        // bw and bh are subtracted from left and top only, and right and bottom shift with them
        // because they are built from x and y.
        float x = offsetX * width - bw;
        float y = offsetY * height - bh;
        return new RectF(x, y, width * scaleX + x, height * scaleY + y);
    }

    public void updateBookmark(boolean isActive){
        MyDatabase db = DownloadUtils.getDb();
        // Without a database the call does nothing and reports nothing.
        if(db == null)return;
        ContentValues contentValues = new ContentValues();
        contentValues.put("isBookmark", isActive ? 1 : 0);
        // The filter is by articleId, so every stored hotspot of the same article gets the flag.
        // The in-memory bookmarked field is left as it was.
        db.updateHotspot(contentValues, "articleId=?", new String[]{String.valueOf(this.articleId)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw list is returned under a typed view without a check, so a non-HotspotTag element
     * fails only when it is read as one.
     */
    public List<HotspotTag> getTags(){
        return tags;
    }

    public void setTags(List<HotspotTag> tags){
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field except pubType is written in declaration order, and a reader must take them
        // back in exactly this order. pubType is not written.
        parcel.writeString(this.text);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        parcel.writeByte(this.bookmarked ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.type);
        parcel.writeInt(this.id);
        parcel.writeInt(this.pageNumber);
        parcel.writeFloat(this.pageWidth);
        parcel.writeFloat(this.pageHeight);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        parcel.writeFloat(this.scaleX);
        parcel.writeFloat(this.scaleY);
        parcel.writeString(this.color);
        parcel.writeString(this.fillColor);
        parcel.writeString(this.borderColor);
        parcel.writeString(this.iconName);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.shapeName);
        parcel.writeString(this.caption);
        parcel.writeString(this.description);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.title);
        parcel.writeInt(this.pageId);
        parcel.writeInt(this.articleId);
        parcel.writeString(this.imageUrl);
        // Parcel writes a -1 length for a null typed list, so a null tags or links list is
        // accepted here.
        parcel.writeTypedList(this.tags);
        parcel.writeInt(this.startOffset);
        parcel.writeInt(this.endOffset);
        // writeParcelable also accepts a null quota.
        parcel.writeParcelable(this.quota, flags);
        parcel.writeInt(this.tapLeft);
        parcel.writeInt(this.tapTop);
        parcel.writeInt(this.tapRight);
        parcel.writeInt(this.tapBottom);
        parcel.writeTypedList(this.links);
        parcel.writeInt(this.priority);
        parcel.writeString(this.url);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.visible ? (byte) 1 : (byte) 0);
        parcel.writeString(this.thumbnail);
        parcel.writeInt(this.order);
        parcel.writeString(this.note);
    }

    public static final Creator<Hotspot2> CREATOR = new ParcelCreator(22);

    /**
     * Leaves every field at its Java default, including id 0 and a null note. The int argument is
     * not read.
     */
    public Hotspot2(int marker) {
    }

    /**
     * Sets defaults but draws no id, so id stays 0.
     */
    public Hotspot2(){
        this.note = "";
        this.visible = false;
        this.order = 0;
    }

}
