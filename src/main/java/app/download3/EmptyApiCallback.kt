/*
 * Implements the API callback so both results and errors are silently discarded.
 */
package app.download3

import com.bravemex.net.ApiTask

class EmptyApiCallback : ApiTask.ApiTaskInterface {

    override fun onMyApiError(tag: String, message: String) {

    }

    override fun onMyApiResult(tag: String, result: String) {

    }
}
