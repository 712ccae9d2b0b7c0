package app.pdf

import android.os.Bundle
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab

/** The library tab a screen was opened for, under "data" (API 33+ typed lookup). */
fun Bundle.extractTabData(): PerpustakaanTab? = getParcelable("data", PerpustakaanTab::class.java)
