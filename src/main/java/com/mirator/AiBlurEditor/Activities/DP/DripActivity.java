/*
 * Runs the drip editing screen around the image held by the shared AdConfig singleton. If that
 * image and its bitmap exist, onCreate posts a LayoutReadyRunnable, puts an image-sized white
 * bitmap behind the front view and may load a banner ad; otherwise it finishes and opens
 * ImageSelectorActivity. It then points a DripViewModel at the same singleton, shows its state
 * bitmap, wires the four click listeners and adds a DripFragment. updateColorTheme switches the
 * highlight between the drip and background tabs, and captureBitmap renders relSuperView, setting
 * the sticker view's N flag before drawing and clearing it on every exit path.
 */
package com.mirator.AiBlurEditor.Activities.DP;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.mirator.AiBlurEditor.Activities.selector.ImageSelectorActivity;
import com.mirator.AiBlurEditor.R;

import caldator.BaseActivity;
import caldator.AdInitializer;
import caldator.CrashReporter;
import caldator.ActivityDripBinding;
import caldator.BackPressAction;
import caldator.AdConfig;
import caldator.SaveClickListener2;
import caldator.SecondaryFragment;
import caldator.FragmentTransaction;
import caldator.DripFragment;
import caldator.FragmentManager;
import caldator.ViewModelProvider;
import caldator.AppConstants;
import caldator.AdLoadListener2;
import caldator.DripStateHolder;
import caldator.ShareClickListener;
import caldator.AdManager;
import caldator.ApplyClickListener2;
import caldator.CancelClickListener;
import caldator.LayoutReadyRunnable;
import caldator.DripViewModel;

public class DripActivity extends BaseActivity {

    public ActivityDripBinding binding;
    public AdConfig imageDataManager;
    public SecondaryFragment secondaryFragment;
    public DripFragment fragment;
    public DripViewModel viewModel;

    public int selectedIndex = -1;
    public BitmapDrawable drawable;

    public DripStateHolder stateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imageDataManager = AdConfig.getInstance();
        // Both the source and the bitmap must be non-null; either one missing sends the user back
        // to image selection.
        boolean hasImageData = imageDataManager.imageData.source != null && imageDataManager.imageData.getBitmap() != null;

        if (hasImageData) {
            binding.imageViewFrontal.post(new LayoutReadyRunnable(this));
            AdInitializer adInitializer = imageDataManager.imageData;
            int width = adInitializer.width;
            int height = adInitializer.height;
            // The white backdrop is built only when both stored dimensions are positive; otherwise
            // imageViewBack is left untouched.
            if (width > 0 && height > 0) {
                Bitmap whiteBackground = AppConstants.createSolidBitmap(width, height, Color.WHITE);
                binding.imageViewBack.setImageBitmap(whiteBackground);
            }
            // The banner request is skipped entirely while AppConstants.adsDisabled is true.
            if (!AppConstants.adsDisabled) {
                AdRequest request = new AdRequest.Builder().build();
                binding.unifiedAdView.setAdListener(new AdLoadListener2(this));
                binding.unifiedAdView.loadAd(request);
            }
        } else {
            Intent i = new Intent(DripActivity.this, ImageSelectorActivity.class);
            finish();
            startActivity(i);
        }


        viewModel = new ViewModelProvider(DripActivity.this).a(DripViewModel.class);
        // The view model reads the same AdConfig singleton as the activity, so both see one image
        // state.
        viewModel.dataManager = AdConfig.getInstance();
        // getStateBitmap is called twice with -1, once to test for null and once to display the
        // result.
        if (viewModel.getStateBitmap(this, -1) != null) {
            binding.imageViewFrontal.setImageBitmap(viewModel.getStateBitmap(this, -1));
        }

        binding.ivClose.setOnClickListener(new ShareClickListener(this));
        binding.ivSave.setOnClickListener(new SaveClickListener2(this));
        binding.relBackground.setOnClickListener(new ApplyClickListener2(this));
        binding.relDrip.setOnClickListener(new CancelClickListener(this));

        fragment = new DripFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        transaction.h(R.id.fragmentContainer, fragment);
        transaction.c();



    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; leaving the screen is left to the BackPressAction
        // that AdManager runs.
        AdManager.instance.withAction(new BackPressAction(this)).show(this);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fullscreen and the black navigation bar are reapplied on every resume, not just once in
        // onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }


    /**
     * Position 0 tints the drip icon and label blue_end and the background pair white; any other
     * value swaps them. A white MULTIPLY filter keeps icon pixels as they are (channel times 1),
     * so only the blue_end tint changes their look.
     */
    public static void updateColorTheme(DripActivity activity, int position) {
        if (position == 0) {
            activity.binding.ivDrip.setColorFilter(activity.getColor(R.color.blue_end), PorterDuff.Mode.MULTIPLY);
            activity.binding.tvDrip.setTextColor(activity.getResources().getColor(R.color.blue_end));
            activity.binding.ivBackground.setColorFilter(activity.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            activity.binding.tvBackground.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            activity.binding.ivDrip.setColorFilter(activity.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            activity.binding.tvDrip.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding.ivBackground.setColorFilter(activity.getColor(R.color.blue_end), PorterDuff.Mode.MULTIPLY);
            activity.binding.tvBackground.setTextColor(activity.getResources().getColor(R.color.blue_end));
        }
    }


    /**
     * Returns null when relSuperView has no measured size or an error is caught, the stored image
     * bitmap when no sticker is selected, and otherwise the rendered view scaled to the stored
     * image size.
     */
    public Bitmap captureBitmap() {
        Bitmap binarize = null;
        try {
            // switch the sticker view into capture mode before drawing
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.stickerViewFront.N = true;
                    binding.stickerViewFront.invalidate();
                }
            });


            // Before the first layout pass both measurements are 0, so the method skips drawing
            // and returns null.
            int height = binding.relSuperView.getMeasuredHeight();
            int width = binding.relSuperView.getMeasuredWidth();


            if (height > 0 && width > 0) {
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas c = new Canvas(b);

                // Laying the view out at its current bounds before draw makes the canvas match the
                // on-screen arrangement.
                binding.relSuperView.layout(binding.relSuperView.getLeft(), binding.relSuperView.getTop(), binding.relSuperView.getRight(), binding.relSuperView.getBottom());
                binding.relSuperView.draw(c);


                // runOnUiThread runs the reset at once on the UI thread and queues it from any
                // other thread, so the flag may still be set briefly after drawing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.stickerViewFront.N = false;
                        binding.stickerViewFront.invalidate();
                    }
                });

                // Without a current sticker the rendered bitmap b is discarded and the unedited
                // stored bitmap is returned.
                if(binding.stickerViewFront.getCurrentSticker() == null)
                    return imageDataManager.imageData.getBitmap();

                Bitmap finalB = b.copy(b.getConfig(), true);

                // For example, a 1080×1350 view render is stretched with filtering to a 3000×3750
                // stored image so that the output matches the source resolution.
                return Bitmap.createScaledBitmap(finalB, imageDataManager.imageData.width, imageDataManager.imageData.height, true);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.stickerViewFront.N = false;
                    binding.stickerViewFront.invalidate();
                }
            });
            return binarize;

        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            CrashReporter.getInstance().report(outOfMemoryError);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.stickerViewFront.N = false;
                    binding.stickerViewFront.invalidate();
                }
            });

        } catch (Exception e) {
            // Every other exception is reported under the same fixed message, whatever its real
            // cause.
            CrashReporter.getInstance().report(new Exception("Recycled Bitmap in Capture Bitmap"));
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.stickerViewFront.N = false;
                    binding.stickerViewFront.invalidate();
                }
            });
        }


        return binarize;
    }

}
