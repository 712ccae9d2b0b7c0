package app.pdf

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import app.core.Utils2
import app.data.DataCallback
import app.events.Event
import app.events.EventListener
import app.events.Refreshable
import app.insets.InsetsListener
import app.install.InstallCallback
import app.layout.LayoutValue
import app.menu.MenuCallback
import app.menu.MenuState
import app.style.Weighted
import app.ui.Bounds
import app.ui.FileMetadata
import logging.Logger2
import app.ui.LoggingConfig
import com.bravemex.android.R
import com.squareup.picasso.Callback
import com.zendesk.func.ZFunc1
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.UUID

// kind selects which of the merged behaviours an instance performs
open class FileCacheHelper(val kind: Int) :
    Refreshable, EventListener, InsetsListener, Callback, InstallCallback, MenuCallback, DataCallback,
    ZFunc1<Any?, Any?> {

    companion object {

        /**
         * Each entry gets a fresh random UUID as its id, so entries for the same destination stay
         * distinct.
         */
        fun createBackStackEntry(context: Context, destination: NavDestination,
                                 arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: NavControllerViewModel): NavBackStackEntry {
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModel, id, null)
        }

        fun buildCacheFile(directory: File, fileName: String?, prefix: String?): File {
            // An empty or null suffix adds nothing, so the name is used as given.
            return File(directory, Utils2.newBuilderFromString(fileName).append(if (TextUtils.isEmpty(prefix)) "" else prefix).toString())
        }

        fun getCacheDirectory(context: Context, scope: String?): File? {
            val subDirectoryScope: String
            // A non-empty scope becomes a subdirectory with a trailing separator; an empty scope
            // uses the base cache folder.
            subDirectoryScope = if (!TextUtils.isEmpty(scope)) Utils2.newBuilderFromString(scope).append(File.separator).toString() else ""
            val directory = File(context.cacheDir.absolutePath + File.separator + "belvedere-data-v2" + File.separator + subDirectoryScope)

            // mkdirs can fail, so the directory is checked again below and null is returned when
            // it still does not exist.
            if (!directory.isDirectory) {
                directory.mkdirs()
            }

            return if (directory.isDirectory) {
                directory
            } else {
                null
            }
        }

        fun createCacheFile(context: Context, data: Uri, userId: String?): File? {
            // A non-empty userId gives a per-user folder "user/<userId>"; otherwise files share
            // the "media" folder.
            val subDirectoryScope: String = if (!TextUtils.isEmpty(userId)) {
                Utils2.appendTwoToBuilder(StringBuilder("user"), File.separator, userId)
            } else {
                "media"
            }

            val cacheDirectory = getCacheDirectory(context, subDirectoryScope)

            if (cacheDirectory == null) {
                Logger2.warn("Error creating cache directory")
                return null
            } else {
                // Only content and file URIs can supply a name; any other scheme leaves it empty
                // and falls through to a generated one.
                var fileName: String? = ""

                val scheme = data.scheme

                if ("content" == scheme) {
                    val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
                    val cursor = context.contentResolver.query(data, projection, null, null, null)
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = toFileName(cursor.getString(0))
                        }
                    } finally {
                        cursor?.close()
                    }
                } else if ("file" == scheme) {
                    fileName = toFileName(data.lastPathSegment)
                }

                var extension: String? = null

                // With no usable name, a timestamp name is generated at millisecond precision, and
                // only then is an extension derived.
                if (TextUtils.isEmpty(fileName)) {
                    val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)
                    fileName = "attachment_" + sdf.format(Date(System.currentTimeMillis()))

                    val mime = MimeTypeMap.getSingleton()
                    val scheme = data.scheme
                    if ("content" == scheme) {
                        val mimeType = context.contentResolver.getType(data)
                        extension = mime.getExtensionFromMimeType(mimeType)
                        extension = ".$extension"
                    } else if ("file" == scheme) {
                        val fullPath = data.lastPathSegment!!
                        val lastDot = fullPath.lastIndexOf(".")
                        // The text after the last dot becomes the extension, e.g. "scan.pdf" gives
                        // ".pdf"; with no dot it is ".tmp".
                        extension = if (lastDot != -1) {
                            fullPath.substring(lastDot + 1, fullPath.length)
                        } else {
                            "tmp"
                        }
                        extension = ".$extension"
                    } else {
                        extension = ".tmp"
                    }
                }

                // A file that kept its own name gets no suffix, since the extension stays null in
                // that case.
                return buildCacheFile(cacheDirectory, fileName, extension)
            }
        }

        /**
         * Keeps only the final path component, so "a/b/c.txt" becomes "c.txt"; "." and ".." become
         * empty, which forces a generated name.
         */
        private fun toFileName(name: String?): String? {
            if (name == null) {
                return null
            }
            val baseName = File(name).name
            return if (baseName == "." || baseName == "..") "" else baseName
        }

        fun getShareUri(context: Context, file: File): Uri? {
            // The provider authority is the package name followed by the suffix from resources.
            val authority = context.getString(R.string.belvedere_sdk_fpa_suffix_v2)
            val authorityBuilder = String.format(Locale.US, "%s%s", context.packageName, authority)

            val fileUri: Uri
            try {
                fileUri = FileProvider.getUriForFile(context, authorityBuilder, file)
            } catch (e: IllegalArgumentException) {
                val message = String.format(Locale.US, "The selected file can't be shared %s", file.toString())
                if ((Logger2.logger as LoggingConfig).enabled) {
                    Log.e("Belvedere", message)
                }
                return null
            } catch (ex: NullPointerException) {
                val message = String.format(Locale.US, "=====================\nFileProvider failed to retrieve file uri. There might be an issue with the FileProvider \nPlease make sure that manifest-merger is working, and that you have defined the applicationId (package name) in the build.gradle\nManifest merger: http://tools.android.com/tech-docs/new-build-system/user-guide/manifest-merger\nIf your are not able to use gradle or the manifest merger, please add the following to your AndroidManifest.xml:\n        <provider\n            android:name=\"com.zendesk.belvedere.BelvedereFileProvider\"\n            android:authorities=\"\${applicationId}%s\"\n            android:exported=\"false\"\n            android:grantUriPermissions=\"true\">\n            <meta-data\n                android:name=\"android.support.FILE_PROVIDER_PATHS\"\n                android:resource=\"@xml/belvedere_attachment_storage_v2\" />\n        </provider>\n=====================", authorityBuilder)
                Log.e("Belvedere", message, ex)
                Logger2.error(message, ex)
                throw RuntimeException("Please specify your application id")
            }

            return fileUri
        }

        fun queryFileMetadata(context: Context, uri: Uri): FileMetadata {
            // Size stays -1 and name and type stay empty when the URI is not a content URI or the
            // cursor has no row.
            var size: Long = -1
            var contentType: String? = ""
            var fileName: String? = ""

            val scheme = uri.scheme
            if ("content" == scheme) {
                val projection = arrayOf(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME)
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(uri, projection, null, null, null)
                contentType = contentResolver.getType(uri)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor?.close()
                }
            }
            // Width and height are always -1 here; no image dimensions are read.
            val height: Long = -1
            val width: Long = -1
            return FileMetadata(null, uri, uri, fileName, contentType, size, width, height)
        }
    }

    /**
     * Creates a kind 8 instance; neither layout value is stored.
     */
    constructor(first: LayoutValue, second: LayoutValue) : this(8) {
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    private fun ignoreSuccess() {
    }

    private fun ignoreError(e: Exception) {
    }

    private fun ignoreFailure(e: Exception) {
    }

    private fun ignoreResult(data: Serializable?, code: Int) {
    }

    private fun ignoreDiagnostic() {
    }

    private fun ignoreRefresh() {
    }

    override fun onMenuClosed(menu: MenuState, allMenusAreClosing: Boolean) {
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    override fun onMenuOpened(menu: MenuState): Boolean {
        return false
    }

    /**
     * The insets are added onto the bounds in place, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(request: View, width: WindowInsetsCompat, height: Bounds): WindowInsetsCompat {
        height.bottom += width.systemWindowInsetBottom
        // Layout direction 1 is right-to-left, where start is the right edge, so the left and
        // right insets swap before relative padding is set.
        val isRtl = request.layoutDirection == 1
        val insetLeft = width.systemWindowInsetLeft
        val insetRight = width.systemWindowInsetRight
        height.left += if (isRtl) insetRight else insetLeft
        height.right += if (isRtl) insetLeft else insetRight
        request.setPaddingRelative(height.left, height.top, height.right, height.bottom)
        return width
    }

    override fun onEvent(event: Event) {
    }

    /**
     * Kind 11 ignores results; other kinds log them.
     */
    override fun onResult(data: Serializable?, code: Int) {
        when (kind) {
            11 -> {
            }
            else -> {
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 log as errors with data cast to Throwable, so data must be a
                // Throwable or null for them; unknown codes log an empty message.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    override fun onDiagnostic() {
        when (kind) {
            11 -> {
            }
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    open fun getFactor(x: Float, y: Float): Float {
        return 1.0f
    }

    /**
     * Both branches copy length bytes from offset. With 4 bytes, offset 2 and length 4, kind 19
     * pads to [b2, b3, 0, 0] while the other branch throws.
     */
    open fun copyBytes(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return when (kind) {
            19 -> Arrays.copyOfRange(bytes, offset, length + offset)
            else -> {
                val copy = ByteArray(length)
                System.arraycopy(bytes, offset, copy, 0, length)
                copy
            }
        }
    }

    /**
     * Kind 2 reports every pair as changed; other kinds require first to be non-null.
     */
    open fun isChanged(first: Any?, second: Any?): Boolean {
        return when (kind) {
            2 -> true
            else -> first!! != second
        }
    }

    override fun onError(e: Exception?) {
        val kind = this.kind
    }

    override fun onSuccess() {
        val kind = this.kind
    }

    /**
     * The item must be Weighted, otherwise the cast throws ClassCastException; isItalic below has
     * the same rule.
     */
    open fun getWeight(item: Any?): Int {
        return (item as Weighted).weight
    }

    open fun isItalic(item: Any?): Boolean {
        return (item as Weighted).italic
    }

    override fun refresh() {
    }
}
