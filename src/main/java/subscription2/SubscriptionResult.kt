/*
 * Gson-mapped reply holding success and active flags and a message, with value equality over all
 * three fields.
 */
package subscription2

import com.google.gson.annotations.SerializedName

class SubscriptionResult {
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("message")
    lateinit var message: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionResult) return false
        if (success != other.success) return false
        if (active != other.active) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1231 else 1237
        result = 31 * result + if (active) 1231 else 1237
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewspaperSubscriptionDao(success=$success, active=$active, message=$message)"
    }

}
