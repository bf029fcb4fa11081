/*
 * Looks up each view of ParticulActivity by id under a root view, stores it in the matching
 * activity field and wires the back arrow's click to onViewClicked. unbind reverses this: it
 * clears every field and removes the click listener. A binding can be cleared only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ParticulActivity_ViewBinding implements Unbinder {
  private ParticulActivity target;

  private View viewIvToolBarLeft;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * layout.
   */
  @UiThread
  public ParticulActivity_ViewBinding(ParticulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticulActivity_ViewBinding(final ParticulActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up when the screen is bound rather than later.
    target.mImagerecy = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'mImagerecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    // Keeps the clicked view so that unbind can remove its listener after the target's fields are
    // cleared.
    viewIvToolBarLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.freePhotoTitle = Utils.findRequiredViewAsType(source, R.id.free_photo_title, "field 'freePhotoTitle'", TextView.class);
    target.freePhotoTime = Utils.findRequiredViewAsType(source, R.id.free_photo_time, "field 'freePhotoTime'", TextView.class);
    target.freePhotoContent = Utils.findRequiredViewAsType(source, R.id.free_photo_content, "field 'freePhotoContent'", TextView.class);
    target.freePhotoAddress = Utils.findRequiredViewAsType(source, R.id.free_photo_address, "field 'freePhotoAddress'", TextView.class);
    target.processingFlowRecycle = Utils.findRequiredViewAsType(source, R.id.processing_flow_recycle, "field 'processingFlowRecycle'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticulActivity target = this.target;
    // A second call to unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagerecy = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.freePhotoTitle = null;
    target.freePhotoTime = null;
    target.freePhotoContent = null;
    target.freePhotoAddress = null;
    target.processingFlowRecycle = null;

    // Removes the listener so the view no longer holds the anonymous listener, which refers to the
    // activity.
    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
  }
}
