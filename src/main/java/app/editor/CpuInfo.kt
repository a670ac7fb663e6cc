/*
 * Caches the available processor count, read once on first access.
 */
package app.editor

object CpuInfo {

    @JvmField
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()

}
