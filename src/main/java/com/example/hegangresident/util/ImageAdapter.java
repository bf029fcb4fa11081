/*
 * Holds a list of image addresses and shows each in a SimpleDraweeView cell. Clicking a cell opens
 * ImageActivity with the whole list and that cell's index, so the viewer starts at the tapped
 * image. clear and addAll change the list without notifying the adapter, so callers must call
 * notifyDataSetChanged afterwards for the grid to redraw.
 */
package com.example.hegangresident.util;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.hegangresident.R;
import com.example.hegangresident.view.activity.ImageActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片地址的网格，点一张打开 ImageActivity 从这张看起。
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private ArrayList<String> images = new ArrayList<>();

    public void clear() {
        images.clear();
    }

    public void addAll(List<String> list) {
        images.addAll(list);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a SimpleDraweeView, because ImageHolder casts itemView to
        // one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picture, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
        holder.picture.setImageURI(images.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ImageActivity.class);
                intent.putStringArrayListExtra(ImageActivity.EXTRA_IMAGES, images);
                // getAdapterPosition is read when the click happens rather than captured at bind
                // time, so the index stays right after items move without a rebind.
                intent.putExtra(ImageActivity.EXTRA_POSITION, holder.getAdapterPosition());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picture;

        ImageHolder(View itemView) {
            super(itemView);
            picture = (SimpleDraweeView) itemView;
        }
    }
}
