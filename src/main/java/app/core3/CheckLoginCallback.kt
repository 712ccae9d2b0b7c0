package app.core3

import android.content.Context
import com.bravemex.model.Member
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyMember

/**
 * Reply of GET /member: a signed-in member's profile ({success, member}) is stored again; the
 * listener hears whether the session still holds.
 */
class CheckLoginCallback(val context: Context, private val callback: LoginResultListener) : ApiTask.ApiTaskInterface {

    override fun onMyApiError(tag: String, message: String) {
        callback.onResult(false)
    }

    override fun onMyApiResult(tag: String, raw: String) {
        val result = MyJson.getJSONObject(raw)
        val success = result != null && MyJson.getBoolean(result, "success", false)
        if (success) {
            val member = Member.parseJson(MyJson.getJSONObject(result, "member"))
            if (member != null) MyMember.saveMemberToDatabase(member)
        }
        callback.onResult(success)
    }
}
