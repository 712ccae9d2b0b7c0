// Placeholder until P2 brings com/bravemex/net/ApiConsumer.kt
package com.bravemex.net;

public final class ApiConsumer {
    public static void wishlistBook(String bookId, boolean is) {
    }

    public static void wishlistNewspaper(String newspaperId, boolean is) {
    }

    public static void wishlistZine(String zineId, boolean is) {
    }
}
