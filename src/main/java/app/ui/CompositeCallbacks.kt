/*
 * Bundles several unrelated callback roles into one object whose four untyped slots are cast
 * differently by each group of methods. The action-mode callbacks wrap an ActionMode2 and its
 * menus and forward to a framework ActionMode.Callback. The animation methods evaluate a
 * DimensionAnimations per vector component. The remaining methods handle a storage-permission
 * result, map view-type numbers between local and global, and send messages into a channel. A
 * method only works when the slots hold the types its role expects; otherwise its casts throw
 * ClassCastException. The animation and action-mode paths keep state between calls: output vectors
 * are created on first use and reused, and wrappers are cached, so repeated calls for the same
 * mode or menu get the same wrapper.
 */
package app.ui

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.d0_2
import androidx.recyclerview.widget.k1_2
import androidx.window.layout.SharedCallback
import animation.transition.AnimationSource
import animation.transition.AnimationSpecFactory
import animation.transition.AnimationVector
import animation.transition.DimensionAnimations
import app.channels.ChannelResults
import app.channels.ClosedException
import app.channels.ClosedMarker
import app.channels.FailedMarker
import app.channels.MessageChannel
import app.collection.ArrayMap
import app.collection.BaseArrayMap
import app.collection.LongKeyMap
import app.core.RxUtils
import app.coroutines.CoroutineBuilders
import app.coroutines.WorkScope
import app.initializer.Message2
import app.initializer.SendJob
import app.menu.MenuItemWrapper
import app.menu.MenuWrapper
import app.menu.SupportMenu
import app.menu.SupportMenuItem
import app.text.StringBundler2
import app.view.ActionMode2
import app.view.ActionModeCallback
import app.view.ActionModeWrapper
import com.bravemex.android.R
import java.util.concurrent.atomic.AtomicInteger
import zendesk.belvedere.ImageStream

// One object serving several roles; what the four slots hold depends on the role it was built for.
class CompositeCallbacks : ItemTypeProvider, ActionModeCallback, AnimationSource {

    /**
     * Depending on the role, holds the framework ActionMode.Callback, the DimensionAnimations, a
     * Context, the local-to-global SparseIntArray, or the WorkScope used by sendValue.
     */
    @JvmField
    var first: Any? = null

    /**
     * Depending on the role, holds the Context for wrappers, the cached value vector, the list
     * passed to the permission filter, or the global-to-local SparseIntArray.
     */
    @JvmField
    var second: Any? = null

    /**
     * Depending on the role, holds the list of ActionModeWrapper objects, the cached velocity
     * vector, the StreamPermissionCallback, the d0_2 named in type-lookup errors, or the
     * MessageChannel.
     */
    @JvmField
    var third: Any? = null

    /**
     * Depending on the role, holds the menu-wrapper cache, the cached end-velocity vector, the
     * AdapterHelper, the shared k1_2 used for type numbers, or the AtomicInteger counting pending
     * sends.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Mode 8 leaves first and third null and stores an empty list and an empty string; every other
     * value fills the slots with empty maps and a SparseArray.
     */
    constructor(mode: Int) {
        when (mode) {
            8 -> {
                this.first = null
                this.second = ArrayList<Any?>()
                this.third = null
                this.fourth = ""
            }
            else -> {
                this.first = ArrayMap<Any?, Any?>()
                this.second = SparseArray<Any?>()
                this.third = LongKeyMap<Any?>()
                this.fourth = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Sets only first; the three vector slots stay null until computeValue, computeVelocity or
     * computeEndVelocity create them.
     */
    constructor(animations: DimensionAnimations) {
        this.first = animations
    }

    constructor(animationSpecFactory: AnimationSpecFactory) : this(SharedCallback(animationSpecFactory, 26))

    /**
     * Leaves all four slots null; the caller must fill them for the role it needs.
     */
    constructor()

    /**
     * Converts both arguments: the mode goes through getMenuWrapper, and the menu becomes a
     * MenuWrapper cached in fourth under the original menu. The method returns whatever the
     * framework callback returns.
     */
    override fun onCreateActionMode2(mode: ActionMode2, menu: Menu): Boolean {
        val wrapper = getMenuWrapper(mode)
        val wrappedMenus = this.fourth as BaseArrayMap<Any?, Any?>
        var wrappedMenu = wrappedMenus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.second as Context, menu as SupportMenu)
            wrappedMenus.put(menu, wrappedMenu)
        }
        return (this.first as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Shares the menu cache with onCreateActionMode2, so prepare receives the same MenuWrapper
     * that was created for that menu at creation time.
     */
    override fun onPrepareActionMode2(mode: ActionMode2, menu: Menu): Boolean {
        val wrapper = getMenuWrapper(mode)
        val wrappedMenus = this.fourth as BaseArrayMap<Any?, Any?>
        var wrappedMenu = wrappedMenus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.second as Context, menu as SupportMenu)
            wrappedMenus.put(menu, wrappedMenu)
        }
        return (this.first as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Only the mode is wrapped here; its wrapper remains in the list held by third.
     */
    override fun onDestroyActionMode2(mode: ActionMode2) {
        val wrapper: ActionModeWrapper = this.getMenuWrapper(mode)
        (this.first as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    /**
     * Fills one cached vector in place, setting component i from animation i. Each call returns
     * the same instance, so a caller that keeps it will see it overwritten by the next call.
     */
    override fun computeVelocity(
        time: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (this.third == null) {
            this.third = initialVelocity.newVector()
        }
        // The loop length comes from the vector made on the first call, so later inputs are
        // assumed to have that same number of components.
        val vecSize = (this.third as AnimationVector).size
        for (i in 0..<vecSize) {
            (this.third as AnimationVector).set(
                (this.first as DimensionAnimations).get(i)
                    .velocityAt(time, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i
            )
        }
        return this.third as AnimationVector
    }

    /**
     * Each click gets a new MenuItemWrapper; items are not cached the way menus are.
     */
    override fun onActionItemClicked2(mode: ActionMode2, item: MenuItem): Boolean {
        val wrapper: ActionModeWrapper = this.getMenuWrapper(mode)
        val wrappedItem: MenuItemWrapper = MenuItemWrapper(this.second as Context, item as SupportMenuItem)
        return (this.first as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    /**
     * Uses the same in-place pattern as computeVelocity, but stores into second and takes each
     * component's valueAt.
     */
    override fun computeValue(
        time: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (this.second == null) {
            this.second = initialValue.newVector()
        }
        val vecSize = (this.second as AnimationVector).size
        for (i in 0..<vecSize) {
            (this.second as AnimationVector).set(
                (this.first as DimensionAnimations).get(i)
                    .valueAt(time, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i
            )
        }
        return this.second as AnimationVector
    }

    /**
     * Returns the longest per-component duration, so the vector finishes when its slowest
     * component does. For example, component durations of 300 and 500 give 500. An empty vector
     * gives 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        var maxDuration: Long = 0
        for (i in 0 until initialValue.size) {
            maxDuration = maxOf(
                maxDuration,
                (this.first as DimensionAnimations).get(i)
                    .durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return maxDuration
    }

    /**
     * Filters the list in second through the AdapterHelper, then checks the read-external-storage
     * permission with RxUtils. If granted, the filtered list goes to the callback. If denied, a
     * short toast appears, but only when the image stream still has an activity.
     */
    override fun onPermissionsResult(
        permissions: HashMap<*, *>,
        grantResults: ArrayList<*>
    ) {
        val context = this.first as Context
        val valid = (this.fourth as AdapterHelper).filter(
            context, (this.second as List<*>)
        )
        val granted = RxUtils.hasPermission(
            context, "android.permission.READ_EXTERNAL_STORAGE"
        )
        val callback = this.third as StreamPermissionCallback
        if (granted) {
            callback.onPermissionsGranted(valid)
        } else {
            val activity = (callback.imageStream as ImageStream).activity
            if (activity != null) {
                Toast.makeText(
                    activity,
                    R.string.belvedere_permissions_denied, Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Uses the same in-place pattern, stored in fourth, with each component's end velocity; no
     * time argument is involved.
     */
    override fun computeEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (this.fourth == null) {
            this.fourth = initialVelocity.newVector()
        }
        val vecSize = (this.fourth as AnimationVector).size
        for (i in 0..<vecSize) {
            (this.fourth as AnimationVector).set(
                (this.first as DimensionAnimations).get(i)
                    .endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i
            )
        }
        return this.fourth as AnimationVector
    }

    /**
     * Searches the list by identity (===), not equals, so only the exact same ActionMode2 instance
     * reuses its wrapper, and null entries are skipped. A miss creates a wrapper with the Context
     * in second and appends it, so the list grows by one for each distinct mode.
     */
    fun getMenuWrapper(actionMode2: ActionMode2): ActionModeWrapper {
        val actionModes = this.third as ArrayList<Any?>
        var i = 0
        val count = actionModes.size
        while (i < count) {
            val wrapper = actionModes.get(i) as ActionModeWrapper?
            if ((wrapper != null) && (wrapper.wrapped === actionMode2)) {
                return wrapper
            }
            i++
        }

        val wrapper = ActionModeWrapper(this.second as Context, actionMode2)
        actionModes.add(wrapper)
        return wrapper
    }

    /**
     * Reverse lookup for getOrCreateLocalType. A global number that was never registered there
     * gives a negative indexOfKey, and the method throws IllegalStateException naming that number
     * and the d0_2's c value.
     */
    fun getLocalType(i: Int): Int {
        val globalToLocal = this.second as SparseIntArray
        val index = globalToLocal.indexOfKey(i)
        if (index < 0) {
            throw IllegalStateException(
                StringBundler2.newBuilderThreeParts(
                    i, "requested global type ",
                    " does not belong to the adapter:"
                ).append((this.third as d0_2).c)
                    .toString()
            )
        }
        return globalToLocal.valueAt(index)
    }

    /**
     * Returns the number already mapped for i. Otherwise it takes the next number from the shared
     * k1_2, stores the d0_2 from third under that number, and records the mapping in both
     * directions. Example: i = 3 with the counter at 7 stores 3→7 in first and 7→3 in second, puts
     * the d0_2 at 7, sets the counter to 8 and returns 7.
     */
    fun getOrCreateLocalType(i: Int): Int {
        val localToGlobal = this.first as SparseIntArray
        val index = localToGlobal.indexOfKey(i)
        if (index > -1) {
            return localToGlobal.valueAt(index)
        }
        val storage = this.fourth as k1_2
        val newIndex = storage.a
        storage.a = newIndex + 1
        (storage.b as SparseArray<Any?>).put(newIndex, this.third as d0_2)
        localToGlobal.put(i, newIndex)
        (this.second as SparseIntArray).put(newIndex, i)
        return newIndex
    }

    /**
     * Sends without suspending. A closed channel rethrows its close cause, or a ClosedException if
     * there is none, and any other failure throws IllegalStateException. Both throws happen before
     * the pending counter changes, so a rejected message never launches a job.
     */
    fun sendValue(message: Message2) {
        val value: Any? = (this.third as MessageChannel).trySend(message)
        if (value is ClosedMarker) {
            throw ChannelResults.exceptionOrNull(value) ?: ClosedException("Channel was closed normally")
        }
        if (value is FailedMarker) {
            throw IllegalStateException("Check failed.")
        }
        // Only the first pending message starts the consumer coroutine.
        if ((this.fourth as AtomicInteger).getAndIncrement() == 0) {
            val job = SendJob(this, null)
            CoroutineBuilders.launch(
                this.first as WorkScope, null, null, job, 3
            )
        }
    }
}
