/*
 * Holds a coroutine scope and a thread-safe map from Integer keys to Jobs; the scope is the only
 * constructor argument it keeps.
 */
package app.pdf;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PdfCacheStore {

    public CoroutineScope scope;
    public final ConcurrentHashMap<Integer, Job> cache = new ConcurrentHashMap<>();

    public PdfCacheStore(FileCacheHelper fileCacheHelper, PageRenderCache pageRenderCache, CoroutineScope scope) {
        this.scope = scope;
    }
}
