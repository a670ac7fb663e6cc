/*
 * Binds each background-picker row to a thumbnail, a title, a selection highlight, a download
 * overlay and a premium badge. onBindViewHolder sets every one of these on each bind, so a reused
 * row never keeps another row's state. Tapping a row forwards to the activity's relPro view when
 * PresetLists.group8 locks that position. Otherwise the tap moves the highlight and passes the
 * position to the view model, except the final position, which opens GoogleActivity. Tapping the
 * download overlay shows the row's progress loader and hands it to the view model's downloadModel.
 */
package com.mirator.ui.background.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirator.AiBlurEditor.databinding.AdapterBackgroundBinding;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.background.viewmodel.BackgroundFragmentViewModel;
import com.mirator.ui.google.GoogleActivity;

import java.io.File;

import app.editor.AppConfig;
import app.editor.PresetLists;
import app.editor.ShapeConfig;

/**
 * Row adapter for the background picker. The row count follows ShapeConfig.categoryEntries, and
 * ShapeConfig.categoryTitleIds supplies one label per position. background_selected_pos holds the
 * highlighted row, with -1 meaning none.
 */
public class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Used for file paths, Glide and resource lookups, and cast to BGActivity in the click
     * handlers.
     */
    private final Context mContext;
    private final BackgroundFragmentViewModel backgroundFragmentViewModel;


    private AdapterBackgroundBinding binding;
    private int background_selected_pos = -1;


    /**
     * The view model answers modelExists and isPremium for binding, and applyBackground and
     * downloadModel for taps.
     */
    public BackgroundAdapter(Context context, BackgroundFragmentViewModel backgroundFragmentViewModel) {
        mContext = context;
        this.backgroundFragmentViewModel = backgroundFragmentViewModel;
    }

    @Override
    public int getItemCount() {
        // The list size is read on every call, so the count follows ShapeConfig.categoryEntries as
        // it is at that moment.
        return ShapeConfig.categoryEntries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is special only while AppConfig.shiftIndex is set. Otherwise it binds from
        // ShapeConfig.categoryEntries like every other row.
        if(AppConfig.shiftIndex && position == 0){
            // First item shows the saved web background, or a placeholder when none is saved
            String fullPath;
            // Above API 29 (Q) this uses the app's own Pictures directory; on 29 and below it uses
            // the shared public Pictures directory.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                fullPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            } else {
                fullPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
            }
            // If mkdirs fails, the failure is only logged, and the existence check on webtemp.jpg
            // below then finds no file.
            File destDir = new File(fullPath + "/BlurImages");
            if (!destDir.exists()) {
                if (!destDir.mkdirs()) {
                    Log.i("TAG", "Can't create directory to save the image");
                }
            }
            // Whether webtemp.jpg exists decides between the saved web image and the fixed
            // fallback resource.
            String path = destDir.getPath() + File.separator + "webtemp.jpg";
            boolean bg_exists = (new File(path)).exists();
            if (bg_exists) {
                // The existence test uses the path built above, but the image actually loaded
                // comes from AppConfig.webBackgroundFile.
                Object bm = AppConfig.webBackgroundFile(mContext);
                // Memory and disk caching are both skipped, so a replaced webtemp.jpg is read
                // again on every bind rather than shown from a cache.
                Glide.with(holder.itemView).asBitmap().load(bm).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(((BackgroundHolder) holder).thumbView);
            } else {
                // A fixed resource id is loaded when no saved web image exists.
                int temp = 2131231791;
                Glide.with(holder.itemView).asBitmap().load(temp).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(((BackgroundHolder) holder).thumbView);
            }
        }
        else {
            // Element 1 of each ShapeConfig.categoryEntries entry is the thumbnail source.
            Glide.with(holder.itemView).load(ShapeConfig.categoryEntries.get(position)[1]).skipMemoryCache(true).into(((BackgroundHolder) holder).thumbView);
        }
        ((BackgroundHolder)holder).thumbText.setText(ShapeConfig.categoryTitleIds.get(position));

        // Build.VERSION.SDK holds the API level as a string. The row gets the highlight drawable
        // only when its position equals background_selected_pos, and a plain color otherwise.
        if (Integer.parseInt(Build.VERSION.SDK) >= 21) {
            ((BackgroundHolder)holder).parentLayout.setBackground(this.background_selected_pos == position ? AppCompatResources.getDrawable(mContext, 2131230949) : new ColorDrawable(ContextCompat.getColor(mContext, 2131100191)));
        }

        // When modelExists returns false, the overlay is hidden and the row takes taps. When it
        // returns true, the overlay shows and the row is made unclickable, so the overlay's own
        // listener handles the tap.
        if (!backgroundFragmentViewModel.modelExists(mContext, this.getItemCount(), position)){
            ((BackgroundHolder)holder).relDownload.setVisibility(View.GONE);
            ((BackgroundHolder) holder).parentLayout.setClickable(true);
        }else{
            ((BackgroundHolder)holder).relDownload.setVisibility(View.VISIBLE);
            ((BackgroundHolder) holder).parentLayout.setClickable(false);
        }

        // The premium badge is set on every bind, so a recycled view drops a badge it no longer
        // needs.
        if (backgroundFragmentViewModel.isPremium(position)){
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.VISIBLE);
        }else{
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        binding = AdapterBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BackgroundHolder(binding);
    }

    /**
     * Caches the row's views once. The listeners read getAdapterPosition at tap time, so they
     * follow whichever item the row is bound to.
     */
    public class BackgroundHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbView;
        private final TextView thumbText;
        public ConstraintLayout parentLayout,relDownload;
        private final ImageView premiumThumb;
        public ArcProgressLoader downloadProgress;

        private BackgroundHolder(AdapterBackgroundBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilters;
            premiumThumb = binding.premiumThumb;
            thumbText = binding.thumbName;
            parentLayout = binding.rowParentLayout;
            relDownload = binding.relDownloading;
            downloadProgress = binding.downloadProgress;
            // The loader stays hidden until the overlay is tapped.
            downloadProgress.setVisibility(View.INVISIBLE);

            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the row is locked, the tap goes to the activity's relPro view instead of
                    // selecting. mContext must be a BGActivity or this cast throws.
                    if (PresetLists.isLocked(PresetLists.group8, getAdapterPosition())) {
                        ((BGActivity) mContext).binding.relPro.performClick();
                    }else{
                        // The old position is refreshed before the new one is recorded, so both
                        // rows rebind with the right background. Before the first tap, the old
                        // value is -1.
                        notifyItemChanged(background_selected_pos);
                        background_selected_pos = getAdapterPosition();
                        notifyItemChanged(background_selected_pos);
                        // Last item opens the web image search
                        if (getAdapterPosition() == (ShapeConfig.categoryEntries.size() - 1)) {
                            ((BGActivity) mContext).startActivityWithoutFinish(GoogleActivity.class);
                        }else{
                            // Every unlocked position except the last is applied through the view
                            // model using the tapped index.
                            backgroundFragmentViewModel.applyBackground(mContext,getAdapterPosition());
                        }
                    }
                }
            });

            binding.relDownloading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same group8 lock check as the row tap, so a locked row cannot start a
                    // download either.
                    if (PresetLists.isLocked(PresetLists.group8, getAdapterPosition())){
                        ((BGActivity) mContext).binding.relPro.performClick();
                    }else{
                        downloadProgress.setVisibility(View.VISIBLE);
                        // binding here is the constructor parameter, so this loader is the same
                        // object as downloadProgress, which was just made visible.
                        backgroundFragmentViewModel.downloadModel(mContext,binding.downloadProgress,getAdapterPosition());

                    }
                }
            });


        }
    }
}
