/*
 * ButterKnife binding that finds ImageActivity's photo pager and image count text under the source
 * view and writes them into its fields; unbind clears them, and a second call throws.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.example.hegangresident.util.PhotoViewPager;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // The pager is looked up under the id iv and must be a PhotoViewPager, or the cast check
    // throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mViewPager'", PhotoViewPager.class);
    target.mTvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'mTvImageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvImageCount = null;
  }
}
