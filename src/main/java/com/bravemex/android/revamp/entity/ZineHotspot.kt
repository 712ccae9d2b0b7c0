/*
 * Pairs one article with a publisher; neither may be null.
 */
package com.bravemex.android.revamp.entity

data class ZineHotspot(
    val article: ZineArticle,
    val publisher: ZinePublisher,
)
