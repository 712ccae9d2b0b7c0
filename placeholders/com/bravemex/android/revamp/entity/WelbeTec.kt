// Placeholder until P0 brings com/bravemex/android/revamp/entity/WelbeTec
package com.bravemex.android.revamp.entity

class WelbeTec
