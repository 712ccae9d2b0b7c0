/*
 * Serializes a number as a Long primitive named "kotlin.Long".
 */
package serialization.internal

import app.encoding.ValueEncoder
import app.serialization.SerializationStrategy
import common.base.EnumDescriptor
import common.base.PrimitiveKind

internal object LongSerializer : SerializationStrategy {
    override val descriptor: EnumDescriptor = PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)
    /**
     * Any Number is accepted and widened or truncated with toLong, so 2.7 becomes 2.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) = (value as Number).toLong().let {
        encoder.encodeLong(it)
    }
}
