package util

/** A cover's reported width in px, or 300 when the server sent none. */
fun Double.widthOrDefault(): Int = if (this > 0) toInt() else 300

/** A cover's reported height in px, or 400 when the server sent none. */
fun Double.heightOrDefault(): Int = if (this > 0) toInt() else 400
