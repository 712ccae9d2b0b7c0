package app.library.data

import android.content.Context

/**
 * The library's server data (through [api]) for the screens that list downloaded editions.
 */
class AppDataManagerFactory(val api: LibraryApi, val context: Context)
