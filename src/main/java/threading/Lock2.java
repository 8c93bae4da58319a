package threading;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Abstraction for some sort of lock.
 */
public interface Lock2 {

    void lock();

    void unlock();

    /**
     * Held only through the shared factory field, since the constructor is private.
     */
    public static final class LockFactory {

        static final LockFactory INSTANCE = new LockFactory();

        // Both the runnable and the interrupt handler are needed for an interruptible lock; otherwise a default lock is used.
        public final DefaultLock create(Runnable maybeRunnable,
                                       Function1<? super InterruptedException, Unit> unit) {
            // Both arguments must be non-null to get an InterruptibleLock. If either is null, a
            // plain DefaultLock is returned without any error.
            return maybeRunnable != null && unit != null ?
                    new InterruptibleLock(maybeRunnable, unit):
                    new DefaultLock();
        }

        private LockFactory() {
        }
    }

    // ===== 公用成员 =====
    public static final LockFactory factory = LockFactory.INSTANCE;
}
