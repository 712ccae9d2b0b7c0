package app.timeline

/** The zine timeline's fixed top categories (the bottom bar's Umum, Publik, Kampus, Sekolah). */
enum class ZineCategory(val catId: Int) {
    GENERAL(1400),
    PUBLICITY(1401),
    CAMPUS(1403),
    SCHOOL(2420)
}
