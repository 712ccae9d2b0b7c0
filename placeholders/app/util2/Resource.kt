// Placeholder until P0 brings app/util2/Resource
package app.util2

import errors.ErrorInfo

class Resource<T>(
    @JvmField val status: ResourceStatus,
    @JvmField val data: T?,
    @JvmField val exception: ErrorInfo?,
    @JvmField val message: String = "",
    @JvmField val hasMember: Boolean = false
)
