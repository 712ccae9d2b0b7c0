/*
 * Holds one bookmark list entry and compares it by content: two rows with the same depth, title
 * and page number are equal and hash alike.
 */
package app.pdf

class BookmarkRow(
    val depth: Int,
    val title: String,
    val pageNumber: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BookmarkRow) {
            return false
        }
        val row = other
        return this.title == row.title &&
                this.pageNumber == row.pageNumber &&
                this.depth == row.depth
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        val pageNumResult = this.pageNumber?.hashCode() ?: 0
        // Folds in the title, then the page number (null counts as 0), then the depth, multiplying
        // by 31 between steps, so it uses the same fields that equals compares.
        return (31 * (result * 31 + pageNumResult)) + this.depth
    }

    override fun toString(): String {
        return "PdfBookmarkRow(title=${this.title}, pageNumber=${this.pageNumber}, depth=${this.depth})"
    }
}
