package app.main

import com.bravemex.android.MyApplication
import com.bravemex.android.revamp.di.component.CoreComponent

/**
 * Accessors for the application instance and its dependency graph
 */
object AppContainer {
    /**
     * JvmStatic exposes the accessor as static to Java. Both properties forward to MyApplication,
     * so there is a single graph.
     */
    @JvmStatic
    var coreComponent: CoreComponent
        get() = MyApplication.coreComponent
        set(value) { MyApplication.coreComponent = value }

    val instance: MyApplication
        get() = MyApplication.instance
}
