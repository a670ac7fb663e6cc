// Stand-in for Huawei ML Kit's MLImageSegmentation: the result of segmenting one image.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {

    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The image with its background made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }
}
