package ai.prinolix.gsearch

import ai.prinolix.gsearch.data.remote.GsearchApiClient
import ai.prinolix.gsearch.factories.GsearchSettings

object Config {
    const val VERSION_NUMBER = "v1.0.3"

    /**
     * Mutable, and read by Injector each time it builds an HTTP client.
     */
    var settings: GsearchSettings = GsearchSettings()

    /**
     * Where the search requests go; read by Injector each time it builds Retrofit, so a test or a
     * run on a machine without the real site can point it at a local server.
     */
    var baseUrl: String = GsearchApiClient.BASE_URL

    /**
     *  Debug native ad unit ID
     */
    const val DEBUG_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
}
