/*
 * Binds LifeDetailsActivity's toolbar, text, image and map views from its layout, sends clicks on
 * the left toolbar icon to onViewClicked, and clears everything on unbind. Lookups run once on the
 * UI thread under the given root, and unbind may be called only once; a second call throws.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.hegangresident.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LifeDetailsActivity_ViewBinding implements Unbinder {
  private LifeDetailsActivity target;

  /**
   * Keeps the clickable icon so unbind can detach its listener, which captures the activity.
   */
  private View view2131230976;

  @UiThread
  public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeDetailsActivity_ViewBinding(final LifeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description. The icon is both a bound field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Typed lookups: a view of another class under one of these ids, such as a non-MapView under
    // mbd_map, stops binding with an exception.
    target.msdvAddress = Utils.findRequiredViewAsType(source, R.id.msdv_address, "field 'msdvAddress'", SimpleDraweeView.class);
    target.mtvName = Utils.findRequiredViewAsType(source, R.id.mtv_name, "field 'mtvName'", TextView.class);
    target.mtvTel = Utils.findRequiredViewAsType(source, R.id.mtv_tel, "field 'mtvTel'", TextView.class);
    target.mtvTime = Utils.findRequiredViewAsType(source, R.id.mtv_time, "field 'mtvTime'", TextView.class);
    target.mtvAdrs = Utils.findRequiredViewAsType(source, R.id.mtv_adrs, "field 'mtvAdrs'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mbd_map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.msdvAddress = null;
    target.mtvName = null;
    target.mtvTel = null;
    target.mtvTime = null;
    target.mtvAdrs = null;
    target.mMapView = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
