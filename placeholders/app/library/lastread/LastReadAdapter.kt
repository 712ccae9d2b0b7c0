// Placeholder until P2 brings app/library/lastread/LastReadAdapter.kt
package app.library.lastread

import welbetec.listener.WelbeTecListener

class LastReadAdapter(val callback: WelbeTecListener)
