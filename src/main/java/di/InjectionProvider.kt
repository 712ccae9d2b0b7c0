/*
 * Keeps one ViewModelComponent, built from the application's current CoreComponent, and hands it
 * out from a synchronized getter.
 */
package di

import com.bravemex.android.MyApplication
import com.bravemex.android.revamp.di.component.CoreComponent
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent
import com.bravemex.android.revamp.di.component.ViewModelComponent

/**
 * The injector of view models and screens, built over the application's CoreComponent.
 */
object InjectionProvider {
    private var core: CoreComponent? = null
    private var component: ViewModelComponent? = null

    @get:JvmName("viewModelInjection")
    val viewModelInjection: ViewModelComponent
        get() = getViewModelInjection()

    @JvmStatic
    @Synchronized
    fun getViewModelInjection(): ViewModelComponent {
        val current = MyApplication.coreComponent
        // Compared by identity: if MyApplication.coreComponent has been replaced since the last
        // call, the cached component is rebuilt over the new one.
        if (component == null || core !== current) {
            core = current
            component = DaggerViewModelComponent.factory().create(current)
        }
        return component!!
    }
}
