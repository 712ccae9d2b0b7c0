package com.bravemex.android.library

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bravemex.android.R
import com.bravemex.net.ApiConsumer
import com.bravemex.util.MyMember

/**
 * Starts the sync of the member's library of one kind ([PARAM_DATA_NEWSPAPER], [PARAM_DATA_ZINE_FILE])
 * and closes. The sync ends with a "com.bravemex.library_sync" broadcast, on which the open library
 * screens reload.
 */
class LibrarySyncActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra(EXTRA_PARAM)) {
            PARAM_DATA_NEWSPAPER -> ApiConsumer.syncNewspaperLibrary()
            PARAM_DATA_ZINE_FILE -> ApiConsumer.syncZineLibrary()
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_PARAM = "param"
        const val PARAM_DATA_NEWSPAPER = "newspaper"
        const val PARAM_DATA_ZINE_FILE = "zine"
    }
}

/** Opens [T] with [param] and [flags], for a result under 4401 (the library screens reload on it). */
inline fun <reified T : Activity> Activity.launchActivity(param: String, flags: Int) =
    startActivityForResult(Intent(this, T::class.java).putExtra(LibrarySyncActivity.EXTRA_PARAM, param).addFlags(flags), 4401)

/** Only a signed-in member's library can be synced. */
fun Activity.isLibrary(): Boolean = MyMember.isLoggedIn()

fun Activity.showLibraryToast() = Toast.makeText(this, R.string.library_sync_login, Toast.LENGTH_SHORT).show()
