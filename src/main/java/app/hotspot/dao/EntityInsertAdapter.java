/*
 * Writes four kinds of entity rows (hotspot, new_hotspot, library and member) through one Room
 * insertion adapter, with the integer `type` choosing both the SQL and the binding logic. Room
 * asks `createQuery` for the INSERT text and then calls `bind` for each entity, so the two
 * switches must agree on table, column order and placeholder count. The untyped `converters`
 * object is cast in `bind` to a different helper for each type, and those helpers turn tags,
 * quota, author bio, article detail, library type and devices into storable values. The `type`
 * passed to the constructor decides which entity class and which `converters` class the caller
 * must supply.
 */
package app.hotspot.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import library.db.LibraryConverters;
import member.MemberConverters;

import com.bravemex.android.revamp.entity.Hotspot;
import com.bravemex.android.revamp.entity.Library;
import com.bravemex.android.revamp.entity.Member;
import com.bravemex.android.revamp.entity.NewHotspot;
import com.bravemex.android.revamp.entity.Tag;

import java.util.List;

/**
 * Parameterised on Object so one class can serve all four tables; type safety comes only from the
 * casts inside `bind`, which throw ClassCastException if the entity or converters object does not
 * match `type`.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Holds the converter source for the chosen type: a HotspotDaoImpl for 0, a NewHotspotDaoImpl
     * for 1, a LibraryConverters for 2 and a MemberConverters for any other value. It is final and
     * set once, so every insert through this adapter uses the same converters.
     */
    public final Object converters;
    // Selects the target table: 0 hotspot, 1 new_hotspot, 2 library, otherwise member
    public final int type;
    /**
     * Both fields are final, so the table an adapter writes to is fixed at construction; a
     * separate adapter is needed for each table.
     */
    public EntityInsertAdapter(Object converters, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.converters = converters;
    }

    @Override
    protected final String createQuery() {
        // Each branch lists its columns in the exact order that the matching `bind` branch fills
        // placeholders 1..n. The counts are 35 for hotspot, 17 for new_hotspot, 36 for library and
        // 15 for member.
        switch(type){
            case 0:
                // OR REPLACE means a row whose key collides with an existing one deletes and
                // replaces that row instead of failing, so re-inserting a downloaded hotspot
                // overwrites it.
                return "INSERT OR REPLACE INTO `hotspot` (`id`,`localId`,`page`,`pageWidth`,`pageHeight`,`left`,`top`,`width`,`height`,`title`,`htmlContent`,`subTitle`,`imageObject`,`imageCaption`,`imageCredit`,`author`,`date`,`introduction`,`footNote`,`newspaperId`,`articleId`,`url`,`tags`,`fullRead`,`productType`,`quota`,`confirmation`,`isSubscribe`,`isOwnEdition`,`isOwnArticle`,`subject`,`authorBio`,`isLibrary`,`isSensor`,`isVideo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Here `top` comes before `left`, unlike the hotspot statement, and the bind
                // branch follows this order with top at 5 and left at 6; moving either side alone
                // would swap the two coordinates.
                return "INSERT OR REPLACE INTO `new_hotspot` (`id`,`page`,`pageWidth`,`pageHeight`,`top`,`left`,`width`,`height`,`editionId`,`pubType`,`articleId`,`pubDate`,`actionFlag`,`mediaUrl`,`isSensorInt`,`isVideoInt`,`article`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Unlike the other three tables, library uses OR ABORT, so inserting a row with a
                // key that already exists fails with a constraint error and the row is not
                // overwritten.
                return "INSERT OR ABORT INTO `library` (`id`,`sku`,`title`,`subtitle`,`thumbUrl`,`pubDate`,`fileId`,`isFree`,`isInternal`,`clientId`,`clientName`,`clientType`,`subscribed`,`pdfKey`,`pdfSize`,`pdfDlDate`,`isPreview`,`isComplete`,`haveUpdate`,`isNew`,`itemCount`,`isDonwloading`,`progress`,`progressText`,`ribbon`,`type`,`pubType`,`endDate`,`endDateText`,`lastRead`,`lastPage`,`imageWidth`,`imageHeight`,`releaseTime`,`isReplica`,`isLibrary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Every `type` other than 0, 1 and 2, negative values included, falls through to the
            // member table.
            default: return "INSERT OR REPLACE INTO `member` (`id`,`full_name`,`email`,`gender`,`city`,`country`,`country_id`,`city_id`,`picture`,`birth_date`,`subscription`,`quadavio`,`devices`,`register_token`,`phone_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholder indexes are 1-based and each one must match the position of its column in
        // `createQuery`. Each nullable value is checked before binding because unboxing a null
        // wrapper into `bindLong` or `bindDouble` would throw NullPointerException.
        switch(type){
            case 0:
                // For type 0 the entity must be a Hotspot, and `converters` below must be a
                // HotspotDaoImpl.
                Hotspot hotspot = (Hotspot) entity;
                if (hotspot.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, hotspot.getId());
                }

                if (hotspot.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, hotspot.getLocalId());
                }

                // Page and the six geometry values are bound with no null check, so their getters
                // are expected to return values that can never be null; width and height here are
                // page-relative doubles, not ids.
                statement.bindLong(3, (long) hotspot.getPage());
                statement.bindDouble(4, hotspot.getPageWidth());
                statement.bindDouble(5, hotspot.getPageHeight());
                statement.bindDouble(6, hotspot.getLeft());
                statement.bindDouble(7, hotspot.getTop());
                statement.bindDouble(8, hotspot.getWidth());
                statement.bindDouble(9, hotspot.getHeight());
                // Each text column from 10 to 22 follows the same rule: a null string binds SQL
                // NULL and any other string binds as TEXT.
                if (hotspot.getTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, hotspot.getTitle());
                }

                if (hotspot.getHtmlContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, hotspot.getHtmlContent());
                }

                if (hotspot.getSubTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, hotspot.getSubTitle());
                }

                if (hotspot.getImageObject() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, hotspot.getImageObject());
                }

                if (hotspot.getImageCaption() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, hotspot.getImageCaption());
                }

                if (hotspot.getImageCredit() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, hotspot.getImageCredit());
                }

                if (hotspot.getAuthor() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, hotspot.getAuthor());
                }

                if (hotspot.getDate() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, hotspot.getDate());
                }

                if (hotspot.getIntroduction() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, hotspot.getIntroduction());
                }

                if (hotspot.getFootNote() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, hotspot.getFootNote());
                }

                // Newspaper and article ids are nullable wrappers bound as INTEGER, so a hotspot
                // can be stored without its parent ids.
                if (hotspot.getNewspaperId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, hotspot.getNewspaperId());
                }

                if (hotspot.getArticleId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, hotspot.getArticleId());
                }

                if (hotspot.getUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, hotspot.getUrl());
                }

                // Tags are serialised by the DAO's tag converter into one string column. A null
                // list skips the converter, and a null result from the converter is also stored as
                // NULL.
                List<Tag> tagList = hotspot.getTags();
                // This cast runs on every type-0 bind before any converter is used, so a wrong
                // `converters` object fails here even for a hotspot with no tags.
                HotspotDaoImpl hotspotDao = (HotspotDaoImpl) this.converters;
                // Declared up front and left null unless `isSensor()` returns a value further
                // down, which is how a missing sensor flag becomes SQL NULL at index 34.
                Integer sensorValue = null;
                String tagsString;
                if (tagList == null) {
                    tagsString = null;
                } else {
                    tagsString = hotspotDao.__tagConverter.fromTag(hotspot.getTags());
                }

                if (tagsString == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, tagsString);
                }

                if (hotspot.getFullRead() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, hotspot.getFullRead());
                }

                // Product type is bound without a null check, so it is always stored as a number.
                statement.bindLong(25, hotspot.getProductType());
                String quotaJson;
                // Quota is turned into a string by the DAO's quota converter only when present; a
                // missing quota, or a null converter result, stores NULL at index 26.
                if (hotspot.getQuota() == null) {
                    quotaJson = null;
                } else {
                    quotaJson = hotspotDao.__quotaConverter.fromQuota(hotspot.getQuota());
                }

                if (quotaJson == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, quotaJson);
                }

                if (hotspot.getConfirmation() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, hotspot.getConfirmation());
                }

                // Nullable Boolean flags are stored in three states: Boolean.TRUE becomes 1,
                // Boolean.FALSE becomes 0 and null becomes SQL NULL. For example, a false
                // `isSubscribe()` gives subscribeValue 0 and `bindLong(28, 0)`.
                Integer subscribeValue;
                if (hotspot.isSubscribe() == null) {
                    subscribeValue = null;
                } else {
                    subscribeValue = hotspot.isSubscribe() ? 1 : 0;
                }

                if (subscribeValue == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, subscribeValue);
                }

                // Same three-state mapping as subscribe, written to index 29.
                Integer ownEditionValue;
                if (hotspot.isOwnEdition() == null) {
                    ownEditionValue = null;
                } else {
                    ownEditionValue = hotspot.isOwnEdition() ? 1 : 0;
                }

                if (ownEditionValue == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, ownEditionValue);
                }

                // Same three-state mapping, written to index 30.
                Integer ownArticleValue;
                if (hotspot.isOwnArticle() == null) {
                    ownArticleValue = null;
                } else {
                    ownArticleValue = hotspot.isOwnArticle() ? 1 : 0;
                }

                if (ownArticleValue == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, ownArticleValue);
                }

                if (hotspot.getSubject() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, hotspot.getSubject());
                }

                // Author bio is serialised by the DAO's own converter. As with tags and quota,
                // both a null input and a null converted string end up as NULL at index 32.
                String authorBioString;
                if (hotspot.getAuthorBio() == null) {
                    authorBioString = null;
                } else {
                    authorBioString = hotspotDao.__authorBioConverter.fromAuthorBio(hotspot.getAuthorBio());
                }

                if (authorBioString == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, authorBioString);
                }

                // Same three-state Boolean mapping for the library flag at index 33.
                Integer libraryValue;
                if (hotspot.isLibrary() == null) {
                    libraryValue = null;
                } else {
                    libraryValue = hotspot.isLibrary() ? 1 : 0;
                }

                if (libraryValue == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, libraryValue);
                }

                // Unlike the flags above, the null branch is implicit: sensorValue stays null from
                // its declaration, so only a non-null flag gives 1 or 0.
                if (hotspot.isSensor() != null) {
                    sensorValue = hotspot.isSensor() ? 1 : 0;
                }

                if (sensorValue == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, sensorValue);
                }

                // `isVideo()` is passed straight to `bindLong` with no 1/0 mapping, so it holds a
                // number rather than a Boolean, and any numeric value is stored as given.
                if (hotspot.isVideo() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, hotspot.isVideo());
                }
                // Without this break, control would fall into the new_hotspot branch and fail
                // casting a Hotspot to NewHotspot.
                break;
            case 1:
                // Every new_hotspot value, geometry included, is a nullable wrapper, so each
                // placeholder has its own null check.
                NewHotspot newHotspot = (NewHotspot)entity;
                if (newHotspot.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, newHotspot.getId());
                }
                if (newHotspot.getPage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, newHotspot.getPage());
                }
                // The geometry values from 3 to 8 are bound as REAL, in the order pageWidth,
                // pageHeight, top, left, width, height.
                if (newHotspot.getPageWidth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, newHotspot.getPageWidth());
                }
                if (newHotspot.getPageHeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, newHotspot.getPageHeight());
                }
                if (newHotspot.getTop() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, newHotspot.getTop());
                }
                if (newHotspot.getLeft() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, newHotspot.getLeft());
                }
                if (newHotspot.getWidth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, newHotspot.getWidth());
                }
                if (newHotspot.getHeight() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, newHotspot.getHeight());
                }
                if (newHotspot.getEditionId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, newHotspot.getEditionId());
                }
                if (newHotspot.getPubType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, newHotspot.getPubType());
                }
                if (newHotspot.getArticleId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, newHotspot.getArticleId());
                }
                if (newHotspot.getPubDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, newHotspot.getPubDate());
                }
                if (newHotspot.getActionFlag() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, newHotspot.getActionFlag());
                }
                if (newHotspot.getMediaUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, newHotspot.getMediaUrl());
                }
                // The sensor and video values are already integers, so they are bound directly
                // instead of going through a Boolean-to-1/0 step.
                if (newHotspot.isSensorInt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, newHotspot.isSensorInt());
                }
                if (newHotspot.isVideoInt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, newHotspot.isVideoInt());
                }
                // The article converter from the NewHotspotDaoImpl is called even when
                // `getArticle()` is null, and only its returned string is checked, so a null
                // result stores NULL at index 17.
                String articleDetailJson = ((NewHotspotDaoImpl) this.converters).__articleDetailConverter.fromArticleDetail(newHotspot.getArticle());
                if (articleDetailJson == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, articleDetailJson);
                }
                // Ends the new_hotspot branch so the library cast below is not attempted.
                break;
            case 2:
                // Most library values are bound with no null check. Each string passed to
                // `bindString` here, all except subtitle, must be non-null for the insert to
                // succeed.
                Library library = (Library) entity;
                // The id is bound unconditionally, so with OR ABORT the same id can only be
                // inserted once until the old row is removed.
                statement.bindLong(1, library.getId());
                statement.bindString(2, library.getSku());
                statement.bindString(3, library.getTitle());
                if (library.getSubtitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, library.getSubtitle());
                }
                statement.bindString(5, library.getThumbUrl());
                statement.bindLong(6, library.getPubDate());
                statement.bindString(7, library.getFileId());
                // Primitive booleans are stored as 1 or 0 with no NULL state. For example,
                // `isFree()` true gives `bindLong(8, 1)`.
                statement.bindLong(8, library.isFree() ? 1L : 0L);
                statement.bindLong(9, library.isInternal() ? 1L : 0L);
                statement.bindLong(10, library.getClientId());
                statement.bindString(11, library.getClientName());
                statement.bindLong(12, (long)library.getClientType());
                statement.bindLong(13, library.getSubscribed() ? 1L : 0L);
                statement.bindString(14, library.getPdfKey());
                statement.bindLong(15, library.getPdfSize());
                statement.bindLong(16, library.getPdfDlDate());
                statement.bindLong(17, library.isPreview() ? 1L : 0L);
                statement.bindLong(18, library.isComplete() ? 1L : 0L);
                statement.bindLong(19, library.getHaveUpdate() ? 1L : 0L);
                statement.bindLong(20, library.isNew() ? 1L : 0L);
                statement.bindLong(21, (long)library.getItemCount());
                statement.bindLong(22, library.isDonwloading() ? 1L : 0L);
                statement.bindLong(23, (long)library.getProgress());
                statement.bindString(24, library.getProgressText());
                statement.bindLong(25, (long)library.getRibbon());
                // The library type is not stored directly: the LibraryConverters' type converter
                // maps it to an integer, which is widened to long for the `type` column.
                statement.bindLong(26, (long)((LibraryConverters)this.converters).libraryTypeConverter.fromLibraryType(library.getType()));
                statement.bindString(27, library.getPubType());
                statement.bindString(28, library.getEndDate());
                statement.bindString(29, library.getEndDateText());
                statement.bindString(30, library.getLastRead());
                statement.bindLong(31, (long)library.getLastPage());
                statement.bindLong(32, (long)library.getImageWidth());
                statement.bindLong(33, (long)library.getImageHeight());
                statement.bindLong(34, (long)library.getReleaseTime());
                statement.bindLong(35, library.isReplica() ? 1L : 0L);
                // `isLibrary()` is cast to long, so it is numeric here and is stored as returned
                // rather than mapped from a Boolean.
                statement.bindLong(36, (long)library.isLibrary());
                // Ends the library branch so it does not fall into the member case.
                break;
            default:
                // id, countryId, cityId, subscription and quadavio are always bound. The string
                // columns and devices may be NULL.
                Member member = (Member)entity;
                // The member id is primitive and always bound, so OR REPLACE uses it to decide
                // which existing member row is replaced.
                statement.bindLong(1, member.getId());
                if (member.getFullName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, member.getFullName());
                }
                if (member.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, member.getEmail());
                }
                if (member.getGender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, member.getGender());
                }
                if (member.getCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, member.getCity());
                }
                if (member.getCountry() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, member.getCountry());
                }
                // Country and city ids are stored as numbers next to the nullable country and city
                // names, so a row can hold an id with a NULL name.
                statement.bindLong(7, (long)member.getCountryId());
                statement.bindLong(8, (long)member.getCityId());
                if (member.getPicture() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, member.getPicture());
                }
                if (member.getBirthDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, member.getBirthDate());
                }
                // Subscription and quadavio are stored as 1 or 0 and never as NULL.
                statement.bindLong(11, member.getSubscription() ? 1L : 0L);
                statement.bindLong(12, member.getQuadavio() ? 1L : 0L);
                // Devices are serialised by the MemberConverters' device converter only when the
                // list is present, and the converter's result is checked again, so either kind of
                // null stores NULL at index 13.
                String objList = member.getDevices() == null ? null : ((MemberConverters)this.converters).deviceConverter.fromDevice(member.getDevices());
                if (objList == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, objList);
                }
                // The register token and phone number at indexes 14 and 15 are the last
                // placeholders and close the member column list in the order of the member INSERT.
                if (member.getRegisterToken() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, member.getRegisterToken());
                }
                if (member.getPhoneNumber() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, member.getPhoneNumber());
                }
        }
    }
}
