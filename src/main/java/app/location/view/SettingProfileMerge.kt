/*
 * Bundles a member with country and city lists so one load result carries all three.
 */
package app.location.view

import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.entity.Member

data class SettingProfileMerge(var member: Member,
                        var countryList: ArrayList<Country>,
                        var cityList: ArrayList<City>)
