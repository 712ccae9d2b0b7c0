/*
 * getBuffer returns the live internal array, not a copy, and only its first size() bytes hold
 * written data.
 */
package io

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {

    fun getBuffer(): ByteArray = buf
}
