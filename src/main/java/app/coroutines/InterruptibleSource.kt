package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.util.concurrent.atomic.AtomicInteger

/**
 * Source that interrupts the reading thread when the continuation is cancelled.
 */
@PublishedApi
internal class InterruptibleSource(
        continuation: CancellableContinuation<*>,
        delegate: Source) : ForwardingSource(delegate), (Throwable?)->Unit {

    // 0: Reading, interruptible
    // 1: Reading, not interruptible
    // 2: Resumed
    // 3: Cancelled while not interruptible, interrupt pending
    // 4: Interrupting the thread
    // 5: Thread interrupted
    private val state = AtomicInteger(1)

    /**
     * The interrupt always targets the thread that built this source, so it must be created on the
     * thread that will read from it.
     */
    private val thread = Thread.currentThread()

    init {
        continuation.invokeOnCancellation(this)

        // Registering above can run cancel() at once if already cancelled, leaving state 3;
        // otherwise state stays 1.
        loop@ while (true) {
            when (val state = state.get()) {
                1 -> if (this.state.compareAndSet(state, 1)) break@loop
                3, 4, 5 -> break@loop
                else -> failIllegalState(state)
            }
        }
    }

    private fun failIllegalState(state: Int): Nothing {
        error("Illegal state: $state")
    }

    private fun enter(interruptible: Boolean) {
        while (true) {
            when (val state = this.state.get()) {
                0, 1 -> if (this.state.compareAndSet(state, if (interruptible) 0 else 1)) return
                3 -> if (this.state.compareAndSet(state, 4)) {
                    thread.interrupt()
                    this.state.set(5)
                    return
                }
                // Spins until cancel() has interrupted the thread and set 5, so the flag is
                // cleared only after it arrives.
                4 -> {} // Wait until the interrupt has been delivered
                5 -> {
                    Thread.interrupted() // Clear interrupt status
                    return
                }
                else -> failIllegalState(state)
            }
        }
    }

    fun resume() {
        while (true) {
            when (val state = this.state.get()) {
                // Meant for use between reads; reaching state 0 (inside a read) here throws.
                1, 3 -> if (this.state.compareAndSet(state, 2)) return
                4 -> {} // Wait until the interrupt has been delivered
                5 -> {
                    Thread.interrupted() // Clear interrupt status
                    return
                }
                else -> failIllegalState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    fun cancel(cause: Throwable?) {
        while (true) {
            when (val state = this.state.get()) {
                // During a read (0) the thread is interrupted at once; between reads (1) the
                // interrupt is deferred as 3 and delivered when the next read starts.
                0 -> if (this.state.compareAndSet(state, 4)) {
                    thread.interrupt()
                    this.state.set(5)
                    return
                }
                1 -> if (this.state.compareAndSet(state, 3)) return
                2, 3, 4, 5 -> return
                else -> failIllegalState(state)
            }
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            // Reads run as interruptible so a cancel interrupts a blocked read; between reads a
            // cancel is kept pending until the next read starts.
            enter(interruptible = true)
            return super.read(sink, byteCount)
        } finally {
            enter(interruptible = false)
        }
    }
}
