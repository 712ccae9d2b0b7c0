package librarydownload

/**
 * The screen a downloads-tab adapter (app.library3.LibraryDownloadAdapter) belongs to; the
 * adapter opens and queues editions itself.
 */
interface ActionHandler
