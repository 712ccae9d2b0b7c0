package action

import java.util.Date

/** Told the date a paged screen now shows. */
interface ActionHandler {
    fun setCurrentDate(date: Date)
}
