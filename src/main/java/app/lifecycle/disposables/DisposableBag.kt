/*
 * Collects disposables in a lock-guarded list and disposes them in batches: each dispose pass
 * takes a snapshot, empties the list, disposes the snapshot, then puts back any that stayed
 * active.
 */
package app.lifecycle.disposables

import app.disposables.Disposer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DisposableBag : Disposer {
    private val listLock = ReentrantLock()
    private val disposables = mutableListOf<Disposable>()
    private val disposeLock = ReentrantLock()

    override fun addDisposable(disposable: Disposable) =
        listLock.withLock { disposables += disposable }

    override fun dispose() =
        disposeLock.withLock {
            // Disposal runs outside listLock, so addDisposable is not blocked meanwhile; anything
            // added during a pass stays in the list for the next pass, while disposeLock keeps
            // passes from overlapping.
            val disposing = listLock.withLock {
                disposables.toList().also {
                    disposables.clear()
                }
            }

            disposing.asSequence()
                .onEach { it.dispose() }
                .filter { !it.isDisposed }.toList()
                .let { stillActive ->
                    listLock.withLock {
                        disposables += stillActive
                    }
                }
        }
}
