/*
 * Writes an IntArray element by element, marking each index on the encoder before writing its int
 * value.
 */
package serialization.internal

import app.encoding.AbstractValueEncoder
import app.encoding.ElementEncoder
import app.serialization.SerializationStrategy

internal class IntArraySerializer(elementSerializer: SerializationStrategy) :
    ArraySerializerBase(elementSerializer) {
    override fun sizeOf(value: Any): Int = (value as IntArray).size

    override fun writeContent(encoder: ElementEncoder, value: Any, size: Int) {
        val content = value as IntArray
        // Loops to the given size, not content.size; a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (index in 0 until size) {
            val valueEncoder = encoder as AbstractValueEncoder
            valueEncoder.encodeElement(descriptor, index)
            valueEncoder.encodeInt(content[index])
        }
    }

    companion object {
        /**
         * Shared instance whose element serializer is IntSerializer.
         */
        @JvmField
        val INSTANCE = IntArraySerializer(IntSerializer)
    }
}
