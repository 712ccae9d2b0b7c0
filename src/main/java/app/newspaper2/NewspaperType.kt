package app.newspaper2

/** The revamp newspaper list a tab shows; its ordinal travels as the fragment's "newspaper_type". */
enum class NewspaperType {
    SUBSCRIBED,
    TIMELINE,
    FAVOURITE
}
