// Placeholder until P0 brings di.InjectionProvider
package di

import com.bravemex.android.revamp.di.component.ViewModelComponent

object InjectionProvider {
    fun getViewModelInjection(): ViewModelComponent = TODO("placeholder")
}
