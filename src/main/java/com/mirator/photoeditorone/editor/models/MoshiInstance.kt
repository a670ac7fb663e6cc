/*
 * Shares one Moshi instance, built on first use with default settings.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Moshi

object MoshiInstance {
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .build()
    }
}
