package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

/**
 * The allocation screen that AlvinorAllocationAdapter's row taps reach (ClickDispatcher kind 1);
 * its edit button and group links act through AllocationClickHandler instead.
 */
interface AllocationClickListener {
    fun onClick(item: AlvinorAllocation) {}
}
