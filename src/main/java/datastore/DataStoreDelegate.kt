/*
 * Property delegate that lazily builds one Preferences DataStore per delegate instance on first
 * access and returns that same store afterwards. It builds the store with the application context,
 * so it does not keep the caller's Context. The migrations factory is invoked only once, at
 * creation. The backing file comes from fileName through preferencesDataStoreFile.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

public class DataStoreDelegate(
    private val fileName: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: @JvmSuppressWildcards (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    /**
     * Volatile lets the unlocked fast-path read at the return see a fully published store without
     * taking the lock.
     */
    @Volatile
    private var dataStore: DataStore<Preferences>? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        return dataStore ?: synchronized(lock) {
            // The check is repeated inside the lock because another thread may have created the
            // store while this one waited.
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext

                dataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(fileName) }
                )
            }
            // This cannot be null here, because the branch above has just assigned it or another
            // thread set it under the same lock.
            dataStore!!
        }
    }
}
