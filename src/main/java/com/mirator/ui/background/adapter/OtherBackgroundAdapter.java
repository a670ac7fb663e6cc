/*
 * Binds rows of a second background picker whose length and content depend on selectedMode. Mode 0
 * gives 14 rows with asset thumbnails and "BD-n" labels; any other mode gives 5 rows, and this
 * adapter sets no thumbnail or label for them. Every row gets the same highlight, download overlay
 * and premium badge handling, and PresetLists.group9 decides which positions are locked. A tap on
 * an unlocked row moves the highlight stored in background_selected_pos and passes selectedMode
 * and the position to the view model. A tap on the overlay starts a download with the row's
 * progress loader.
 */
package com.mirator.ui.background.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.bumptech.glide.Glide;
import com.mirator.AiBlurEditor.databinding.AdapterBackgroundBinding;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.viewmodel.OtherBackgroundViewModel;

import app.editor.PresetLists;

public class OtherBackgroundAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final OtherBackgroundViewModel otherBackgroundViewModel;
    /**
     * Set once in the constructor. It chooses the row count and thumbnail source, is checked in
     * isPremium, and is passed to applyBackground.
     */
    private int selectedMode;
    private int background_selected_pos = -1;
    private AdapterBackgroundBinding binding;

    public OtherBackgroundAdapter(Context context, OtherBackgroundViewModel otherBackgroundViewModel, int selectedMode) {
        this.selectedMode = selectedMode;
        mContext = context;
        this.otherBackgroundViewModel = otherBackgroundViewModel;
    }

    @Override
    public int getItemCount() {
        // For example, mode 0 yields positions 0 to 13, and mode 1 yields positions 0 to 4.
        return selectedMode == 0 ? 14 : 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (selectedMode == 0) {
            // An android_asset URI reads from the packaged assets. Position 3 loads
            // backdrops/Normal/backdrop_3_thumb.jpg and is labelled "BD-3".
            Glide.with(mContext)
                    .load(Uri.parse("file:///android_asset/backdrops/Normal/backdrop_" + position + "_thumb.jpg"))
                    .skipMemoryCache(true)
                    .into(((BackgroundHolder) holder).thumbView);
            ((BackgroundHolder) holder).thumbText.setText("BD-" + position);
        }
        // Context.getDrawable(int) exists only from API 21, which is why it sits behind this
        // check.
        if (Integer.valueOf(Build.VERSION.SDK) >= 21) {
            ((BackgroundHolder) holder).parentLayout.setBackground(this.background_selected_pos == position ? mContext.getApplicationContext().getDrawable(2131230949) : new ColorDrawable(ContextCompat.getColor(mContext, 2131100191)));
        }

        // As in BackgroundAdapter, a true result shows the overlay and makes the row unclickable.
        if (!otherBackgroundViewModel.modelExists(mContext, position, getItemCount())) {
            ((BackgroundHolder) holder).relDownload.setVisibility(View.GONE);
            ((BackgroundHolder) holder).parentLayout.setClickable(true);
        } else {
            ((BackgroundHolder) holder).relDownload.setVisibility(View.VISIBLE);
            ((BackgroundHolder) holder).parentLayout.setClickable(false);
        }
        // The premium check takes the mode as well as the position, so the same index can differ
        // between modes.
        if (otherBackgroundViewModel.isPremium(position, selectedMode)) {
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.VISIBLE);
        } else {
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both adapters inflate the same row layout.
        binding = AdapterBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundHolder(binding);
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {
        private ImageView premiumThumb;
        private ImageView thumbView;
        private TextView thumbText;
        public ConstraintLayout parentLayout, relDownload, webLayout;
        public ArcProgressLoader downloadProgress;

        private BackgroundHolder(AdapterBackgroundBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilters;
            thumbText = binding.thumbName;
            parentLayout = binding.rowParentLayout;
            relDownload = binding.relDownloading;
            premiumThumb = binding.premiumThumb;
            downloadProgress = binding.downloadProgress;
            downloadProgress.setVisibility(View.INVISIBLE);

            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the item the reused row
                    // currently shows.
                    final int position = getAdapterPosition();
                    final int selected_mode = selectedMode;
                    // When the row is locked, the tap opens the activity's relPro view instead of
                    // selecting the row.
                    if (PresetLists.isLocked(PresetLists.group9, position)) {
                        ((BGActivity) mContext).binding.relPro.performClick();
                    } else {
                        // The old highlighted row is refreshed before the new one, so the
                        // highlight moves in one step. No position here opens another screen.
                        notifyItemChanged(background_selected_pos);
                        background_selected_pos = getAdapterPosition();
                        notifyItemChanged(background_selected_pos);
                        otherBackgroundViewModel.applyBackground(mContext, selectedMode, getAdapterPosition());
                    }
                }
            });

            binding.relDownloading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    final int selected_mode = selectedMode;
                    if (PresetLists.isLocked(PresetLists.group9, position)){
                        ((BGActivity) mContext).binding.relPro.performClick();
                    }else{
                        // The loader becomes visible before the view model receives it to report
                        // download progress.
                        downloadProgress.setVisibility(View.VISIBLE);
                        otherBackgroundViewModel.downloadModel(mContext,binding.downloadProgress,getAdapterPosition());
                    }
                }
            });
        }
    }
}
