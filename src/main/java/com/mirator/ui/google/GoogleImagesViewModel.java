package com.mirator.ui.google;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.databinding.ActivityGoogleBinding;
import com.mirator.models.web.GoogleResultModel;

import app.editor.AppConfig;
import app.editor.ShapeConfig;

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
        // Mode 0 selects the categories, and any other mode selects the popular searches.
        return mode == 0 ? ShapeConfig.categoryNames : ShapeConfig.presetNames;
    }

    public int[] getCategoryImages() {
        return ShapeConfig.presetIcons;

    }

    public void loadAd(Context context, NativeAdView nativeAdView, ActivityGoogleBinding binding) {
        if(AppConfig.isSubscribed())
            return;
        loadNativeAdmob(context, nativeAdView, binding);
    }


    private void loadNativeAdmob(Context context, NativeAdView nativeAdView, ActivityGoogleBinding binding) {
        // The app has no native ad loader and the ads SDK fills no native ad, so the slot takes
        // its no-fill state: the ad frame stays hidden.
        binding.relAdView.setVisibility(View.GONE);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        googleFetchedImages = new MutableLiveData<>();
    }
}
