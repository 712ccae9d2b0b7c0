/*
 * Row holder for a group; data is set in onBindViewHolder, and reading it earlier throws.
 */
package app.adapter2

import app.binding.AlvinorSettingGroupBinding
import app.ui.base.FilterViewHolder
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroup

class GroupViewHolder(
    val binding: AlvinorSettingGroupBinding,
) : FilterViewHolder(binding.root) {

    lateinit var data: AlvinorMemberGroup

}
