package com.bravemex.android.revamp.entity

/**
 * The leading arguments are positional and must follow the constructor's order. Only owned == 1
 * maps to true; any other value maps to false. A null publisher stays null.
 */
fun com.bravemex.model.zine.Zine.toEntity() : com.bravemex.android.revamp.entity.Zine = com.bravemex.android.revamp.entity.Zine (
    this.id, this.sku, this.title, this.cover_story, this.pub_date, this.pub_date_txt, this.thumb_url, this.image_url,
    this.url, this.page_count, this.pub_type_txt, this.editorial, this.toc, this.preview_enabled, this.price_final,
    this.price_orig, this.price_desc, this.priceTxt, this.is_free, this.is_wishlist, this.status, this.status_klien,
    this.stop_publish, (this.owned == 1), (this.has_library), this.is_edition_covered, this.publisher?.toEntity(),
        subscribed =  this.subscribed, imageWidth =  this.image_width, imageHeight =  this.image_height, ribbon=  this.ribbon,
        isReplica = this.is_replica
)

/**
 * A null product_txt becomes "majalah".
 */
fun com.bravemex.model.zine.ZinePublisher.toEntity() : com.bravemex.android.revamp.entity.ZinePublisher = com.bravemex.android.revamp.entity.ZinePublisher(
    id, url, name, profile, logo_url, logo_url_dark, website_url, facebook_url, twitter_url, total_edition, total_article,
    product_type, pub_type, subscribed, is_fav, fav_count, product_txt ?: "majalah"
)
