/*
 * Application subclass that publishes itself as a static instance and, unless configuration skips
 * setup, starts the mobile ads SDK and builds the ad helpers.
 */
package com.mirator

import app.editor.AppConfig
import app.editor.AdManager
import app.editor.AppOpenAdLoader
import app.editor.BaseApplication
import app.editor.RemoteConfig
import com.google.android.gms.ads.MobileAds

class AppContextual : BaseApplication() {

    @JvmField
    var contextualStore: RemoteConfig? = null
    @JvmField
    var adsHelper: AdManager? = null
    @JvmField
    var adsLoader: AppOpenAdLoader? = null

    companion object {
        @JvmField
        var instance: AppContextual? = null
    }

    override fun onCreate() {
        // Assigned before super.onCreate, so instance is already set while the base class's
        // onCreate runs.
        instance = this
        super.onCreate()
        // On this early return adsHelper and adsLoader stay null, so callers must handle null.
        if (AppConfig.skipSetup) return
        // Test device ids; the list is built but not applied anywhere.
        listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "B9748BDECC4FD258600C70FE844315CE",
            "200F89B75A8499A90053CBC74699B0A9",
            "8BF397A8BA433B91DF0FFEE762F53194",
            "A1BACEEC4FC65A6A09D3B01B0788BF08"
        )
        // The ads SDK is initialized before the two ad helpers are constructed.
        MobileAds.initialize(this)
        adsHelper = AdManager(this)
        adsLoader = AppOpenAdLoader(this)
    }
}
