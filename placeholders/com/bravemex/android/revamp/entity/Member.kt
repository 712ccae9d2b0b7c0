// Placeholder until P0 brings com/bravemex/android/revamp/entity/Member
package com.bravemex.android.revamp.entity

class Member
