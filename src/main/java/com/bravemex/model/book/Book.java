/*
 * Holds one book's catalog, pricing, ownership and contributor data, built from server JSON and
 * passed between Android components as a Parcelable. The static parseJson(JSONObject) reads flat
 * keys through MyJson and hands nested arrays to BookAuthor, SimpleArticle and BookEditorial. It
 * takes the publisher from flat keys, or from a nested "publishers" object when one exists.
 * parseJson(String) applies the object parser to each element of a JSON array. writeToParcel and
 * the Parcel constructor must handle fields in exactly the same order, and move() converts an
 * instance to the revamp entity through a Gson round trip.
 */
package com.bravemex.model.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.bravemex.model.SimpleArticle;
import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Book implements Parcelable
{
    private static final String TAG = "Book";

    public static final String BOOK = "book";
    
    public long id;

    public String sku = "";

    public String title;

    public String subtitle = "";

    public long pub_date = 0;

    public String pub_date_txt = "";

    public String isbn = "";

    public int page_count = 0;

    public String thumb_url = "";

    public String image_url = "";

    public String url = "";

    public String summary = "";

    public String toc = "";

    public boolean is_free = false;

    public long series_id = 0;

    public String series_title = "";

    public boolean preview_enabled = true;
    
    public boolean is_fav = false;
    
    public long fav_count = 0;
    
    public boolean is_wishlist = false;
    
    public double price_final = 0.0;
    
    public double price_orig = 0.0;
    
    public String price_desc = "";
    
    /**
     * Set by parseJson to 1 when "owned" is true and 0 otherwise, so it holds the flag as a
     * number.
     */
    public int ownership_status = 0;
    
    /**
     * Stays 1 only for books built with the no-argument constructor; parseJson always overwrites
     * it from "book_status".
     */
    public int book_status = 1;
    
    public BookPublisher publisher;
    
    public ArrayList<BookAuthor> authors;
    
    public ArrayList<BookAuthor> editors;

    public ArrayList<SimpleArticle> preface;
    
    public ArrayList<SimpleArticle> citation;
    
    public ArrayList<BookEditorial> editorials;
    
    public String priceTxt = "";
    
    public int new_home_publisher = 0;
    
    public int image_width;
    
    public int image_height;
    
    public int ribbon;
    
    public boolean has_library;
    
    public String sbnLabel = "";
    
    /**
     * Builds a Book from one JSON object, reading each field from its key through MyJson; the keys
     * do not all match the field names, for example "favourite" feeds is_fav and "price" feeds
     * price_final.
     */
    public static Book parseJson(final JSONObject json)
    {
        Book book = new Book();
        book.id = MyJson.getLong(json, "id");
        book.sku = MyJson.getString(json, "sku");
        book.title = MyJson.getString(json, "title");
        book.subtitle = MyJson.getString(json, "subtitle");
        book.pub_date = MyJson.getLong(json, "pub_date");
        book.pub_date_txt = MyJson.getString(json, "pub_date_txt");
        book.isbn = MyJson.getString(json, "isbn");
        book.sbnLabel = MyJson.getString(json, "sbn_label");
        book.page_count = MyJson.getInt(json, "page_count");
        book.thumb_url = MyJson.getString(json, "thumb_url");
        book.image_url = MyJson.getString(json, "image_url");
        book.url = MyJson.getString(json, "url");
        book.summary = MyJson.getString(json, "summary");
        book.toc = MyJson.getString(json, "toc");
        book.is_free = MyJson.getBoolean(json, "is_free", false);
        book.series_id = MyJson.getLong(json, "series_id");
        book.series_title = MyJson.getString(json, "series_title");
        book.is_fav = MyJson.getBoolean(json, "favourite", false);
        book.is_wishlist = MyJson.getBoolean(json, "is_wishlist", false);
        book.fav_count = MyJson.getInt(json, "favourite_count");
        book.preview_enabled = MyJson.getBoolean(json, "preview_enabled", true);

        // The publisher is first assembled from flat keys on the book object itself, so a book
        // gets a publisher even without a nested publisher object.
        BookPublisher publisher = new BookPublisher();
        publisher.id = MyJson.getLong(json, "publisher_id");
        publisher.name = MyJson.getString(json, "publisher");

        if (publisher.name.isEmpty()) {
            // fall back to "name" when "publisher" is empty
            publisher.name = MyJson.getString(json, "name");
        }

        publisher.total_books = MyJson.getInt(json, "publisher_total");
        book.publisher = publisher;

        // When a "publishers" object is present it replaces the flat-key publisher entirely, so
        // values such as "publisher_total" read above are discarded in that case.
        if (MyJson.getJSONObject(json, "publishers") != null) {
            JSONObject publisherJSON = MyJson.getJSONObject(json, "publishers");
            Objects.requireNonNull(publisherJSON);
            book.publisher = BookPublisher.parseJson(publisherJSON);
        }
        book.price_final = MyJson.getDouble(json, "price");
        book.price_orig = MyJson.getDouble(json, "price_orig");
        book.price_desc = MyJson.getString(json, "price_desc");
        // Example: "owned": true gives ownership_status 1, while false or a missing key gives 0
        // through the false default.
        book.ownership_status = MyJson.getBoolean(json, "owned", false) ? 1 : 0;
        book.book_status = MyJson.getInt(json, "book_status");
        // BookAuthor.parseJson returns null for a null array, so authors or editors can be null,
        // while BookEditorial.parseJson returns an empty list instead.
        book.authors = BookAuthor.parseJson(MyJson.getJSONArray(json, "authors"));
        book.editors = BookAuthor.parseJson(MyJson.getJSONArray(json, "editors"));
        book.preface = SimpleArticle.parseJson(MyJson.getJSONArray(json, "preface"));
        book.citation = SimpleArticle.parseJson(MyJson.getJSONArray(json, "citation"));
        book.editorials = BookEditorial.parseJson(MyJson.getJSONArray(json, "editorial"));
        book.priceTxt = MyJson.getString(json, "price_txt");
        book.new_home_publisher = MyJson.getInt(json, "new_home_publisher");
        book.image_height = MyJson.getInt(json, "image_height");
        book.image_width = MyJson.getInt(json, "image_width");
        book.ribbon = MyJson.getInt(json, "ribbon");
        book.has_library = MyJson.getBoolean(json, "has_library", false);
        return book;
    }

    /**
     * Converts this model to the revamp book entity by round-tripping it through JSON.
     *
     * @return the revamp book entity
     */
    public com.bravemex.android.revamp.entity.book.Book move()
    {
        // Gson serializes this object's fields and reads the string back as the revamp class, so
        // only values whose serialized names that class accepts carry over; the rest keep that
        // class's defaults.
        Gson gson = new Gson();
        String bookJson = gson.toJson(this);
        return gson.fromJson(bookJson, com.bravemex.android.revamp.entity.book.Book.class);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The constructor below reads these values back in exactly this order; a field added,
        // removed or moved here must change in the same position there, or every later read gets
        // the wrong data.
        dest.writeLong(id);
        dest.writeString(sku);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeLong(pub_date);
        dest.writeString(pub_date_txt);
        dest.writeString(isbn);
        dest.writeInt(page_count);
        dest.writeString(thumb_url);
        dest.writeString(image_url);
        dest.writeString(url);
        dest.writeString(summary);
        dest.writeString(toc);
        // Booleans are stored as one byte, 1 for true and 0 for false, and read back as "not
        // zero".
        dest.writeByte((byte) (is_free ? 1 : 0));
        dest.writeLong(series_id);
        dest.writeString(series_title);
        dest.writeByte((byte) (is_fav ? 1 : 0));
        dest.writeByte((byte) (is_wishlist ? 1 : 0));
        dest.writeLong(fav_count);
        dest.writeDouble(price_final);
        dest.writeDouble(price_orig);
        dest.writeString(price_desc);
        dest.writeInt(ownership_status);
        dest.writeInt(book_status);
        dest.writeInt((byte) (preview_enabled ? 1 : 0));
        // writeParcelable also accepts a null publisher, and readParcelable then returns null.
        dest.writeParcelable(publisher, flags);
        // writeTypedList marks a null list, and createTypedArrayList on the read side restores it
        // as null rather than empty.
        dest.writeTypedList(authors);
        dest.writeTypedList(editors);
        dest.writeTypedList(preface);
        dest.writeTypedList(citation);
        dest.writeTypedList(editorials);
        dest.writeInt(new_home_publisher);
        dest.writeInt(image_width);
        dest.writeInt(image_height);
        dest.writeInt(ribbon);
        dest.writeByte((byte) (has_library ? 1 : 0));
        dest.writeString(sbnLabel);
        dest.writeString(priceTxt);
    }
    
    /**
     * Rebuilds a Book from a Parcel written by writeToParcel, reading values in the same sequence.
     */
    public Book(Parcel in)
    {
        id = in.readLong();
        sku = in.readString();
        title = in.readString();
        subtitle = in.readString();
        pub_date = in.readLong();
        pub_date_txt = in.readString();
        isbn = in.readString();
        page_count = in.readInt();
        thumb_url = in.readString();
        image_url = in.readString();
        url = in.readString();
        summary = in.readString();
        toc = in.readString();
        is_free = in.readByte() != 0;
        series_id = in.readLong();
        series_title = in.readString();
        is_fav = in.readByte() != 0;
        is_wishlist = in.readByte() != 0;
        fav_count = in.readLong();
        price_final = in.readDouble();
        price_orig = in.readDouble();
        price_desc = in.readString();
        ownership_status = in.readInt();
        book_status = in.readInt();
        preview_enabled = in.readByte() != 0;
        // The publisher's class loader is passed so that the Parcel can find the BookPublisher
        // type when it creates the nested object.
        publisher = in.readParcelable(BookPublisher.class.getClassLoader());
        authors = in.createTypedArrayList(BookAuthor.CREATOR);
        editors = in.createTypedArrayList(BookAuthor.CREATOR);
        preface = in.createTypedArrayList(SimpleArticle.CREATOR);
        citation = in.createTypedArrayList(SimpleArticle.CREATOR);
        editorials = in.createTypedArrayList(BookEditorial.CREATOR);
        new_home_publisher = in.readInt();
        image_width = in.readInt();
        image_height = in.readInt();
        ribbon = in.readInt();
        has_library = in.readByte() != 0;
        sbnLabel = in.readString();
        priceTxt = in.readString();
    }
    
    /**
     * Android uses this creator to rebuild Book instances and arrays of them from Parcels.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>()
    {
        @Override
        public Book createFromParcel(Parcel in)
        {
            return new Book(in);
        }
        
        @Override
        public Book[] newArray(int size)
        {
            return new Book[size];
        }
    };

    // Book List
    // -----------------------------------------------------------------------------------
    public static List<Book> parseJson(final String response)
    {
        // Parses a JSON array string into Books; a null response gives an empty list.
        List<Book> books = new ArrayList<Book>();
        
        if (response != null) {
            try {
                JSONArray json = new JSONArray(response);
                
                // Each element must be a JSON object; a non-object element throws and stops the
                // loop.
                for (int i = 0; i < json.length(); i++) {
                    books.add(parseJson(json.getJSONObject(i)));
                }
            }
            catch (JSONException e) {
                // A malformed string or element is only logged, and the books parsed before the
                // failure are still returned.
                Log.e(TAG, "Parsing json string Book: " + e.getLocalizedMessage());
            }
        }
        
        return books;
    }
    
    /**
     * Fields keep their declared defaults, for example empty strings, book_status 1 and
     * preview_enabled true.
     */
    public Book()
    {
    }

}
