/*
 * Holds at most one open document and serializes every use of it through a single coroutine mutex,
 * so opening, closing and page work never overlap. open stores the document only after any needed
 * password is accepted. runWithPage and withDocument return null instead of throwing when nothing
 * is open, the index is out of range, or the block fails. Callers open first and close afterwards
 * to release the native document.
 */
package app.pdf

import android.util.Log
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Page
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PdfDocumentManager {
    private var document: Document? = null
    private val mutex = Mutex()

    suspend fun open(path: String, password: String?): Boolean = mutex.withLock {
        try {
            val doc = Document.openDocument(path)
            // A protected document with no password or a wrong one is destroyed at once, and open
            // reports false without touching the stored document.
            if (doc.needsPassword() && (password == null || !doc.authenticatePassword(password))) {
                doc.destroy()
                return@withLock false
            }
            document = doc
            true
        } catch (e: Exception) {
            Log.e("PdfDocumentManager", "Failed to open document at path: $path", e)
            false
        }
    }

    suspend fun close() = mutex.withLock {
        document?.destroy()
        document = null
    }

    suspend fun <T> runWithPage(pageIndex: Int, block: (Page) -> T): T? = mutex.withLock {
        val doc = document ?: run {
            Log.e("PdfDocumentManager", "runWithPage failed: native Document pointer is null")
            return@withLock null
        }
        
        val count = doc.countPages()
        if (pageIndex < 0 || pageIndex >= count) {
            Log.e("PdfDocumentManager", "runWithPage failed: pageIndex=$pageIndex is out of bounds (total page count=$count)")
            return@withLock null
        }
        
        // A loadPage failure is logged and turns into a null result before block ever runs.
        val page = try {
            doc.loadPage(pageIndex)
        } catch (e: Exception) {
            Log.e("PdfDocumentManager", "runWithPage loadPage failed for pageIndex=$pageIndex", e)
            null
        } ?: return@withLock null
        
        // The page is destroyed in finally whether block returns or throws. A block that throws
        // and a block that returns null both yield null.
        var result: T? = null
        try {
            result = block(page)
        } catch (e: Exception) {
            Log.e("PdfDocumentManager", "Error executing page block for pageIndex=$pageIndex", e)
        } finally {
            try { page.destroy() } catch (e: Exception) { e.printStackTrace() }
        }
        result
    }

    /**
     * Runs block on the open document under the lock; null if none is open, pageIndex is outside
     * 0 until countPages, or block throws.
     */
    suspend fun <T> withDocument(pageIndex: Int, block: (Document) -> T): T? = mutex.withLock {
        // pageIndex only guards the call and labels the log message; block receives the whole
        // document.
        val doc = document ?: return@withLock null
        if (pageIndex < 0 || pageIndex >= doc.countPages()) return@withLock null
        try {
            block(doc)
        } catch (e: Exception) {
            Log.e("PdfDocumentManager", "Error executing document block for pageIndex=$pageIndex", e)
            null
        }
    }

    /**
     * Only the read of the field is locked, and the lock is released once the reference is
     * returned.
     */
    suspend fun getDocument(): Document? = mutex.withLock {
        document
    }
}
