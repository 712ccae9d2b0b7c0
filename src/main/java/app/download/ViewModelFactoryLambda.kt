package app.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Every index resolves the factory the same way: the owner's default factory, else the fragment's.
class ViewModelFactoryLambda(
  val fragment: Fragment,
  val viewModelLazy: Lazy<ViewModelStoreOwner>,
  val index: Int
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    val owner = viewModelLazy.value
    // Owners without a default factory yield null, so the fragment's factory is used; reading
    // viewModelLazy here may first create the owner.
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory
    } else {
      null
    } ?: fragment.defaultViewModelProviderFactory
  }
}
