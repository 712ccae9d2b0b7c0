/*
 * Three-argument function that packs a member with its country and city lists into a new
 * ProfileMerge. The lists are stored as the same references that were passed in.
 */
package app.location.view

import com.bravemex.android.revamp.entity.Member

class ProfileStateFactory : (Member, ArrayList<*>, ArrayList<*>) -> ProfileMerge {

    override fun invoke(member: Member, countries: ArrayList<*>, cities: ArrayList<*>): ProfileMerge =
        ProfileMerge().apply {
            this.member = member
            countryList = countries
            cityList = cities
        }
}
