package alvinor

import action.Action

/** The screen is shown again: reload the current page. */
object ResumeAction : Action
