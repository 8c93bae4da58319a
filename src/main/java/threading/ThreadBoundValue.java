package threading;

/**
 * Records the thread that built it. The value can then be read only from that same thread.
 */
class ThreadBoundValue<T> {
    private final T value;
    private final Thread ownerThread;

    ThreadBoundValue(T value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    /**
     * Provide the value if the current thread is the owner thread.
     */
    public T getValue() {
        // Any other thread gets IllegalStateException, so call isCurrentThread first when the
        // calling thread may vary.
        if(!isCurrentThread()){
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    /**
     * Whether the current thread is the thread that owns the value.
     */
    public boolean isCurrentThread() {
        // Compares Thread references, so a new thread never matches, even if it has the same name.
        return this.ownerThread == Thread.currentThread();
    }
}
