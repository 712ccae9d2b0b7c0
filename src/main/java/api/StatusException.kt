/*
 * ErrorInfo carrying an integer status alongside the message it passes up.
 */
package api

import errors.ErrorInfo

class StatusException(
    val status: Int,
    message: String
) : ErrorInfo(
    message
)
