// Placeholder until ALV2 brings app/adapter2/AlvinorSubmissionAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.model.AlvinorSubmission

class AlvinorSubmissionAdapter {
    var data: List<AlvinorSubmission> = listOf()

    fun notifyDataSetChanged() {
    }
}
