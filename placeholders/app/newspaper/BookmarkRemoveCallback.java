// Placeholder until NEWS brings app/newspaper/BookmarkRemoveCallback.java
package app.newspaper;

import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;

public class BookmarkRemoveCallback implements ApiTask.ApiTaskInterface {
    public BookmarkRemoveCallback(BookmarkAdapter adapter, NewspaperBookmark bookmark) {
    }

    @Override
    public void onMyApiResult(String tagName, String result) {
    }

    @Override
    public void onMyApiError(String tagName, String errMsg) {
    }
}
