/*
 * A LoadParams whose key is the value passed at construction; getKey returns it unchanged, even
 * when it is null.
 */
package app.data.paging;

public final class KeyedLoadParams extends LoadParams {
    public final Object key;

    public KeyedLoadParams(int loadSize, boolean placeholdersEnabled, Object key) {
        super(loadSize, placeholdersEnabled);
        this.key = key;
    }

    @Override // app.data.paging.LoadParams
    public Object getKey() {
        return this.key;
    }
}
