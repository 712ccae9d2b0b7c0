/*
 * Holds one static java.util.logging logger named okio.Okio, shared by all callers.
 */
package io.bytes;

import java.util.logging.Logger;

public abstract class OkioLog {
	public static final Logger logger = Logger.getLogger("okio.Okio");
}
