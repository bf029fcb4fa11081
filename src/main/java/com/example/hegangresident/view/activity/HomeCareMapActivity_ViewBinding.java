/*
 * ButterKnife binding for HomeCareMapActivity. The constructor looks up each view by id under the
 * source view and writes it into the activity's fields. It also gives the two toolbar icons
 * debounced click listeners that forward to onViewClicked. unbind nulls those fields and detaches
 * the listeners; it may run only once, because a second call throws.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.hegangresident.R;

public class HomeCareMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private HomeCareMapActivity target;

  /**
   * The click targets are kept here so that unbind can detach their listeners.
   */
  private View viewIvToolBarLeft;

  private View viewIvToolBarRight;

  @UiThread
  public HomeCareMapActivity_ViewBinding(HomeCareMapActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCareMapActivity_ViewBinding(final HomeCareMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    viewIvToolBarLeft = view;
    // The debouncing listener drops rapid repeat taps, so one gesture calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    // The right icon is wired to the same method, which tells the two icons apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'onViewClicked'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    viewIvToolBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.cbHomeMap = Utils.findRequiredViewAsType(source, R.id.cb_home_map, "field 'cbHomeMap'", CheckBox.class);
    target.ivHomeMap = Utils.findRequiredViewAsType(source, R.id.iv_home_map, "field 'ivHomeMap'", ImageView.class);
    target.relHomeMap = Utils.findRequiredViewAsType(source, R.id.rel_home_map, "field 'relHomeMap'", RelativeLayout.class);
    target.mapHomeCare = Utils.findRequiredViewAsType(source, R.id.map_home_care, "field 'mapHomeCare'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCareMapActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.cbHomeMap = null;
    target.ivHomeMap = null;
    target.relHomeMap = null;
    target.mapHomeCare = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // classes.
    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
    viewIvToolBarRight.setOnClickListener(null);
    viewIvToolBarRight = null;
  }
}
