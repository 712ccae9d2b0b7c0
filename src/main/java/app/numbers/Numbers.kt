package app.numbers

/** A size read from the server as a float, 0 when absent. */
fun Double?.toFloatValue(): Float = this?.toFloat() ?: 0f

fun Double?.toFloatOrZero(): Float = this?.toFloat() ?: 0f
