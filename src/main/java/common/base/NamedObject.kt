package common.base

/**
 * An object whose string form is its class's simple name.
 */
abstract class NamedObject {

  /** String representation: the class's simple name. */
  final override fun toString() = this::class.simpleName!!

  /** Hash code based on the string representation. */
  final override fun hashCode() = toString().hashCode()

}
