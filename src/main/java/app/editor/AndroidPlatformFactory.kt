/*
 * Chooses a platform implementation from the Android SDK level, read by reflection so the lookup
 * can fail without throwing.
 */
package app.editor

public open class AndroidPlatformFactory : PlatformFactory() {

    override fun createImplementation(): PlatformImplementation = when {
        // A null level, as when the lookup fails, compares false and falls through to the default.
        SdkVersionHolder.SDK_INT?.let { it < 34 } == true -> LegacyImplementation()
        else -> DefaultImplementation()
    }

    object SdkVersionHolder {
        // Read by reflection; null when unavailable or not positive
        val SDK_INT: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
