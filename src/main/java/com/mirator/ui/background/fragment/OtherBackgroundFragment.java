/*
 * Shows a horizontal list of backdrops for the hosting BGActivity, where every row is applied
 * through OtherBackgroundViewModel under a selectedMode fixed when the fragment is built. onAttach
 * keeps the activity, and onCreateView inflates the binding and initialises the view model.
 * onViewCreated creates OtherBackgroundAdapter with that mode and then subscribes to finished
 * downloads, so each download ends with that row being refreshed and applied.
 */
package com.mirator.ui.background.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.adapter.OtherBackgroundAdapter;
import com.mirator.ui.background.viewmodel.OtherBackgroundViewModel;

public class OtherBackgroundFragment extends Fragment {

    private OtherBackgroundViewModel otherBackgroundViewModel;
    private RelBackgroundBinding backgroundBinding;
    private BGActivity editActivity;
    private OtherBackgroundAdapter otherBackgroundAdapter;
    /**
     * Starts at 0 and only the one-argument constructor changes it; it is not stored in the
     * arguments Bundle, so an instance created through the no-argument constructor uses mode 0.
     */
    private int selectedMode = 0;

    public OtherBackgroundFragment() {
    }

    public OtherBackgroundFragment(int selectedMode) {
        this.selectedMode = selectedMode;

    }

    /**
     * Carries selectedMode into the new instance through the constructor.
     */
    public static OtherBackgroundFragment getInstance(int selectedMode) {
        return new OtherBackgroundFragment(selectedMode);
    }

    private void initExtra() {
        otherBackgroundViewModel = new ViewModelProvider(this).get(OtherBackgroundViewModel.class);
        // init sets the backdrop subfolder, and downloadModel, fileExists and modelExists all
        // build their paths from it, so this must run before any of them.
        otherBackgroundViewModel.init();
    }

    private void initbackgroundRecycler(RelBackgroundBinding backgroundBinding) {
        // The view model and selectedMode both go to the adapter, and the list scrolls
        // horizontally.
        otherBackgroundAdapter = new OtherBackgroundAdapter(editActivity, otherBackgroundViewModel, selectedMode);
        backgroundBinding.backgroundRecycler.setLayoutManager(new LinearLayoutManager(editActivity, RecyclerView.HORIZONTAL, false));
        backgroundBinding.backgroundRecycler.setHasFixedSize(true);
        backgroundBinding.backgroundRecycler.setAdapter(otherBackgroundAdapter);
    }


    private void setDownloadObserver() {
        // Observes on the view's lifecycle. Each newly posted position refreshes that row and
        // applies it under the current selectedMode; a value held from before this view is skipped.
        final boolean[] skipStored = {otherBackgroundViewModel.getIsDownloaded().getValue() != null};
        otherBackgroundViewModel.getIsDownloaded().observe(getViewLifecycleOwner(), updatePosition -> {
            if (skipStored[0]) {
                skipStored[0] = false;
                return;
            }
            otherBackgroundAdapter.notifyItemChanged(updatePosition);
            otherBackgroundViewModel.applyBackground(editActivity, selectedMode, updatePosition);
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        editActivity = (BGActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        backgroundBinding = RelBackgroundBinding.inflate(inflater, container, false);
        initExtra();
        return backgroundBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initbackgroundRecycler(backgroundBinding);
        // The observer is attached after the adapter exists, because its callback calls
        // notifyItemChanged on otherBackgroundAdapter.
        setDownloadObserver();
    }
}
