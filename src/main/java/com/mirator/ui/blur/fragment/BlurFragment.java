/*
 * Lists blur presets in the host BlurActivity and applies the tapped one through a fragment-scoped
 * BlurViewModel. onCreateView creates and inits the view model, then wires a BlurAdapter that
 * reports taps back to onItemClick and installs the view model's seekbar listener on the activity.
 * onItemClick records the last tapped position in itemPosition even when the item is locked.
 * onFocusApply uses that position to run the blur again.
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
import com.mirator.ui.blur.adapter.BlurAdapter;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.PresetLists;

public class BlurFragment extends Fragment implements BlurActivity.OnItemClickListener {

    /**
     * -1 means no item has been tapped yet, and onFocusApply treats it as nothing to apply.
     * Public, so other code can read or reset it.
     */
    public int itemPosition = -1;
    public BlurViewModel blurViewModel;
    private BlurActivity editActivity;
    private FragmentBlurBinding blurBinding;
    private BlurAdapter blurAdapter;

    public static BlurFragment getInstance() {
        BlurFragment blurFragment = new BlurFragment();
        return blurFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment lifecycle sets this before onCreateView. A host that is not a BlurActivity
        // makes this cast throw.
        editActivity = (BlurActivity) activity;
    }

    public void onFocusApply() {
        // Does nothing before the first click. A position that went to the purchase screen can
        // still be rerun, because onItemClick stores it before the PresetLists.group2 check.
        if(itemPosition != -1) {
            blurViewModel.initBlurProcess(editActivity,itemPosition);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        blurBinding = FragmentBlurBinding.inflate(inflater, container, false);
        // initExtra comes first because initViews needs blurViewModel for both the adapter and the
        // seekbar listener.
        initExtra();
        initViews(blurBinding);
        return blurBinding.getRoot();

    }
    private void initExtra() {
        blurViewModel = new ViewModelProvider(this).get(BlurViewModel.class);
        blurViewModel.init();
    }
    private void initViews(FragmentBlurBinding binding) {
        blurAdapter = new BlurAdapter(editActivity, blurViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(blurAdapter);
        // Installs the plain blur listener from this fragment's own view model on the
        // activity-wide seekbar each time the view is built.
        editActivity.setGlobalSeekbarListener(blurViewModel.setSeekbarListener(editActivity), 100);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(int position) {
        // Set before the lock check, while the adapter's selection is updated only below. After a
        // locked tap, for example at position 3, itemPosition is 3 but the list still shows the
        // earlier selection.
        itemPosition = position;
        if (PresetLists.isLocked(PresetLists.group1, position)) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        blurAdapter.setSelectedPosition(position);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        blurViewModel.initBlurProcess(editActivity,position);
    }
}
