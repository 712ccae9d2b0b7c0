/*
 * Two 64-entry base64 alphabets as byte arrays, indexed by 6-bit value. They agree on indexes 0 to
 * 61 and differ only at 62 and 63.
 */
package io.bytes;

import app.initializer.LibraryTypeNames;

/** Standard and URL-safe base64 alphabets. */
public abstract class Base64Tables {

    /**
     * Standard alphabet, using '+' and '/'.
     */
    public static final byte[] BASE64 =
            LibraryTypeNames.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getData$okio();

    /**
     * URL-safe alphabet, using '-' and '_'.
     */
    public static final byte[] BASE64_URL_SAFE =
            LibraryTypeNames.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").getData$okio();

    /**
     * Returns the shared array itself, not a copy, so a write through it changes the table for
     * every user.
     */
    public static byte[] getBASE64() {
        return BASE64;
    }

    public static byte[] getBASE64_URL_SAFE() {
        return BASE64_URL_SAFE;
    }
}
