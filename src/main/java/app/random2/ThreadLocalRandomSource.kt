/*
 * Gives BoundedRandom a ThreadLocalRandom, fetched again on each getImpl call so every thread uses
 * its own generator.
 */
package app.random2

import app.random.BoundedRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BoundedRandom() {
    override fun getImpl(): Random {
        return ThreadLocalRandom.current()
    }
}
