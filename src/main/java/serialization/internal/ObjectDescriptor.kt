/*
 * Describes an object type with one element slot, building on ClassDescriptorBase and comparing
 * structurally.
 */
package serialization.internal

import java.util.Arrays

internal class ObjectDescriptor(serialName: String, serializer: UnsupportedSerializer) :
    ClassDescriptorBase(serialName, serializer, 1) {
    val nullable = true

    /**
     * Two descriptors are equal when serial name, type parameter descriptors, element count, and
     * every element's serial name and kind match.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ObjectDescriptor &&
            serialName == other.serialName &&
            other.nullable &&
            Arrays.equals(typeParameterDescriptors, other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all {
                getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                        getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            }

    /**
     * Multiplies the base hash by 31.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
