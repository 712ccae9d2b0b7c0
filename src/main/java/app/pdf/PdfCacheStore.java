package app.pdf;

import java.util.concurrent.ConcurrentHashMap;

import app.closeable.CancellableScope;
import W5.C;

public final class PdfCacheStore {

    public C scope;
    /**
     * Concurrent map, so entries can be read and written from several threads without extra
     * locking.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public PdfCacheStore(FileCacheHelper fileCacheHelper, PageRenderCache pageRenderCache, CancellableScope cancellableScope) {}
}
