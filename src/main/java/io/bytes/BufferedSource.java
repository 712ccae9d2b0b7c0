/*
 * Buffered read side of a byte stream. It combines Source with a readable channel and exposes its
 * buffer, fixed-width and text reads, searches, a peek view and stream adapters.
 */
package io.bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
	Buffer getBuffer();

	Buffer buffer();

	boolean exhausted();

	/**
	 * require signals too few available bytes by throwing EOFException. request signals the same
	 * condition by returning false.
	 */
	void require(long byteCount) throws EOFException;

	boolean request(long byteCount);

	byte readByte();

	short readShort() throws EOFException;

	int readInt();

	/**
	 * Matches the upcoming bytes against the byte strings held in a SegmentedByteString, using the
	 * trie stored with them.
	 */
	int select(SegmentedByteString options);

	long readLong() throws EOFException;

	long readDecimalLong() throws EOFException;

	long readHexadecimalUnsignedLong() throws EOFException;

	void skip(long byteCount);

	ByteString readByteString();

	ByteString readByteStringOfLength(long byteCount);

	byte[] readByteArray();

	/**
	 * Fills the whole array or throws EOFException, unlike the plain reads that return what they
	 * got.
	 */
	void readFully(byte[] sink) throws EOFException;

	void readFullyBuffer(Buffer sink, long byteCount) throws EOFException;

	long readAll(BufferedSink sink);

	String readString(Charset charset);

	String readUtf8();

	String readUtf8(long byteCount);

	int readIntLe();

	long readLongLe() throws EOFException;

	long indexOf(ByteString byteString);

	PeekSource peek();

	boolean rangeEquals(long offset, ByteString byteString);

	long indexOfElement(ByteString targetBytes);

	InputStream inputStream();
}
