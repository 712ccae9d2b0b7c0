package app.reader;

/** Told when a page view has drawn its page. */
public interface PageCallback {
    void onPageDrawn(int page);
}
