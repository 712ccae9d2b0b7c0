/*
 * Keeps a lock-free state reference that changes only through the AtomicReferenceFieldUpdater b,
 * using compare-and-set retry loops. While the state is l_2.a or a List, f can register items: it
 * swaps l_2.a for a one-item list, or swaps a list for the one w_2.J0 builds from it. d moves any
 * state other than l_2.b to l_2.c, after which f reports 2 instead of registering. e only stores
 * its argument in field a.
 */
package g6

import W5.S_2
import app.theme2.DrawableUtils
import b6.s_2
import b6.v_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import z5.w_2

class h : W5.k_2, j_2 {
    @JvmField
    var a: Any? = null

    // Accessed only through the updater [b], which looks it up by name
    @Volatile
    private var `state$volatile`: Any? = null

    private val inRegistrationPhase: Boolean
        get() {
            val state = b.get(this)
            return state === l_2.a || state is List<*>
        }

    override fun a(handle: S_2) {
    }

    override fun b(item: Any?, result: Any?): Boolean {
        return f(item) == 0
    }

    override fun c(segment: s_2, index: Int) {
    }

    override fun d(cause: Throwable?) {
        val updater = b
        while (true) {
            // The inner loop retries the CAS only while the state is still the value read here. If
            // another thread changed it, the outer loop rereads it so l_2.b is checked again.
            val state = updater.get(this)
            if (state === l_2.b) return
            val cancelled: v_2 = l_2.c
            do {
                if (updater.compareAndSet(this, state, cancelled)) return
            } while (updater.get(this) === state)
        }
    }

    override fun e(a: Any?) {
        this.a = a
    }

    // Adds item to the registered list and returns 1; returns 2 in state l_2.c and 3 in state l_2.b.
    fun f(item: Any?): Int {
        var state: Any?
        while (true) {
            state = b.get(this)
            // A W5.l_2 state makes f spin and reread until another thread replaces it.
            if (state is W5.l_2) {
                continue
            }
            if (state == l_2.b) {
                return 3
            }
            if (state == l_2.c) {
                return 2
            }
            if (state == l_2.a) {
                val updater = b
                val list = DrawableUtils.singletonList(item)
                do {
                    // A lost CAS race that changes the state falls through to continue, so the
                    // item is retried against the new state.
                    if (updater.compareAndSet(this, state, list)) return 1
                } while (updater.get(this) === state)
                continue
            }
            // Any state that is not one of the recognised markers or a List ends the loop and
            // reaches the IllegalStateException below.
            if (state !is List<*>) {
                break
            }
            val updater = b
            val list = w_2.J0(state as Collection<*>, item)
            do {
                if (updater.compareAndSet(this, state, list)) return 1
            } while (updater.get(this) === state)
        }
        throw IllegalStateException("Unexpected state: $state")
    }

    override val context: C5.i_2?
        get() = null

    companion object {
        /**
         * The string must match the JVM name of the volatile property exactly, or newUpdater
         * throws when the companion initializes.
         */
        @JvmField
        val b: AtomicReferenceFieldUpdater<h, Any> =
            AtomicReferenceFieldUpdater.newUpdater(h::class.java, Any::class.java, "state\$volatile")
    }
}
