/*
 * Buffered write side of a byte stream. Each write returns the sink so calls can chain, and the
 * interface adds the Sink and writable-channel contracts.
 */
package io.bytes;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
	Buffer getBuffer();

	BufferedSink emit();

	BufferedSink emitCompleteSegments();

	OutputStream outputStream();

	BufferedSink write(ByteString byteString);

	BufferedSink write(byte[] source);

	/**
	 * The offset comes first and the array second, unlike the common array, offset, count order.
	 */
	BufferedSink writeRange(int offset, byte[] source, int byteCount);

	BufferedSink writeDecimalLong(long v);

	BufferedSink writeHexadecimalUnsignedLong(long v);

	long writeAll(Source source);

	/**
	 * beginIndex and endIndex bound the characters of string that are taken, and they are given
	 * before the string.
	 */
	BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

	BufferedSink writeByte(int b);

	BufferedSink writeShort(int s);

	BufferedSink writeInt(int i);

	BufferedSink writeIntLe(int i);

	BufferedSink writeUtf8(String string);

	@Override
	void flush();
}
