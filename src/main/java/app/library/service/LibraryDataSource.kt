package app.library.service

/** Where the download catalogue's publishers come from (LibraryRepository reads them from the server). */
interface LibraryDataSource
