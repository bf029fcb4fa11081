// Stand-in for the LoopBanner library, which no registry serves: inflates one page per item and hands it to onBindView.
package com.wenjian.loopbanner;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class LoopAdapter extends PagerAdapter {

    private final List mData;
    private final int mLayoutId;

    public LoopAdapter(List data, int layoutId) {
        mData = data;
        mLayoutId = layoutId;
    }

    protected abstract void onBindView(ViewHolder viewHolder, Object item, int position);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(mLayoutId, container, false);
        onBindView(new ViewHolder(view), mData.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public static class ViewHolder {
        public final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
