/*
 * Serializes a number as an Int primitive named "kotlin.Int".
 */
package serialization.internal

import app.encoding.ValueEncoder
import app.serialization.SerializationStrategy
import common.base.EnumDescriptor
import common.base.PrimitiveKind

internal object IntSerializer : SerializationStrategy {
    override val descriptor: EnumDescriptor = PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT)
    /**
     * Any Number is accepted and converted with toInt, so 3.9 is written as 3.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) = (value as Number).toInt()
        .let { encoder.encodeInt(it) }
}
