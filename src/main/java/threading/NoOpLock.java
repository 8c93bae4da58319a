package threading;

/**
 * A fake lock that does nothing.
 */
public final class NoOpLock implements Lock2 {

    // ===== 公开成员 =====
    public static final NoOpLock INSTANCE = new NoOpLock();

    // ===== 私有构造器，强制单例 =====
    private NoOpLock() {

    }

    /**
     * Both methods return at once, so code using the shared INSTANCE gets no mutual exclusion at
     * all.
     */
    @Override
    public void lock() {
        // nothing here
    }

    @Override
    public void unlock() {

    }
}
