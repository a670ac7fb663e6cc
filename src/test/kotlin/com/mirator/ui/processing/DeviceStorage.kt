package com.mirator.ui.processing

import android.os.storage.StorageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.UUID

/** The device's storage for MaskModelRunner's space check, which Robolectric's StorageManager cannot answer. */
@Implements(StorageManager::class)
class DeviceStorage {
    @Implementation
    fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

    @Implementation
    fun getAllocatableBytes(uuid: UUID): Long = freeBytes

    companion object {
        var freeBytes = 1L shl 30
    }
}
