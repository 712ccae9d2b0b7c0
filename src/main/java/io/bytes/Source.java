/*
 * Byte-stream input contract: read takes bytes into a Buffer and returns a long, with a timeout.
 */
package io.bytes;

import java.io.Closeable;

public interface Source extends Closeable {
	long read(Buffer sink, long byteCount);

	Timeout timeout();
}
