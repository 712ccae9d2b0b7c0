// Placeholder until READ brings app.hotspot.HotspotHandler (missing)
package app.hotspot

class HotspotHandler
