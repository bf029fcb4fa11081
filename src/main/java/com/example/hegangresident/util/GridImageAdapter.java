/*
 * Shows the chosen images in a grid, followed by one add cell while fewer than selectMax are
 * chosen. The image list is held by reference, so a delete here also changes the page's list. The
 * add cell opens the picker; a picture cell loads its file with Glide, has a delete mark, and
 * passes taps to the optional listener.
 */
package com.example.hegangresident.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.hegangresident.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格：每张图片带删除标记，未选满时最后一格是添加格（打开图片选择，结果回到页面的
 * onActivityResult，请求码 PictureConfig.CHOOSE_REQUEST）。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    /**
     * Starts empty so the adapter can count before setList is called; after that it is the
     * caller's list itself.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, int selectMax) {
        this.context = context;
        this.selectMax = selectMax;
    }

    /**
     * 与页面共用同一个列表，删除标记直接从中移除图片。
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give four cells, the last being the add cell; nine images
        // give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(), one past the last image; when the list is full,
        // getItemCount stops before that index.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Both cell types share one layout, so each branch resets the background, scale type
            // and delete-mark visibility that a recycled holder may carry over.
            holder.mImg.setBackgroundResource(R.color.color_097cd7);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mImg.setImageResource(R.mipmap.add_white);
            holder.mDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so the adapter must be built with one; the
                    // picker is capped at selectMax itself, not at the slots left.
                    PictureSelector.create((Activity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(selectMax)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
            // Stops here, so the add cell gets no image load and no other listeners.
            return;
        }
        holder.mImg.setBackgroundColor(Color.LTGRAY);
        holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(new File(list.get(position).getPath())).into(holder.mImg);
        holder.mDel.setVisibility(View.VISIBLE);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier removals shift indices; the
                // checks skip a holder that is no longer bound or is past the end of the list.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh, because a removal shifts the later cells and can bring the
                    // add cell back.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mDel = view.findViewById(R.id.iv_del);
        }
    }
}
