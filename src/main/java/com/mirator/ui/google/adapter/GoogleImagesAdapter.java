/*
 * Shows fetched web image results as a grid of thumbnails, one for each GoogleResultModel in the
 * list given to the constructor. There is a single photo view type. Each row inflates the photo
 * layout, and Glide loads the model's imageUrl into it with a center crop. Every row's parent
 * layout gets a PhotoClickListener built with its holder.
 */
package com.mirator.ui.google.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirator.AiBlurEditor.databinding.AdapterGooglePhotoBinding;
import com.mirator.AppContextual;
import com.mirator.models.web.GoogleResultModel;

import java.util.ArrayList;

public class GoogleImagesAdapter extends RecyclerView.Adapter {

    Context mContext;
    ArrayList<GoogleResultModel> googleResultModels;
    private static final int PHOTO_ITEM_VIEW_TYPE = 0;
    private AdapterGooglePhotoBinding binding;

    public GoogleImagesAdapter(Context mContext, ArrayList<GoogleResultModel> googleResultModels) {
        this.mContext = mContext;
        // The list is kept by reference, so the item count follows whatever the caller later adds
        // or removes. RecyclerView still needs a notify call before it redraws.
        this.googleResultModels = googleResultModels;
    }

    @Override
    public int getItemCount() {
        return googleResultModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return PHOTO_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case PHOTO_ITEM_VIEW_TYPE:
                // skipMemoryCache(true) keeps these remote images out of Glide's memory cache,
                // though they can still come from its disk cache.
                Glide.with(AppContextual.instance).load(googleResultModels.get(position).imageUrl).centerCrop().skipMemoryCache(true).into(((PhotoHolder) holder).thumbView);
                break;

        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = AdapterGooglePhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        switch (viewType) {
            case PHOTO_ITEM_VIEW_TYPE:
                return new PhotoHolder(binding);
        }
        // Any other view type also gets a PhotoHolder, so creation never returns null.
        return new PhotoHolder(binding);
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        public PhotoHolder(AdapterGooglePhotoBinding itemView) {
            super(itemView.getRoot());
            thumbView = itemView.ivImage;
            itemView.rowParentLayout.setOnClickListener(new PhotoClickListener(this));
        }

    }

}
