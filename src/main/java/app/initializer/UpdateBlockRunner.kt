/*
 * Holds a suspend block and its input, and runs the block on demand.
 */
package app.initializer

class UpdateBlockRunner(
    val block: suspend (Any?) -> Any?,
    private val input: Any?
)  {
    suspend fun run() = block(input)
}
