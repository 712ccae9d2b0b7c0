/*
 * An IOException whose message joins the file, then an optional other file after an arrow, then an
 * optional reason after a colon, as in "a -> b: reason".
 */
package io

import java.io.File
import java.io.IOException

open class FileOperationException(
        val file: File,
        val other: File?,
        val reason: String?
) : IOException(buildString {
        append(file.toString())
    if (other != null) {
        append(" -> $other")
    }
    if (reason != null) {
        append(": $reason")
    }
})
