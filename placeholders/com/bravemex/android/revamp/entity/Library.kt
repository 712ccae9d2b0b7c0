// Placeholder until P0 brings com/bravemex/android/revamp/entity/Library
package com.bravemex.android.revamp.entity

class Library
