// Stand-in for Google Mobile Ads' NativeAdView: the frame a native ad's views sit in.
// No native ad is ever bound to it here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Releases the ad's views: the frame is left empty. */
    public void destroy() {
        removeAllViews();
    }
}
