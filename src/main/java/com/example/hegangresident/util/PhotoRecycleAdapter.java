/*
 * Shows one image address per row in a SimpleDraweeView; the item count and each binding both read
 * the photos list.
 */
package com.example.hegangresident.util;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.hegangresident.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 随手拍图片列表的适配器：每行一张图片（按地址显示）。
 */
public class PhotoRecycleAdapter extends RecyclerView.Adapter<PhotoRecycleAdapter.PhotoHolder> {

    private List<String> photos = new ArrayList<>();

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item_photo_picture layout as ImageAdapter. The holder keeps no view field,
        // so onBindViewHolder casts itemView, and the layout root must be a SimpleDraweeView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picture, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Holds only the item view; binding goes through the cast in onBindViewHolder.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(View itemView) {
            super(itemView);
        }
    }
}
