/*
 * Each call returns the calling thread's ThreadLocalRandom rather than one shared Random.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import xb.a_2

internal class ThreadLocalRandomSource : a_2() {
    override fun a(): Random = ThreadLocalRandom.current()
}
