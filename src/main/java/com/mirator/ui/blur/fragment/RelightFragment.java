/*
 * Lists relight presets in the host BlurActivity and applies the tapped one through a
 * fragment-scoped BlurViewModel. onCreateView creates and inits that view model, connects a
 * RelightAdapter that reports taps to onItemClick, and points the activity's shared seekbar at the
 * relight listener from the view model. onItemClick sends locked presets to the purchase screen.
 * Otherwise it selects the preset, reveals the seekbar and starts the relight process.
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
import com.mirator.ui.blur.adapter.RelightAdapter;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.AppConfig;
import app.editor.PresetLists;

public class RelightFragment extends Fragment implements BlurActivity.OnItemClickListener {

    private BlurActivity editActivity;
    private FragmentBlurBinding bokehBinding;
    private RelightAdapter relightAdapter;
    private BlurViewModel blurViewModel;

    public static RelightFragment getInstance() {
        RelightFragment relightFragment = new RelightFragment();
        return relightFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Set before onCreateView. initViews and onItemClick depend on it, and the cast throws if
        // the host is not a BlurActivity.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bokehBinding = FragmentBlurBinding.inflate(inflater, container, false);
        // initExtra must come first, because initViews reads blurViewModel for the adapter and the
        // seekbar listener.
        initExtra();
        initViews(bokehBinding);
        return bokehBinding.getRoot();

    }
    private void initExtra() {
        blurViewModel = new ViewModelProvider(this).get(BlurViewModel.class);
        blurViewModel.init();
    }
    private void initViews(FragmentBlurBinding binding) {
        relightAdapter = new RelightAdapter(editActivity, blurViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(relightAdapter);
        // Each tab installs a different listener from BlurViewModel, and this one asks for the
        // relight variant.
        editActivity.setGlobalSeekbarListener(blurViewModel.setSeekbarListenerRelight(editActivity), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reads the "stock" boolean from the arguments. It defaults to false when there are no
     * arguments, when the key is absent, or when an exception is caught. getInstance sets no
     * arguments, so instances it creates return false.
     */
    private boolean stockCheck() {
        boolean stock = false;
        try {
            if (getArguments() != null) {
                stock = getArguments().getBoolean("stock", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock;
    }

    @Override
    public void onItemClick(int position) {
        // A position in PresetLists.group7 with AppConfig.isSubscribed() false opens the purchase screen and leaves the selection and
        // current relight unchanged.
        if (PresetLists.group7.contains(position) && !AppConfig.isSubscribed()) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        // Runs only after the group7 check passes. The list shows the new preset before
        // initRelightProcess starts on it.
        relightAdapter.setSelectedPosition(position);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        blurViewModel.initRelightProcess(editActivity,position);
    }
}
