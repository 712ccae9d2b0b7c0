package request

/** Which collection of which library a detail request asks for. */
class PerpusRequest(val library: Int, val collectionId: Int, val publicationType: String)
