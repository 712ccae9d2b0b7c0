/*
 * Mutable holder that pairs a member with its country and city lists; all three are null until
 * set.
 */
package app.location.view

import com.bravemex.android.revamp.entity.Member

class ProfileMerge  {
    var member: Member? = null
    var countryList: ArrayList<*>? = null
    var cityList: ArrayList<*>? = null
}
