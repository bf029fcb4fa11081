/*
 * A ViewPager with no added behaviour; the two-argument constructor is the one that layout
 * inflation calls.
 */
package com.example.hegangresident.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 看图页（ImageActivity）左右翻图片用的 ViewPager。
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
