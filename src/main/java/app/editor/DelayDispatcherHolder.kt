package app.editor

import kotlinx.coroutines.Delay

object DelayDispatcherHolder {
    val useMainDelay: Boolean = systemProp("kotlinx.coroutines.main.delay", false)
    /**
     * The main dispatcher is used only when the property is true, it is not missing and it
     * implements Delay; otherwise FallbackExecutor.
     */
    val mainDispatcher: Delay = if (useMainDelay) {
        val main = MainDispatcherLoader.dispatcher
        if (main.isMissing() || main !is Delay) FallbackExecutor else main
    } else {
        FallbackExecutor
    }
}
