/*
 * Pages through image resource IDs, creating one stretched ImageView per page and removing it when
 * the pager discards that page.
 */
package com.example.hegangresident.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ViewPager_Adapter_Main extends PagerAdapter {
    Context mContext;
    ArrayList<Integer> list;
    public ViewPager_Adapter_Main(Context context, ArrayList<Integer> list) {
        this.mContext = context;
        // Copies the given list, so later changes by the caller don't alter the page count.
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(list.get(position));
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView imageView = (ImageView) object;
        if (imageView == null)
            return;
        container.removeView(imageView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }
}
