/*
 * Shows the images that sit directly inside one folder, named by the "folderPath" intent extra, in
 * a four-column staggered grid, and opens the tapped image in the next screen. onCreate queries
 * MediaStore through loadImages, hands the list to ImageAdapter and, unless AppConfig.isPremium is
 * set, loads one ad: a native banner when AppConfig.adType is 1, falling back to an adaptive
 * banner if it fails, or the adaptive banner directly otherwise. onItemClick maps the tapped
 * adapter position back to an index in images, and openImage stores the chosen file in
 * AppConfig.selectedImageUri before starting the purchase screen or the next screen and finishing
 * this one.
 */
package com.mirator.AiBlurEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.mirator.AiBlurEditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import caldator.AdsManager;
import caldator.AppConfig;
import caldator.BaseActivity;
import caldator.GalleryScrollListener;
import caldator.GalleryViewHolder;
import caldator.ImageAdapter;
import caldator.ImageModel;
import caldator.OnItemClickListener;
import caldator.xu;
import caldator.yu;

/**
 * Passes itself to ImageAdapter as both context and click listener, so taps reach onItemClick;
 * onItemSelected is left empty.
 */
public class ImageDisplay extends BaseActivity implements OnItemClickListener {

    public RecyclerView recyclerView;
    public ProgressBar loader;
    public ArrayList<ImageModel> images;
    public String folderPath;
    public FrameLayout adContainer;
    public AdView bannerAdView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerView;
    public NativeAdLayout nativeAdContainer;
    @Override
    public void onItemSelected(String actionName, String value) {

    }

    /**
     * Returns the image paths under folderPath, excluding subfolders, in reverse of the provider's
     * default order; only ImageModel.path is filled in.
     */
    public static ArrayList<ImageModel> loadImages(Activity activity, String folderPath) {


        ArrayList<ImageModel> listOfAllImages = new ArrayList<>();
        // The query runs against external storage only.
        Uri uriImages = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // Only the folder's own images: "<folder>/%" but not "<folder>/<sub>/%".
        Cursor cursor = activity.getContentResolver().query(uriImages, projection, MediaStore.Images.Media.DATA + " like ? and " + MediaStore.Images.Media.DATA + " not like ? ",
                new String[]{new File(folderPath, "%").getPath(), new File(folderPath, "%/%").getPath()}, null);

        try {
            // The do/while reads a row before checking moveToFirst's result, so an empty result
            // throws inside the try; the exception is logged and the empty list is returned.
            cursor.moveToFirst();
            do {
                ImageModel imageModel = new ImageModel();
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String pathOfImage = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                imageModel.path = pathOfImage;

                listOfAllImages.add(imageModel);
            } while (cursor.moveToNext());
            cursor.close();
            // Copies the rows back to front, so with three rows A, B, C the result is C, B, A.
            ArrayList<ImageModel> imageModels = new ArrayList<>();
            for (int i = listOfAllImages.size() - 1; -1 < i; i--) {
                imageModels.add(listOfAllImages.get(i));
            }
            listOfAllImages = imageModels;
        } catch (Exception e) {
            // Failures, including an empty result, are sent to Crashlytics instead of being thrown
            // to the caller.
            Crashlytics.logException(e);
        }
        return listOfAllImages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is first measured without the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_display);
        // The ad manager is initialized before any ad below is requested.
        AdsManager.getInstance().initialize(this, null, null);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.FanBannerNativeID));
        // A missing extra leaves folderPath null, which new File(null, "%") turns into a pattern
        // without a folder prefix.
        folderPath = getIntent().getStringExtra("folderPath");
        images = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        adContainer = findViewById(R.id.ad_view_container1);
        recyclerView.a(new GalleryScrollListener(this));
        recyclerView.m();
        // Four vertical columns; items of different heights are packed into whichever column is
        // shortest.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        loader = findViewById(R.id.loader);
        bannerAdView = new AdView(this);


        // Premium users get no ad; adType 1 tries the native banner first, and any other value
        // goes straight to the adaptive banner.
        if (!AppConfig.isPremium) {
            if (AppConfig.adType == 1) {
                loadNativeBannerAd();
            } else {
                bannerAdView.setAdUnitId(getString(R.string.BannerId));
                adContainer.addView(bannerAdView);
                loadBannerAd();
            }
        }
        // The query runs on the calling thread, so the loader is shown and hidden within the same
        // pass.
        if (images.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            images = loadImages(this, folderPath);
            recyclerView.setAdapter(new ImageAdapter(images, this, this));
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an adaptive banner as wide as the screen in density-independent pixels and loads it
     * into bannerAdView, which must already have its unit id set and be attached to adContainer.
     */
    public final void loadBannerAd() {
        xu.a adRequestBuilder = new xu.a();
        adRequestBuilder.a.d.add("YOUR_TEST_DEVICE_ID");
        xu adRequest = adRequestBuilder.a();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get an adaptive ad size for the screen width and set it on the ad view.
        yu adSize = yu.a(this, adWidth);
        bannerAdView.setAdSize(adSize);
        // The request built above is handed to the banner view here, after its size is set.
        bannerAdView.a(adRequest);
    }


    @Override
    public void onItemClick(GalleryViewHolder viewHolderForAdapterPosition, int position, ArrayList<ImageModel> imageModels) {
        Bundle params = new Bundle();
        params.putString("Description", "Gallery Picture is opened");
        params.putString("From_Activity", "Sub Folder Gallery Activity");
        // An analytics event is logged on every tap, before the path lookup, so it is recorded
        // even if that lookup fails.
        AppConfig.logEvent("Picture_Gallery_Opened", params);
        try {
            String pathOfImage;
            // For non-premium users the adapter position is shifted down by one for every 16
            // positions: position 35 maps to 35 - 2 = 33. Premium users use the position as is.
            if (AppConfig.isPremium)
                pathOfImage = images.get(position).path;
            else
                pathOfImage = images.get(position - (position / 16)).path;
            // An index out of range throws inside the try and is only logged, so the tap does
            // nothing.
            openImage(pathOfImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates the native banner layout into native_banner_ad_container, fills it from the loaded
     * ad and registers it for clicks; the ad must be loaded first, which is why only onAdLoaded
     * calls this.
     */
    public final void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Releases any earlier view registration before the ad is bound to a new view.
        nativeBannerAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_fan, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerView);
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdContainer);
        // Clears the container so repeated calls leave only one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // to the ad as its icon, not as a clickable view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                nativeBannerView, nativeAdIconView, clickableViews);
    }



    /**
     * Records the chosen image as a file Uri in shared AppConfig state, then opens the next screen
     * with the path and the source "gallery" as extras.
     */
    public final void openImage(String imagePath) {
        AppConfig.selectedImageUri = Uri.fromFile(new File(imagePath));
        Intent openEditor;
        // Non-premium users are routed to the purchase screen, premium users to intermediateClass.
        if (!AppConfig.isPremium) {
            openEditor = new Intent(ImageDisplay.this, SplashActivityUpdated.class);

        } else
            openEditor = new Intent(ImageDisplay.this, intermediateClass.class);
        openEditor.putExtra("imagePath", imagePath);
        openEditor.putExtra("imageSource", "gallery");
        ImageDisplay.this.startActivity(openEditor);
        // Finishing removes the gallery from the back stack, so Back from the next screen does not
        // return here.
        ImageDisplay.this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the native banner ad; the listener either shows it or falls back to the adaptive
     * banner.
     */
    public void loadNativeBannerAd() {
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a native failure the adaptive banner is set up the same way onCreate does for
                // other ad types.
                bannerAdView.setAdUnitId(getString(R.string.BannerId));
                adContainer.addView(bannerAdView);
                loadBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one this screen created.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                populateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is set before loadAd so no callback is missed.
        nativeBannerAd.setAdListener(nativeAdListener);

        // load the ad
        nativeBannerAd.loadAd();
    }
}
