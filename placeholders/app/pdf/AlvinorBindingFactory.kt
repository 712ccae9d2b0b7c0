// Placeholder until HUB brings app/pdf/AlvinorBindingFactory.kt
package app.pdf

class AlvinorBindingFactory<T>(@JvmField val owner: Any, @JvmField val id: Int) : () -> T {
    override fun invoke(): T = throw UnsupportedOperationException("placeholder")
}
