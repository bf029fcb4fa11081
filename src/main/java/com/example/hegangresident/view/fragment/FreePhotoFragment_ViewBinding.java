/*
 * Connects FreePhotoFragment to its inflated layout. The constructor looks up each view by id and
 * assigns it to the fragment's fields, and routes add_relat clicks to mAddRelat through a
 * debouncing listener. unbind reverses both steps and detaches the target.
 */
package com.example.hegangresident.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FreePhotoFragment_ViewBinding implements Unbinder {
  private FreePhotoFragment target;

  private View addRelatView;

  @UiThread
  public FreePhotoFragment_ViewBinding(final FreePhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mXrecycle = Utils.findRequiredViewAsType(source, R.id.xrecycle, "field 'mXrecycle'", XRecyclerView.class);
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_relat, "method 'mAddRelat'");
    addRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mAddRelat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePhotoFragment target = this.target;
    // The target is cleared below, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrecycle = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;

    // Removing the listener means the view no longer holds the anonymous class that refers to the
    // fragment.
    addRelatView.setOnClickListener(null);
    addRelatView = null;
  }
}
