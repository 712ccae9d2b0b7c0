package app.pdf

/**
 * 目录项数据类
 */
data class PdfOutlineItem(
    val title: String,
    val pageNumber: Int?,
    val children: List<PdfOutlineItem>
)
