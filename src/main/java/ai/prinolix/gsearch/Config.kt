package ai.prinolix.gsearch

import ai.prinolix.gsearch.factories.GsearchSettings

object Config {
    const val VERSION_NUMBER = "v1.0.3"

    /**
     * Mutable, and read by Injector each time it builds an HTTP client.
     */
    var settings: GsearchSettings = GsearchSettings()

    /**
     *  Debug native ad unit ID
     */
    const val DEBUG_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
}
