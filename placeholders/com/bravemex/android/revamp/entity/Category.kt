// Placeholder until P0 brings com/bravemex/android/revamp/entity/Category
package com.bravemex.android.revamp.entity

class Category {
    var id: Long = 0L
    var title: String? = null
    var isAllLink: Boolean = false
}
