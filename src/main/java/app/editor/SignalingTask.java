package app.editor;

/**
 * Runs a task on the GL thread for GLRenderer.processBitmap, then wakes the thread waiting on
 * the lock.
 */
public final class SignalingTask implements Runnable {
    public final GLRenderer renderer;
    public final Runnable task;
    public final Object lock;
    // Set under the lock once the task has run, so a wait that starts late still sees it.
    public boolean done;

    public SignalingTask(GLRenderer renderer, Runnable task, Object lock) {
        this.renderer = renderer;
        this.task = task;
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (lock) {
                done = true;
                lock.notifyAll();
            }
        }
    }
}
