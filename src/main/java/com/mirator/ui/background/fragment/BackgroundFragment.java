/*
 * Shows a horizontal list of background choices for the hosting BGActivity and turns taps and
 * finished downloads into background changes. onAttach keeps the activity. onCreateView inflates
 * the binding and gets the view model, handing it this fragment so it can call openImageChooser.
 * onViewCreated then builds the adapter and subscribes to the view model's download position. When
 * the "stock" argument is true, the first row is tapped automatically once the list has laid out,
 * and an image picked from the gallery returns through onActivityResult with request code 1 and
 * goes to GalleryBackgroundTask.
 */
package com.mirator.ui.background.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.AiBlurEditor.databinding.RelBackgroundBinding;
import com.mirator.bg_threads.bg.GalleryBackgroundTask;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.adapter.BackgroundAdapter;
import com.mirator.ui.background.viewmodel.BackgroundFragmentViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class BackgroundFragment extends Fragment {

    private BackgroundFragmentViewModel backgroundFragmentViewModel;
    private RelBackgroundBinding backgroundBinding;
    /**
     * Set in onAttach; the cast means a host that is not a BGActivity fails there with a
     * ClassCastException.
     */
    private BGActivity bgActivity;
    private BackgroundAdapter backgroundAdapter;

    public static BackgroundFragment getInstance() {
        return new BackgroundFragment();
    }

    private void initExtra() {
        // The view model is scoped to this fragment, so it outlives a view rebuild; init runs on
        // every onCreateView and so always points it at the fragment that currently has a view.
        backgroundFragmentViewModel = new ViewModelProvider(this).get(BackgroundFragmentViewModel.class);
        backgroundFragmentViewModel.init(this);
    }

    /**
     * Must run after initExtra, because the adapter is built with the view model; the flag decides
     * whether the first row is tapped once.
     */
    private void initbackgroundRecycler(RelBackgroundBinding backgroundBinding, boolean stockCheck) {
        backgroundAdapter = new BackgroundAdapter(bgActivity, backgroundFragmentViewModel);
        backgroundBinding.backgroundRecycler.setLayoutManager(new LinearLayoutManager(bgActivity, RecyclerView.HORIZONTAL, false));
        backgroundBinding.backgroundRecycler.setHasFixedSize(true);
        backgroundBinding.backgroundRecycler.setAdapter(backgroundAdapter);
        if (stockCheck) {
            clickOnFirstOption();
        }
    }

    private void setDownloadObserver() {
        // The observer follows the fragment view's lifecycle. Each posted position refreshes
        // that row and then applies it as the background. A value already held from an earlier
        // view is not applied again.
        final boolean[] skipStored = {backgroundFragmentViewModel.getIsDownloaded().getValue() != null};
        backgroundFragmentViewModel.getIsDownloaded().observe(getViewLifecycleOwner(), updatePosition -> {
            if (skipStored[0]) {
                skipStored[0] = false;
                return;
            }
            backgroundAdapter.notifyItemChanged(updatePosition);
            backgroundFragmentViewModel.applyBackground(bgActivity, updatePosition);
        });
    }

    /**
     * Reads the boolean "stock" argument; no arguments, a missing key or any exception while
     * reading all give false.
     */
    private boolean stockCheck() {
        try {
            if (getArguments() != null) {
                return getArguments().getBoolean("stock", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void clickOnFirstOption() {
        Log.e("BlurStatistics", "Clicked on First Operation");
        // Posted to the list so it runs after the pending layout pass, when a holder for position
        // 0 can exist; if none exists, requireNonNull throws, the exception is only printed and
        // nothing is tapped.
        backgroundBinding.backgroundRecycler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BackgroundAdapter.BackgroundHolder firstHolder = (BackgroundAdapter.BackgroundHolder) Objects.requireNonNull(
                            backgroundBinding.backgroundRecycler.findViewHolderForAdapterPosition(
                            0));
                    firstHolder.parentLayout.performClick();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the code openImageChooser uses, is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri selectedImage = data.getData();
            GalleryBackgroundTask myAsyncTask = new GalleryBackgroundTask();
            // The chosen image's Uri and a weak reference to the activity are the two arguments
            // given to the task.
            myAsyncTask.execute(selectedImage, new WeakReference(bgActivity));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        bgActivity = (BGActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        backgroundBinding = RelBackgroundBinding.inflate(inflater, container, false);
        initExtra();
        return backgroundBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recycler must be set up before the observer, because the observer's callback calls
        // notifyItemChanged on backgroundAdapter.
        initbackgroundRecycler(backgroundBinding, stockCheck());
        setDownloadObserver();
    }

    /**
     * Tries the ACTION_PICK gallery intent first; if starting it throws, for example when no
     * activity handles it, it falls back to a chooser over ACTION_GET_CONTENT for any image type.
     * Both use request code 1.
     */
    public void openImageChooser() {
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, 1);//one can be replaced with any action code
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);//one can be replaced with any action code
        }
    }
}
