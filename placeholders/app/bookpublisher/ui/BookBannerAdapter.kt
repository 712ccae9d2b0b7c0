// Placeholder until P2 brings app/bookpublisher/ui/BookBannerAdapter.kt
package app.bookpublisher.ui

class BookBannerAdapter
