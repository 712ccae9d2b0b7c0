package action

/**
 * Something a screen asks its view model to do.
 */
interface Action
