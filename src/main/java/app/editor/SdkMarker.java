/*
 * Final class with no members, annotated with KeepForSdk.
 */
package app.editor;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SdkMarker {
}
