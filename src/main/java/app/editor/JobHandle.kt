/*
 * Exposes a Job together with a flag saying whether it is active.
 */
package app.editor

public interface JobHandle {
    public val job: Job
    public val isActive: Boolean
}
