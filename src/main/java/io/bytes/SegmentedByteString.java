/*
 * Wraps a fixed array of byte strings as a random-access list, paired with an int trie;
 * BufferedSource.select takes this type as its options. Size and element lookups read the array
 * directly. The search methods turn away non-byte-string arguments before handing the rest to the
 * base list.
 */
package io.bytes;

import app.util.lists.ByteStringListBase;

import java.util.RandomAccess;

/**
 * Fixed list of byte strings together with a lookup trie.
 */
public final class SegmentedByteString extends ByteStringListBase implements RandomAccess {

	public final ByteString[] segments;
	public final int[] trie;

	public SegmentedByteString(ByteString[] segments, int[] trie) {
		this.segments = segments;
		this.trie = trie;
	}

	@Override
	public int getSize() {
		return segments.length;
	}

	public final ByteString[] getByteStrings$okio() {
		return segments;
	}

	@Override
	public final Object get(int index) {
		// An index outside 0 to segments.length minus one throws ArrayIndexOutOfBoundsException.
		return segments[index];
	}
	public final int[] getTrie$okio() {
		return trie;
	}

	// Only byte strings can be elements; anything else is answered directly.

	@Override
	public final boolean contains(Object o) {
		if (!(o instanceof ByteString)) return false;
		return super.contains((ByteString) o);
	}

	@Override
	public final int indexOf(Object o) {
		if (!(o instanceof ByteString)) return -1;
		return super.indexOf((ByteString) o);
	}

	@Override
	public final int lastIndexOf(Object o) {
		if (!(o instanceof ByteString)) return -1;
		return super.lastIndexOf((ByteString) o);
	}
}
