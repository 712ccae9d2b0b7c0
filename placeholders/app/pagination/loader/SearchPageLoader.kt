// Placeholder until HOME brings app/pagination/loader/SearchPageLoader.kt
package app.pagination.loader

class SearchPageLoader(val getHeader: (Any?) -> Any?)
