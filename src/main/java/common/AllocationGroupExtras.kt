package common

import android.os.Bundle
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup

/** The allocation group a screen was opened for, under "data" (API 33+ typed lookup). */
fun Bundle.extractAllocationGroup(): AllocationGroup? = getParcelable("data", AllocationGroup::class.java)
