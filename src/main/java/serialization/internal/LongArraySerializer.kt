/*
 * Writes a LongArray element by element, marking each index on the encoder before writing its long
 * value.
 */
package serialization.internal

import app.encoding.AbstractValueEncoder
import app.encoding.ElementEncoder
import app.serialization.SerializationStrategy

internal class LongArraySerializer(elementSerializer: SerializationStrategy) :
    ArraySerializerBase(elementSerializer) {
    override fun sizeOf(value: Any): Int = (value as LongArray).size

    override fun writeContent(encoder: ElementEncoder, value: Any, size: Int) {
        val content = value as LongArray
        // Loops to the given size, not content.size; a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (index in 0 until size) {
            val valueEncoder = encoder as AbstractValueEncoder
            valueEncoder.encodeElement(descriptor, index)
            valueEncoder.encodeLong(content[index])
        }
    }

    companion object {
        /**
         * Shared instance whose element serializer is LongSerializer.
         */
        @JvmField
        val INSTANCE = LongArraySerializer(LongSerializer)
    }
}
