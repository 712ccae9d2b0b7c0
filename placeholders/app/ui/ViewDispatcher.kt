// Placeholder until HUB brings app/ui/ViewDispatcher.kt
package app.ui

import app.core3.LoginCallback

class ViewDispatcher(@JvmField val kind: Int) : LoginCallback {

    constructor(target: Any?, kind: Int) : this(kind)

    override fun showError(msg: String?, isConnection: Boolean) {}

    override fun showForgetResult(msg: String?, isConnection: Boolean) {}
}
