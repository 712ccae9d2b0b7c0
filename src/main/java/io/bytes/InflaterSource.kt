package io.bytes

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * A source that uses [Inflater] to decompress data read from another source.
 */
public class InflaterSource internal constructor(
    private val source: BufferedSource,
    private val inflater: Inflater,
) : Source {
    /**
     * Bytes of the source's head segment given to the inflater and not yet skipped from the
     * source.
     */
    private var bufferBytesRemaining = 0
    private var closed: Boolean = false

    @Throws(IOException::class)
    public override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        var s = byteCount
        // Running out of bytes unpacking our current _chunk_ of data is not automatically a problem.
        // This can happen if the chunk spans a boundary between a `source` and a `Buffer`, or the
        // earlier half of a large source is unpacked before the second half has been transferred.
        // Only return -1 when the inflater says it ends.
        while (true) {
            val bytesRead = readOrInflate(sink, s)
            if (bytesRead > 0L) return bytesRead
            // Zero bytes with the inflater finished or awaiting a dictionary is end of stream.
            // Otherwise it needs input, and the next pass refills it.
            if (inflater.finished() || inflater.needsDictionary()) return -1L
            // Input ran out before the inflater reached the end of the compressed stream.
            if (source.exhausted()) throw EOFException("source exhausted prematurely")
        }
    }

    @Throws(IOException::class)
    fun readOrInflate(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        var s = byteCount
        require(s >= 0L) { "byteCount < 0: $s" }
        check(!closed) { "closed" }
        if (s == 0L) return 0L
        try {
            // Inflates straight into the sink's tail segment.
            val sinkTail = sink.writableSegment(1)
            // Capped at the segment's free space. For example, limit 8000 allows at most 192
            // bytes.
            val toRead =
                minOf(s, (8192 - sinkTail.limit).toLong()).toInt()

            // Input is set one segment at a time, only after the inflater has consumed all earlier
            // input.
            if (inflater.needsInput() && !source.exhausted()) {
                // Prime inflater with current data in source.
                val head = checkNotNull(source.buffer.head)

                bufferBytesRemaining = head.limit - head.pos
                inflater.setInput(head.data, head.pos, bufferBytesRemaining)
            }

            // Consume data from inflater into the buffer's writable segment.
            val bytesInflated = inflater.inflate(sinkTail.data, sinkTail.limit, toRead)

            // Release consumed buffered data to source.
            if (bufferBytesRemaining != 0) {
                // Example: 100 bytes given and 40 still remaining means 60 are skipped from the
                // source, leaving 40 outstanding.
                val bytesConsumed = bufferBytesRemaining - inflater.remaining
                bufferBytesRemaining -= bytesConsumed
                source.skip(bytesConsumed.toLong())
            }
            if (bytesInflated > 0) {
                sinkTail.limit += bytesInflated
                sink.size += bytesInflated.toLong()
                return bytesInflated.toLong()
            }
            // An empty tail segment is popped so the sink holds no empty segments.
            if (sinkTail.pos == sinkTail.limit) {
                // We allocated a tail segment, but didn't end up needing it. Recycle!
                sink.head = sinkTail.pop()
                SegmentPool.recycle(sinkTail)
            }
            return 0L
        } catch (e: DataFormatException) {
            // Corrupt compressed data surfaces as an IOException.
            throw IOException(e)
        }
    }

    override fun timeout(): Timeout = source.timeout()

    public override fun close() {
        if (closed) return
        // Ends the inflater's native resources first. closed is set before source.close, so a
        // throwing source close still leaves this marked closed.
        inflater.end()
        closed = true
        source.close()
    }
}
