package app.adapter2

/**
 * The screen that takes an AlvinorGroupAdapter row's delete and edit taps (GroupActionListener).
 */
interface AlvinorGroupActionListener
