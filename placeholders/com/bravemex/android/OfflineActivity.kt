// Placeholder until P0 brings com.bravemex.android.OfflineActivity
package com.bravemex.android

import androidx.appcompat.app.AppCompatActivity

class OfflineActivity : AppCompatActivity()
