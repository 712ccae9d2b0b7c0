package alvinor

import action.Action

/** Load the list again from its first page. */
object RefreshAction : Action
