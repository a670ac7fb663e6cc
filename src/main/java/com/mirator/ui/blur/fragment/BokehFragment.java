/*
 * Lists bokeh presets in the host BlurActivity and applies the tapped one. It builds its own
 * BlurViewModel through ViewModelProvider(this), so it shares no view model instance with other
 * fragments that use the same class. It also points the activity's shared seekbar at the bokeh
 * listener from that view model. Taps from BokehAdapter arrive in onItemClick, which checks
 * subscription gating before selecting the item and starting the bokeh process.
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
import com.mirator.ui.blur.adapter.BokehAdapter;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import com.mirator.ui.purchase.PurchaseActivity;
import app.editor.AppConfig;
import app.editor.PresetLists;

public class BokehFragment extends Fragment implements BlurActivity.OnItemClickListener {

    private BlurActivity editActivity;
    private FragmentBlurBinding bokehBinding;
    private BokehAdapter bokehAdapter;
    private BlurViewModel blurViewModel;

    public static BokehFragment getInstance() {
        BokehFragment bokehFragment = new BokehFragment();
        return bokehFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Set before onCreateView. Both initViews and onItemClick call into it, and the cast fails
        // for any other host type.
        editActivity = (BlurActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bokehBinding = FragmentBlurBinding.inflate(inflater, container, false);
        // Order matters here: initViews uses blurViewModel, which initExtra creates.
        initExtra();
        initViews(bokehBinding);
        return bokehBinding.getRoot();

    }

    private void initExtra() {
        blurViewModel = new ViewModelProvider(this).get(BlurViewModel.class);
        blurViewModel.init();
    }

    private void initViews(FragmentBlurBinding binding) {
        bokehAdapter = new BokehAdapter(editActivity, blurViewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(linearLayoutManager);
        binding.backgroundRecycler.setHasFixedSize(true);
        binding.backgroundRecycler.setAdapter(bokehAdapter);
        // Uses setSeekbarListenerBokeh rather than the plain blur listener, so this tab installs
        // the bokeh-specific listener from the view model.
        editActivity.setGlobalSeekbarListener(blurViewModel.setSeekbarListenerBokeh(editActivity), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns the boolean argument "stock". It gives false when there are no arguments, when the
     * key is missing, or when reading throws. getInstance attaches no arguments, so instances it
     * creates always get false.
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
        // A position in PresetLists.group5 with AppConfig.isSubscribed() false opens the purchase screen and leaves the current
        // selection and effect unchanged.
        if (PresetLists.group5.contains(position) && !AppConfig.isSubscribed()) {
            editActivity.startActivityWithoutFinish(PurchaseActivity.class);
            return;
        }
        // Reached only when the group5 check lets the tap through. Selection and seekbar are
        // updated before the bokeh process starts for that position.
        bokehAdapter.setSelectedPosition(position);
        editActivity.binding.globalSeekbar.setVisibility(View.VISIBLE);
        blurViewModel.initBokehProcess(editActivity, position);
    }
}
