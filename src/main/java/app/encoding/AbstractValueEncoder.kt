/*
 * Funnels every scalar encode call into the one abstract encodeValue, so a subclass only stores
 * the values and supplies the serializer registry. Structured values go back through their
 * serializer, which calls this encoder again for each part.
 */
package app.encoding

import app.modules.SerializerRegistry
import app.serialization.SerializerBase
import common.base.EnumDescriptor

internal abstract class AbstractValueEncoder : ValueEncoder, ElementEncoder {
    abstract override val serializersModule: SerializerRegistry

    abstract fun encodeValue(value: Any)
    abstract fun encodeElement(descriptor: EnumDescriptor, index: Int)

    /**
     * Passes this encoder to the serializer as its target, so nested values also end up in
     * encodeValue.
     */
    open fun encodeSerializableValue(serializer: SerializerBase, value: Any?) {
        serializer.serialize(this, value)
    }

    // Every primitive, string and enum index is forwarded to encodeValue.
    override fun encodeBoolean(value: Boolean) = encodeValue(value)
    override fun encodeByte(value: Byte) = encodeValue(value)
    override fun encodeShort(value: Short) = encodeValue(value)
    override fun encodeInt(value: Int) = encodeValue(value)
    override fun encodeLong(value: Long) = encodeValue(value)
    override fun encodeFloat(value: Float) = encodeValue(value)
    override fun encodeDouble(value: Double) = encodeValue(value)
    override fun encodeChar(value: Char) = encodeValue(value)
    override fun encodeString(value: String) = encodeValue(value)
    override fun encodeEnum(enumDescriptor: EnumDescriptor, index: Int) = encodeValue(index)
}
