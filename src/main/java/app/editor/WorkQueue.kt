package app.editor

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class WorkQueue {

    private companion object {
        val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue::class.java, Any::class.java, "lastScheduledTask")
        val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "producerIndex")
        val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "consumerIndex")
        val blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "blockingTasksInBuffer")
    }

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var blockingTasksInBuffer = 0

    // Ring buffer of 128 slots, addressed by the low seven bits of the producer and consumer indices
    val buffer = AtomicReferenceArray<Task>(128)

    /**
     * Adds the task to this queue, or returns it back if the queue is full.
     */
    fun addLast(task: Task): Task? {
        // At most 127 tasks are held. At that size the task is handed back to the caller instead
        // of stored.
        if (size() == 127) {
            return task
        }
        // The blocking count rises before the task is visible in a slot.
        if (task.taskContext.taskMode == 1) {
            // Increment number of blocking tasks
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        // producerIndex only grows; masking maps it onto 128 slots, e.g. 130 -> 2.
        val index = producerIndex.and(0x7f)

        // A consumer may have advanced consumerIndex without yet clearing this slot, so wait until
        // it is emptied.
        while (buffer[index] != null) { // Spin wait until this index becomes available
            Thread.yield()
        }
        buffer.lazySet(index, task)
        // The slot is written before producerIndex advances to cover it.
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun size(): Int = producerIndex - consumerIndex

    /**
     * Retrieves and removes the task at the head of the buffer, or returns `null` if the buffer is empty.
     */
    fun pollTask(): Task? {
        while (true) {
            val index = consumerIndex
            // Equal indices mean the queue is empty.
            if (index - producerIndex == 0) return null

            val bufferIndex = index.and(0x7f)
            // Advancing consumerIndex claims the slot. A lost CAS means another consumer took it,
            // so retry.
            if (!consumerIndexUpdater.compareAndSet(this, index, index + 1)) continue

            // The slot is already null if tryStealAt took it; move to the next index.
            val res = buffer.getAndSet(bufferIndex, null) ?: continue
            if (res.taskContext.taskMode == 1) blockingTasksInBufferUpdater.decrementAndGet(this)
            return res
        }
    }


    /**
     * Tries to steal a task from [bufferIndex] position in this queue.
     */
    fun tryStealAt(bufferIndex: Int, stealBlocking: Boolean): Task? {
        val index = bufferIndex.and(0x7f)
        val value = buffer[index]
        // Task is not matched or CAS lost
        if (value == null
            || (value.taskContext.taskMode == 1) != stealBlocking
            || !buffer.compareAndSet(index, value, null)
        ) return null

        if (stealBlocking) blockingTasksInBufferUpdater.decrementAndGet(this)
        return value
    }

}
