package com.mirator.ui.google;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.R;
import com.mirator.AiBlurEditor.databinding.ActivityGoogleBinding;
import com.mirator.ads.native_ads.c;
import com.mirator.models.web.GoogleResultModel;
import com.mirator.ui.utils.e;
import com.mirator.ui.utils.f;

import java.util.ArrayList;

public class GoogleImagesViewModel extends ViewModel {

    /**
     * Static, so the results are shared by every instance. onCleared swaps in a new LiveData, and
     * observers of the old one get no further updates.
     */
    public static MutableLiveData<ArrayList<GoogleResultModel>> googleFetchedImages = new MutableLiveData<>();
    /**
     * When false, image rows in GooglePopularSearchAdapter show "Please wait" instead of
     * searching.
     */
    public static boolean googleFetchMutex = true;

    public static MutableLiveData<ArrayList<GoogleResultModel>> getGoogleFetchedImages() {
        return googleFetchedImages;
    }

    public static void setGoogleFetchedImages(ArrayList<GoogleResultModel> fetchedImages) {
        // postValue allows this to be called off the main thread.
        googleFetchedImages.postValue(fetchedImages);
    }

    public String[] getCategoryNames(int mode) {
        // Mode 0 selects f.r, and any other mode selects f.s.
        return mode == 0 ? f.r : f.s;
    }

    public int[] getCategoryImages() {
        return f.t;

    }

    public void loadAd(Context context, NativeAdView nativeAdView, ActivityGoogleBinding binding) {
        if(e.k)
            return;
        loadNativeAdmob(context, nativeAdView, binding);
    }


    private void loadNativeAdmob(Context context, NativeAdView nativeAdView, ActivityGoogleBinding binding) {
        // context must be a GoogleActivity, or the cast throws.
        View activityView = ((GoogleActivity) context).findViewById(R.id.container);
        com.mirator.ads.b adsManager = com.mirator.ads.b.b;
        adsManager.b(com.mirator.ads.native_ads.c.SHARE, new b(activityView, binding, nativeAdView)).showCached(context);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        googleFetchedImages = new MutableLiveData<>();
    }
}
