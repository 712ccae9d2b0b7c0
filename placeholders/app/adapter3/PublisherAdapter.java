// Placeholder until BOOK brings app/adapter3/PublisherAdapter.kt
package app.adapter3;

public class PublisherAdapter {
    public PublisherAdapter(ClickListenerHolder clickListener) {
    }
}
