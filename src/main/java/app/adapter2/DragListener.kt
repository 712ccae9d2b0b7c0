package app.adapter2

/**
 * The screen that owns an AlvinorGroupAdapter's drag: a row's drag handle starts the screen's
 * ItemTouchHelper drag (GroupTouchListener).
 */
interface DragListener
