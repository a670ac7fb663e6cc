/*
 * Lists search presets as tappable rows and, when one is tapped, starts a web image search or the
 * purchase screen. Mode 1 uses a text-only layout. Any other mode uses a layout with a thumbnail
 * taken from categoryImages, so that array must then be at least as long as categoryNames. Both
 * holder constructors and onBindViewHolder call PresetLists.isLocked with group10 and the row
 * position. A locked row shows the pro badge and a tap on it opens GoogleActivity's purchase
 * screen; on any other row the displayed name becomes the search query. The context must be a
 * GoogleActivity because both click handlers cast it.
 */
package com.mirator.ui.google.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirator.AiBlurEditor.databinding.AdapterGoogleImagesSearchBinding;
import com.mirator.AiBlurEditor.databinding.AdpapterGooglePopularSearchBinding;
import com.mirator.AppContextual;
import com.mirator.ui.google.GoogleActivity;
import com.mirator.ui.google.GoogleImagesViewModel;

import app.editor.PresetLists;

public class GooglePopularSearchAdapter extends RecyclerView.Adapter {

    private AdpapterGooglePopularSearchBinding binding;
    private AdapterGoogleImagesSearchBinding bindingImages;
    private Context mContext;
    private String[] categoryNames;
    private int[] categoryImages;
    /**
     * A value of 1 selects the text-only layout and holder constructor; every other value selects
     * the image layout.
     */
    private int selectedMode;

    public GooglePopularSearchAdapter(Context mContext, String[] categoryNames, int[] categoryImages, int mode) {
        this.mContext = mContext;
        this.categoryNames = categoryNames;
        this.categoryImages = categoryImages;
        this.selectedMode = mode;
    }

    @Override
    public int getItemCount() {
        return categoryNames.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // In mode 1 the holder has no categoryImage view, so only the name is set.
        if (selectedMode == 1)
            ((TextHolder) holder).categoryName.setText(categoryNames[position]);
        else {
            ((TextHolder) holder).categoryName.setText(categoryNames[position]);
            Glide.with(AppContextual.instance).load(categoryImages[position]).skipMemoryCache(true).apply(new RequestOptions().centerCrop()).into(((TextHolder) holder).categoryImage);
        }

        // PresetLists.isLocked(group10, position) controls the badge here. In both click handlers it
        // also decides whether a tap opens the purchase screen instead of a search.
        if (PresetLists.isLocked(PresetLists.group10, position)) {
            ((TextHolder) holder).ivPro.setVisibility(View.VISIBLE);
        } else {
            ((TextHolder) holder).ivPro.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chosen binding is stored in a field before the holder is built, and the image-layout
        // holder depends on that order.
        if (selectedMode == 1) {
            binding = AdpapterGooglePopularSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TextHolder(binding);
        } else {
            bindingImages = AdapterGoogleImagesSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TextHolder(bindingImages);
        }
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        private TextView categoryName;
        private ImageView categoryImage;
        private ImageView ivPro;

        private TextHolder(AdapterGoogleImagesSearchBinding binding) {
            super(binding.getRoot());
            // These views come from the adapter's bindingImages field, which onCreateViewHolder
            // has just set to the same binding that is passed in.
            categoryName = bindingImages.tvName;
            categoryImage = bindingImages.tvImage;
            ivPro = bindingImages.ivpro;
            bindingImages.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PresetLists.isLocked(PresetLists.group10, getAdapterPosition())) {
                        ((GoogleActivity) mContext).startPurchaseActivity();
                    } else {
                        // googleFetchMutex is a shared static flag on GoogleImagesViewModel. While
                        // it is false, a tap shows a short toast instead of searching. Otherwise
                        // the query is the displayed name in lowercase.
                        if (GoogleImagesViewModel.googleFetchMutex)
                            ((GoogleActivity) mContext).executeSearch(categoryName.getText().toString().toLowerCase());
                        else
                            Toast.makeText(mContext, "Please wait", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        private TextHolder(AdpapterGooglePopularSearchBinding binding) {
            super(binding.getRoot());
            categoryName = binding.tvName;
            ivPro = binding.ivPro;
            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the image-layout handler, this one neither checks googleFetchMutex
                    // nor lowercases the name before searching.
                    if (PresetLists.isLocked(PresetLists.group10, getAdapterPosition())) {
                        ((GoogleActivity) mContext).startPurchaseActivity();
                    } else
                        ((GoogleActivity) mContext).executeSearch(categoryName.getText().toString());
                }
            });
        }
    }
}
