/*
 * Decides, for lists diffed with DiffUtil, which items are the same entry and whether a matched
 * entry needs rebinding, picking the rule by the integer type code fixed at construction. DiffUtil
 * first pairs old and new items through areItemsTheSame and then calls areContentsTheSame only on
 * those pairs, so one instance must use the same code in both methods. A pair that stops matching
 * is handled as a removal plus an insertion, while a match with changed contents is handled as an
 * in-place change.
 */
package app.pdf

import androidx.recyclerview.widget.DiffUtil
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.entity.AlvinorCategory
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineArticle
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistory
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEdition
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem
import com.bravemex.android.revamp.entity.purchase.Product
import com.bravemex.android.revamp.entity.purchase.Purchase
import com.bravemex.android.revamp.entity.subscribe.SubscribeDownload
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureMember
import com.bravemex.android.revamp.entity.venture.VentureSetting

/**
 * DiffUtil callback shared by many lists; [type] selects the item kind and how it is compared.
 */
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {
    /**
     * Each branch casts without checking, so a list built for a given type must hold only that
     * class, or this throws ClassCastException. Any type outside 0–28, negatives included, falls
     * to the Notification branch. In that branch isRead is not part of identity, so marking a
     * notification read updates its row in place.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            // A bookmark is identified by title and page together, so two bookmarks with the same
            // title on different pages stay separate rows.
            0 -> (oldItem as BookmarkRow).title == (newItem as BookmarkRow).title && (oldItem as BookmarkRow).pageNumber == (newItem as BookmarkRow).pageNumber
            // Types 1 and 2 share this identity rule but differ in their contents check.
            1 -> (oldItem as PageData).pageIndex == (newItem as PageData).pageIndex
            2 -> (oldItem as PageData).pageIndex == (newItem as PageData).pageIndex
            3 -> (oldItem as PerpustakaanCollection).collectionId == (newItem as PerpustakaanCollection).collectionId
            // isWishlist is part of identity here, so toggling the wishlist flag makes the row
            // drop out and reappear rather than update in place.
            4 -> (oldItem as PerpustakaanCollectionBorrow).collectionId == (newItem as PerpustakaanCollectionBorrow).collectionId && (oldItem as PerpustakaanCollectionBorrow).publicationType == (newItem as PerpustakaanCollectionBorrow).publicationType && (oldItem as PerpustakaanCollectionBorrow).isWishlist == (newItem as PerpustakaanCollectionBorrow).isWishlist
            // Same class as type 3, but identity also needs matching edition and library, so one
            // collection held by two libraries gives two distinct rows.
            5 -> (oldItem as PerpustakaanCollection).collectionId == (newItem as PerpustakaanCollection).collectionId && (oldItem as PerpustakaanCollection).editionId == (newItem as PerpustakaanCollection).editionId && (oldItem as PerpustakaanCollection).libraryId == (newItem as PerpustakaanCollection).libraryId
            6 -> (oldItem as AlvinorMember).id == (newItem as AlvinorMember).id
            7 -> (oldItem as AlvinorHistory).id == (newItem as AlvinorHistory).id
            8 -> (oldItem as PerpustakaanTransactionItem).id == (newItem as PerpustakaanTransactionItem).id
            // Entries whose titles are equal count as the same item whatever else differs.
            9 -> (oldItem as AlvinorSettingTransactionEdition).title == (newItem as AlvinorSettingTransactionEdition).title
            // Identity uses the class's own equals, so any change seen by equals turns into a
            // remove plus insert, and the contents check for type 10 runs only on pairs that
            // equals already matched.
            10 -> (oldItem as AlvinorCategory) == (newItem as AlvinorCategory)
            11 -> (oldItem as OptionValue).value == (newItem as OptionValue).value
            12 -> (oldItem as Product).id == (newItem as Product).id
            13 -> (oldItem as Purchase).code == (newItem as Purchase).code
            14 -> (oldItem as SubscribeDownload).title == (newItem as SubscribeDownload).title
            15 -> (oldItem as VentureMember).id == (newItem as VentureMember).id
            16 -> (oldItem as VentureSetting).id == (newItem as VentureSetting).id
            17 -> (oldItem as VentureDistributor).id == (newItem as VentureDistributor).id
            // Identity works the same way as type 10, with equals, and the field comparison for
            // type 18 follows it in the contents check.
            18 -> (oldItem as Category) == (newItem as Category)
            19 -> (oldItem as AlvinorAllocation).id == (newItem as AlvinorAllocation).id
            20 -> (oldItem as BookBanner).banner_id == (newItem as BookBanner).banner_id
            21 -> (oldItem as Book).id == (newItem as Book).id
            22 -> {
                val oldObj = (oldItem as Newspaper)
                val newObj = (newItem as Newspaper)
                // An id of 0 on both sides falls back to the publication date text, so two unsaved
                // issues dated alike match, while old id 0 against new id 5 compares 0 == 5 and
                // gives false.
                if (oldObj.id == 0L && newObj.id == 0L) oldObj.pubDateTxt == newObj.pubDateTxt else oldObj.id == newObj.id
            }
            // A null publisher on both sides compares null == null, which is true, so articles
            // without a publisher can still match.
            23 -> (oldItem as ZineArticle).id == (newItem as ZineArticle).id && (oldItem as ZineArticle).title == (newItem as ZineArticle).title && (newItem as ZineArticle).publisher?.id == (oldItem as ZineArticle).publisher?.id
            24 -> (oldItem as Zine).id == (newItem as Zine).id
            25 -> (oldItem as Zine).id == (newItem as Zine).id && (oldItem as Zine).title == (newItem as Zine).title && (oldItem as Zine).pubDateTxt == (newItem as Zine).pubDateTxt
            // Codes 26 to 28 repeat the plain id rules of 21, 22 and 24, except that 27 has no
            // id-0 fallback.
            26 -> (oldItem as Book).id == (newItem as Book).id
            27 -> (oldItem as Newspaper).id == (newItem as Newspaper).id
            28 -> (oldItem as Zine).id == (newItem as Zine).id
            else -> (oldItem as Notification).channelId == (newItem as Notification).channelId && (oldItem as Notification).notificationId == (newItem as Notification).notificationId
        }
    }

    /**
     * This runs only on pairs already matched by areItemsTheSame. Most codes, including any
     * unknown code, use equals here, so those branches never cast.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> oldItem == newItem
            1 -> oldItem == newItem
            // Only page index, thumbnail flag and thumbnail path matter for type 2. A change in
            // any other PageData field alone does not rebind the row, but one finished thumbnail
            // does.
            2 -> (oldItem as PageData).pageIndex == (newItem as PageData).pageIndex && (oldItem as PageData).isThumbnailRendered == (newItem as PageData).isThumbnailRendered && (oldItem as PageData).thumbnailPath == (newItem as PageData).thumbnailPath
            3 -> oldItem == newItem
            4 -> oldItem == newItem
            5 -> oldItem == newItem
            6 -> oldItem == newItem
            7 -> oldItem == newItem
            8 -> oldItem == newItem
            9 -> oldItem == newItem
            // Only id, isAllLink and title decide whether a type 10 row is rebound.
            10 -> (oldItem as AlvinorCategory).id == (newItem as AlvinorCategory).id && (oldItem as AlvinorCategory).isAllLink == (newItem as AlvinorCategory).isAllLink && (oldItem as AlvinorCategory).title == (newItem as AlvinorCategory).title
            11 -> oldItem == newItem
            12 -> oldItem == newItem
            13 -> oldItem == newItem
            14 -> oldItem == newItem
            15 -> oldItem == newItem
            16 -> oldItem == newItem
            17 -> oldItem == newItem
            18 -> (oldItem as Category).id == (newItem as Category).id && (oldItem as Category).isAllLink == (newItem as Category).isAllLink && (oldItem as Category).title == (newItem as Category).title
            19 -> oldItem == newItem
            20 -> oldItem == newItem
            21 -> oldItem == newItem
            // Newspapers matched by date with id 0 are rebound whenever equals reports any
            // difference.
            22 -> oldItem == newItem
            23 -> oldItem == newItem
            24 -> oldItem == newItem
            25 -> oldItem == newItem
            26 -> oldItem == newItem
            27 -> oldItem == newItem
            28 -> oldItem == newItem
            else -> oldItem == newItem
        }
    }
}
