/*
 * Pages through a list of image addresses from the intent, starting at a given index, and keeps a
 * position/total label in step with the current page. ImageAdapter supplies both extras, under
 * EXTRA_IMAGES and EXTRA_POSITION. Each page is a new SimpleDraweeView made by ImagePagerAdapter.
 */
package com.example.hegangresident.view.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.util.PhotoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 看图：左右翻看一组图片，从点开的那张开始，顶部显示“第几张/共几张”。
 */
public class ImageActivity extends BaseActivity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.iv)
    PhotoViewPager mViewPager;
    @BindView(R.id.tv_image_count)
    TextView mTvImageCount;
    private List<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing list becomes an empty one, so the adapter and the counter can read its size.
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        mViewPager.setAdapter(new ImagePagerAdapter());
        // The listener is added before setCurrentItem, so a jump to a later image updates the
        // label.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        mViewPager.setCurrentItem(position, false);
        // setCurrentItem to the page already shown fires no onPageSelected, so position 0 needs
        // this call. Reading getCurrentItem uses the index the pager settled on; the third of five
        // images shows 3/5.
        showCount(mViewPager.getCurrentItem());
    }

    private void showCount(int position) {
        mTvImageCount.setText((position + 1) + "/" + images.size());
    }

    @Override
    protected void destoryData() {

    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // compared directly.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView imageView = new SimpleDraweeView(ImageActivity.this);
            imageView.setImageURI(images.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed when they leave the pager's kept range and are rebuilt by
            // instantiateItem when they are needed again.
            container.removeView((View) object);
        }
    }
}
