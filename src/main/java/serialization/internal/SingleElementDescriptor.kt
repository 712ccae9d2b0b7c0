/*
 * Describes a list-kind structure whose every element shares one descriptor. Element names are the
 * index as text, and equality and hashing use only the element descriptor and serial name.
 */
package serialization.internal

import common.base.DescriptorKind
import common.base.EnumDescriptor
import common.base.StructureKind

internal abstract class SingleElementDescriptor(val elementDescriptor: EnumDescriptor) : EnumDescriptor {
    abstract override val serialName: String
    override val elementsCount: Int = 1

    /**
     * Index 0 is named "0", index 5 "5".
     */
    final override fun getElementName(index: Int): String = index.toString()

    /**
     * Any non-negative index returns the same element descriptor, since all list items share one
     * type; a negative index throws.
     */
    final override fun getElementDescriptor(index: Int): EnumDescriptor {
        if (index < 0) throw IllegalArgumentException("Illegal index $index, $serialName expects only non-negative indices")
        return elementDescriptor
    }

    final override fun isElementOptional(index: Int): Boolean {
        if (index < 0) throw IllegalArgumentException("Illegal index $index, $serialName expects only non-negative indices")
        return false
    }

    /**
     * Subclasses with the same serial name and element descriptor compare equal even if they are
     * different classes.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleElementDescriptor) return false

        return elementDescriptor == other.elementDescriptor &&
                serialName == other.serialName
    }

    override val annotations: List<Annotation> get() = emptyList()
    override val kind: DescriptorKind get() = StructureKind.LIST

    /**
     * Combines the same two fields used by equals, so equal descriptors get equal hashes.
     */
    final override fun hashCode(): Int {
        var result = elementDescriptor.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    /**
     * Renders as the serial name followed by the element descriptor in parentheses.
     */
    final override fun toString(): String = "$serialName($elementDescriptor)"
}
