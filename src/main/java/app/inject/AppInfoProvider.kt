/*
 * Supplies the default locale and a version check as Singles for AppInfoSource.
 */
package app.inject

import android.content.Context
import app.config.ConfigApi
import app.data.remote.AppInfoSource
import app.util2.Resource
import rx.RxUtils
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import network.api.VersionApi

class AppInfoProvider @Inject constructor(
    private val configService: ConfigApi,
    private val versionService: VersionApi,
    context: Context
) : RxUtils(0), AppInfoSource {

    override fun getLocale(): Single<Locale> {
        // The locale is read when getLocale is called, not when the Single is subscribed.
        return Single.just(Locale.getDefault())
    }

    override fun getVersion(): Single<Resource<*>> {
        // Passes a fixed argument to checkVersion.
        return versionService.checkVersion("122").observeOnMain().withRetry()
    }
}
