/*
 * Lists overlay presets in the host BlurActivity and applies the tapped one, with a focus-mode
 * toggle on the activity's userFocus button. onCreateView creates a fragment-scoped BlurViewModel
 * and sets its inPerson flag to false. It then wires an OverlayAdapter and the overlay seekbar
 * listener, and attaches the userFocus click listener that forwards to the adapter. onItemClick
 * gates locked items, selects the item, makes the focus button and seekbar visible, and starts the
 * overlay process.
 */
package com.mirator.ui.blur.fragment;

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

import com.mirator.AiBlurEditor.databinding.FragmentBlurBinding;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.adapter.OverlayAdapter;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.AppConfig;
import app.editor.PresetLists;

public class OverlayFragment extends Fragment implements BlurActivity.OnItemClickListener {

    private BlurActivity editActivity;
    private FragmentBlurBinding bokehBinding;
    private OverlayAdapter overlayAdapter;
    private BlurViewModel blurViewModel;

    public static OverlayFragment getInstance() {
        OverlayFragment overlayFragment = new OverlayFragment();
        return overlayFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment lifecycle sets this before onCreateView. A host that is not a BlurActivity
        // makes the cast throw.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bokehBinding = FragmentBlurBinding.inflate(inflater, container, false);
        initExtra();
        initViews(bokehBinding);
        // initListeners comes after initViews, so the click handler finds an adapter that is
        // already built.
        initListeners();
        return bokehBinding.getRoot();

    }

    private void initExtra() {
        blurViewModel = new ViewModelProvider(this).get(BlurViewModel.class);
        blurViewModel.init();
        // Assigned after init, so whatever init leaves in inPerson is replaced with false for this
        // tab. SnowFragment sets true on its own separate instance.
        blurViewModel.inPerson = false;
    }

    private void initViews(FragmentBlurBinding binding) {
        overlayAdapter = new OverlayAdapter(editActivity, blurViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(overlayAdapter);
        editActivity.setGlobalSeekbarListener(blurViewModel.setSeekbarListenerOverlay(editActivity), 100);
    }

    private void initListeners() {
        // userFocus lives in the activity layout. A View keeps one OnClickListener, so this
        // replaces any handler another tab set on the button.
        editActivity.binding.userFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(overlayAdapter != null) {
                    overlayAdapter.changeFocusMode();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(int position) {
        // A position in PresetLists.group2 with AppConfig.isSubscribed() false opens the purchase screen before anything is selected
        // or shown.
        if (PresetLists.group2.contains(position) && !AppConfig.isSubscribed()) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        overlayAdapter.setSelectedPosition(position);
        // The focus button is first shown on an allowed tap. No code in this fragment hides it
        // again, whereas SnowFragment hides it in onDestroy.
        if(editActivity.binding.userFocus.getVisibility() != View.VISIBLE) {
            editActivity.binding.userFocus.setVisibility(View.VISIBLE);
        }
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        blurViewModel.initOverlayProcess(editActivity, position);
    }
}
