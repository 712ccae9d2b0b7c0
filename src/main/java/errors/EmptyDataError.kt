package errors

/** Nothing to show: the member has no loans and no queue, so there is no footer to load. */
class EmptyDataError : Exception("Data kosong")
