/*
 * Base type for load requests. The load size and placeholder flag are fixed at construction, and
 * each subclass decides what getKey returns.
 */
package app.data.paging;

public abstract class LoadParams {
    public final int loadSize;
    public final boolean placeholdersEnabled;

    public abstract Object getKey();

    public LoadParams(int loadSize, boolean placeholdersEnabled) {
        this.loadSize = loadSize;
        this.placeholdersEnabled = placeholdersEnabled;
    }

    public final int getLoadSize() {
        return this.loadSize;
    }

    public final boolean getPlaceholdersEnabled() {
        return this.placeholdersEnabled;
    }
}
