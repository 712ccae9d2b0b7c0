package prime

import com.google.gson.Gson
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.util.MyConfig
import app.prefs.PrefsHelper
import app.util2.Resource

// Type 0 stores a fetched config; any other type handles a failed fetch.
class PrimeConfigSaver(val repository: PrimeConfigRepository, val type: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Throws ClassCastException unless the value is a Resource, and smart-casts it for
                // the lines below.
                value as Resource<*>
                MyConfig.setConfig(value.data as PrimeConfig?)
                with(repository.context) {
                    val data = value.data as PrimeConfig?
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = getSharedPreferences("com.bravemex", 0)
                    }
                    // A null config is written as the JSON text "null".
                    PrefsHelper.preferences!!.edit()
                        .putString("tag_prime_config", Gson().toJson(data))
                        .apply()
                }
            }
            else -> {
                // Acts only as a type check: a non-Throwable value throws ClassCastException.
                Throwable::class.java.cast(value)
                // On a failed fetch the white label falls back to "bravemex".
                PrefsHelper.setWhiteLabel(repository.context, "bravemex")
            }
        }
    }
}
