/*
 * A presenter that takes its database from DownloadUtils.getDb() once, when it is constructed.
 */
package app.library4

import app.base.BasePresenter
import app.core3.DownloadUtils
import com.bravemex.db.MyDatabase
import app.library3.LibraryPresenter as PermissionCallback

class DatabaseRepository : BasePresenter(), PermissionCallback {
    val db: MyDatabase = DownloadUtils.getDb()
}
