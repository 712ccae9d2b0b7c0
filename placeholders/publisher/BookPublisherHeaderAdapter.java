// Placeholder until BOOK brings publisher.BookPublisherHeaderAdapter (the publisher group's banner header)
package publisher;

public class BookPublisherHeaderAdapter {
    public Object getBookPublisherBannerTab() {
        return null;
    }
}
