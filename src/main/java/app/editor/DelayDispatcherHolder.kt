package app.editor

import kotlinx.coroutines.Delay

object DelayDispatcherHolder {
    val useMainDelay: Boolean = systemProp("kotlinx.coroutines.main.delay", false)
    /**
     * The main dispatcher is used only when the property is true and it implements Delay;
     * otherwise FallbackExecutor.
     */
    val mainDispatcher: Delay = if (useMainDelay) {
        val main = MainDispatcherLoader.dispatcher
        main.isMissing()
        main as? Delay ?: FallbackExecutor
    } else {
        FallbackExecutor
    }
}
