/*
 * Holds a NewspaperService supplied through constructor injection.
 */
package api.newspaper

import javax.inject.Inject

class NewspaperServiceHolder @Inject constructor(
    val newspaperService: NewspaperService
)
