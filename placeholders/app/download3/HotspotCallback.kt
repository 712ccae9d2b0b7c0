// Placeholder until READ brings the storing of an edition's hotspots (app.download3.HotspotCallback, missing)
package app.download3

import app.hotspot.HotspotHandler
import com.bravemex.db.LibraryData
import com.bravemex.net.ApiTask

class HotspotCallback(val libraryData: LibraryData, val handler: HotspotHandler) : ApiTask.ApiTaskInterface {
    override fun onMyApiResult(tag: String, result: String) {
    }

    override fun onMyApiError(tag: String, error: String) {
    }
}
