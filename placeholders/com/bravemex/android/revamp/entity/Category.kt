// Placeholder until P0 brings com/bravemex/android/revamp/entity/Category
package com.bravemex.android.revamp.entity

class Category
