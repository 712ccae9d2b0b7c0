/*
 * Provides a Picasso image-load callback whose success and error handlers do nothing, along with
 * open helpers for copying a byte range and testing whether two values differ; the branch each
 * helper takes depends on kind.
 */
package app.pdf

import com.squareup.picasso.Callback
import java.util.Arrays

// kind selects which of the merged behaviours an instance performs
open class FileCacheHelper(val kind: Int) : Callback {

    private fun ignoreSuccess() {
    }

    private fun ignoreError(e: Exception) {
    }

    private fun ignoreFailure(e: Exception) {
    }

    open fun getFactor(x: Float, y: Float): Float {
        return 1.0f
    }

    /**
     * Both branches return a new array of length bytes read from offset, e.g. offset 2 and length
     * 3 give bytes[2], bytes[3] and bytes[4].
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
     * When kind is 2 every pair counts as changed; otherwise a null first throws
     * NullPointerException.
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
}
