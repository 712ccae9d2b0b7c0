// Placeholder until P2 brings app/newspaper/BookmarkAdapter.java
package app.newspaper;

public class BookmarkAdapter {
}
