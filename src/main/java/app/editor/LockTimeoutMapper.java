/*
 * Turns a lock timeout failure into an exception. apply never returns; it always throws
 * LockAcquisitionException with the given Throwable as its cause.
 */
package app.editor;

public final class LockTimeoutMapper implements LockingStore.Mapper {
    public static final LockTimeoutMapper INSTANCE = new LockTimeoutMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        StoreFormat format = LockingStore.defaultFormat;
        throw new LockAcquisitionException("Timed out while trying to acquire the lock.", cause);
    }
}
