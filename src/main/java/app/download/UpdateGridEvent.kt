package app.download

/** Posted on the EventBus when the grids must be laid out again. */
class UpdateGridEvent
