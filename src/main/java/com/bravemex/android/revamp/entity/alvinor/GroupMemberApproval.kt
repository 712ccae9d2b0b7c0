/*
 * Converts group entries to and from OptionValue, mapping groupId to value and name to text, and
 * carrying selected across.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class GroupMemberApproval(
    @SerializedName("group_id")
    val groupId: Int,
    val name: String,
    val selected: Boolean = false
) {
    companion object {
        fun OptionValue.toGroupMemberApproval() =
            GroupMemberApproval(this.value, this.text, selected)
    }

    fun toOptionValue() = OptionValue(groupId, name, selected)
}
