/*
 * Adapts a Lock to Locker by forwarding lock() and unlock() directly, so pairing and reentrancy
 * follow the wrapped lock.
 */
package app.editor;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements Locker {
    public final Lock lock;

    public LockWrapper(Lock lock, int mask) {
        // Bit 0 of mask selects a fresh ReentrantLock instead of the given one.
        Lock chosenLock;
        // For example, mask 1 ignores the lock argument entirely, while mask 0 uses it as given.
        if ((mask & 1) != 0) {
            chosenLock = new ReentrantLock();
        } else {
            chosenLock = lock;
        }

        Checks.checkParameter(chosenLock, "lock");
        this.lock = chosenLock;
    }

    public void lock() {
        this.lock.lock();
    }

    public void unlock() {
        this.lock.unlock();
    }
}
