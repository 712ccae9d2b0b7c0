package compose.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

// Reuses Compose UI's own local when its accessor is present and not deprecated,
// otherwise falls back to a local that fails when no owner was provided.
@Suppress("UNCHECKED_CAST")
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
    // Any failure here, such as a missing class or method, makes runCatching yield null and
    // selects the static fallback.
    val composeLocals =
        LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
    val localLifecycleOwnerMethod = composeLocals.getMethod("getLocalLifecycleOwner")
    // A deprecated accessor is not reused and falls through to the fallback.
    if (localLifecycleOwnerMethod.annotations.none { annotation -> annotation is Deprecated }) {
        localLifecycleOwnerMethod.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
    } else {
        null
    }
}.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner>(LocalLifecycleOwnerNotPresent)
