// Placeholder until P0 brings app/ui/base/BaseActivity.kt
package app.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
