/*
 * Implements a FileHandle over either a RandomAccessFile (kind 0) or a FileChannel (any other
 * kind). Each public operation dispatches on kind and casts file, so a mismatched kind throws
 * ClassCastException. The private helpers are synchronized on the handle, so a seek or position
 * change and the reads that follow it cannot interleave with another call on the same handle.
 */
package io.bytes

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

internal class PlatformFileHandle(
    mustWriteAccess: Boolean,
    private val file: Closeable,
    private val kind: Int,
) : FileHandle(mustWriteAccess) {

    override fun computeSize(): Long {
        return when (kind) {
            0 -> sizeRandomAccessFile()
            else -> sizeFileChannel()
        }
    }

    override fun onClose() {
        when (kind) {
            0 -> closeRandomAccessFile()
            else -> closeFileChannel()
        }
    }

    override fun readAt(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        return when (kind) {
            0 -> readRandomAccessFile(fileOffset, array, arrayOffset, byteCount)
            else -> readFileChannel(fileOffset, array, arrayOffset, byteCount)
        }
    }

    @Synchronized
    private fun sizeRandomAccessFile(): Long {
        return (file as RandomAccessFile).length()
    }

    @Synchronized
    private fun sizeFileChannel(): Long {
        return (file as FileChannel).size()
    }

    @Synchronized
    private fun closeRandomAccessFile() {
        (file as RandomAccessFile).close()
    }

    @Synchronized
    private fun closeFileChannel() {
        (file as FileChannel).close()
    }

    @Synchronized
    private fun readRandomAccessFile(
        fileOffset: Long,
        array: ByteArray,
        arrayOffset: Int,
        byteCount: Int,
    ): Int {
        val raf = file as RandomAccessFile
        // Seeking moves the file's shared pointer, so each read starts from fileOffset.
        raf.seek(fileOffset)
        var total = 0
        while (total < byteCount) {
            val n = raf.read(array, arrayOffset, byteCount - total)
            if (n == -1) {
                // It returns -1 only when end of file comes before any byte; otherwise it returns
                // the partial count.
                if (total == 0) return -1
                break
            }
            total += n
        }
        return total
    }

    @Synchronized
    private fun readFileChannel(
        fileOffset: Long,
        array: ByteArray,
        arrayOffset: Int,
        byteCount: Int,
    ): Int {
        val channel = file as FileChannel
        channel.position(fileOffset)
        // The wrapped buffer is bounded to byteCount bytes from arrayOffset, and each channel read
        // advances its position, so successive reads continue where the last stopped.
        val buffer = ByteBuffer.wrap(array, arrayOffset, byteCount)
        var total = 0
        while (total < byteCount) {
            val n = channel.read(buffer)
            if (n == -1) {
                // For example, if 100 bytes are requested with 30 left, the first read gives 30
                // and the next gives -1, so 30 is returned.
                if (total == 0) return -1
                break
            }
            total += n
        }
        return total
    }
}
