/*
 * Rebuilds the reader's hotspot models from a Parcel, picking the model by the kind fixed at
 * construction. createFromParcel and newArray switch on that same kind, so the objects and the
 * typed arrays always agree. A Hotspot2 also carries nested values that are read through their own
 * creators: a QuotaInfo parcelable and lists of HotspotTag and Author.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import model.Author;
import model.Hotspot2;
import model.QuotaInfo;
import model.HotspotTag;

/**
 * Parcelable.Creator of the reader's hotspot models; kind names the model (22 Hotspot2, 23 Author,
 * 24 QuotaInfo). Each reads back what the model's writeToParcel wrote.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once per creator; 22 and 23 have their own branches, and every other value falls to
     * the QuotaInfo branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Values must be read in exactly the order they were written, because a Parcel has no
        // field names. Moving or skipping one read shifts every later value into the wrong field.
        switch (kind) {
            case 22: {
                Hotspot2 h = new Hotspot2();
                h.text = in.readString();
                // Booleans travel as a single byte: 0 is false and any other value is true.
                h.bookmarked = in.readByte() != 0;
                h.type = in.readInt();
                h.id = in.readInt();
                h.pageNumber = in.readInt();
                h.pageWidth = in.readFloat();
                h.pageHeight = in.readFloat();
                h.offsetX = in.readFloat();
                h.offsetY = in.readFloat();
                h.scaleX = in.readFloat();
                h.scaleY = in.readFloat();
                h.color = in.readString();
                h.fillColor = in.readString();
                h.borderColor = in.readString();
                h.iconName = in.readString();
                h.iconUrl = in.readString();
                h.shapeName = in.readString();
                h.caption = in.readString();
                h.description = in.readString();
                h.subtitle = in.readString();
                h.title = in.readString();
                h.pageId = in.readInt();
                h.articleId = in.readInt();
                h.imageUrl = in.readString();
                // Reads a length-prefixed list, turning each element into a HotspotTag through
                // HotspotTag.CREATOR.
                h.tags = in.createTypedArrayList(HotspotTag.CREATOR);
                h.startOffset = in.readInt();
                h.endOffset = in.readInt();
                // The nested QuotaInfo is resolved with QuotaInfo's own class loader.
                h.quota = in.readParcelable(QuotaInfo.class.getClassLoader());
                h.tapLeft = in.readInt();
                h.tapTop = in.readInt();
                h.tapRight = in.readInt();
                h.tapBottom = in.readInt();
                // The links list is read element by element through Author.CREATOR, which is the
                // same kind-23 layout of two strings.
                h.links = in.createTypedArrayList(Author.CREATOR);
                h.priority = in.readInt();
                h.url = in.readString();
                h.enabled = in.readByte() != 0;
                h.visible = in.readByte() != 0;
                h.thumbnail = in.readString();
                h.order = in.readInt();
                h.note = in.readString();
                return h;
            }
            case 23: {
                Author a = new Author();
                a.author = in.readString();
                a.profile = in.readString();
                return a;
            }
            // This branch catches kind 24 and also any unknown kind, so a wrong kind still yields
            // a QuotaInfo rather than an error.
            default: {
                QuotaInfo q = new QuotaInfo();
                q.quota = in.readInt();
                q.message = in.readString();
                return q;
            }
        }
    }

    /**
     * Mirrors the same switch so that a Parcelable array, for example of size 3 with kind 23,
     * comes back as Author[3].
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new Hotspot2[size];
            case 23:
                return new Author[size];
            default:
                return new QuotaInfo[size];
        }
    }
}
