package app.pdf.bookmark

/**
 * The member's page bookmarks of one edition as the server sends them: 1-based page numbers.
 */
class PdfBookmarkHolder(val bookmark: List<Int>?)
