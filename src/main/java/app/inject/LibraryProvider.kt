/*
 * Repository holding a nullable database handle that is read once from DownloadUtils at
 * construction and never refreshed here.
 */
package app.inject

import app.core3.DownloadUtils
import app.data.remote.LibraryRepository
import app.library.data.AppDataManagerFactory
import com.bravemex.db.MyDatabase
import rx.RxUtils
import javax.inject.Inject

class LibraryProvider @Inject
constructor(libraryApiData: AppDataManagerFactory) : RxUtils(0), LibraryRepository {

    var db: MyDatabase? = DownloadUtils.getDb()

}
