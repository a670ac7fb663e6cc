/*
 * Adapts a Runnable into a Choreographer frame callback that runs it when a frame is delivered,
 * ignoring frameTimeNanos.
 */
package app.editor;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
