/*
 * Owns a single Firebase Remote Config instance, set up once when the singleton is constructed. It
 * applies an hourly fetch limit and local defaults, then starts a fetch-and-activate. Getters read
 * whichever values are currently active.
 */
package app.editor

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfig @Inject constructor() {
    /**
     * These are the fallback values used before fetched values are activated or when a key is
     * missing remotely, so each key must match the remote parameter name exactly.
     */
    val defaults: Map<String, Any> =
        mapOf(
            "interstititial_levels" to 3,
            "appopen_levels" to 1,
            "native_levels" to 3,
            "interstitial_ads_sub_features" to true,
            "interstitial_ads_on_home" to true
        )

    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSetting =
            remoteConfigSettings {
                // 60 * 60 = 3600 seconds, so fetches within an hour are served from the cached
                // result.
                minimumFetchIntervalInSeconds = 60 * 60L
            }
        config.setConfigSettingsAsync(configSetting)
        config.setDefaultsAsync(defaults)
        // The three calls are asynchronous and not chained, so the fetch starts without waiting
        // for the settings or defaults to be applied.
        config.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(config))
    }

    /**
     * Returns the active value, which stays at the default true until a fetched value is
     * activated.
     */
    fun isInterstitialAdsEnabled() = config["interstitial_ads_sub_features"].asBoolean()
}
