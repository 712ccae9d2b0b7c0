/*
 * Wraps a serializer but throws IllegalStateException with "unsupported" from both serialize and
 * the descriptor getter.
 */
package serialization.internal

import app.encoding.ValueEncoder
import app.serialization.SerializationStrategy
import common.base.EnumDescriptor

internal class UnsupportedSerializer(val serializer: SerializationStrategy) : Serializer {
    override fun serialize(encoder: ValueEncoder, value: Any) {
        error("unsupported")
    }

    /**
     * Even reading the descriptor throws.
     */
    override val descriptor: EnumDescriptor
        get() = error("unsupported")
}
