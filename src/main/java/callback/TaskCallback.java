package callback;

/** Told when a background task starts and what it produced. */
public interface TaskCallback {
    void onPreExecute();

    void onPostExecute(Object result);
}
