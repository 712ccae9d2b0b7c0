// Placeholder until LIB brings app/library3/LibraryDownloadAdapter (missing class)
package app.library3

import android.content.Context

class LibraryDownloadAdapter(val context: Context)
