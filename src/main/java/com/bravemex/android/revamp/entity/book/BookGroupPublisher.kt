package com.bravemex.android.revamp.entity.book

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One group of a publisher's home (a banner's or a tab's books): its title and header image, the
 * group it names for the book search, and a page of its editions.
 */
@Parcelize
data class BookGroupPublisher(
    val group_id: Int = 0,
    val group_type: Int = 0,
    val title: String? = null,
    val image_url: String? = null,
    val editions: List<Book>? = null
) : Parcelable
