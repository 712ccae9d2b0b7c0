package app.task;

/** What BitmapTask decodes from; BitmapDecoder is the one kind there is. */
public interface BitmapSource {
}
