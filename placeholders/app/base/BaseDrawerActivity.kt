// Placeholder until P0 brings app/base/BaseDrawerActivity.kt
package app.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseDrawerActivity : AppCompatActivity()
