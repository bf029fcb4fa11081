/*
 * Connects MapActivity's annotated view fields and its toolbar click handler to views found in a
 * layout, and undoes all of it in unbind. Each view is looked up by id and cast to its field's
 * type, so the constructor must run before those fields are used, and unbind may run only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.hegangresident.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View view2131230976;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so a layout without the toolbar icon fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mbd_map_activity, "field 'mMapView'", MapView.class);
    target.mrbClassification = Utils.findRequiredViewAsType(source, R.id.mrb_classification, "field 'mrbClassification'", CheckBox.class);
    target.mrbLocation = Utils.findRequiredViewAsType(source, R.id.mrb_location, "field 'mrbLocation'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.mMapView = null;
    target.mrbClassification = null;
    target.mrbLocation = null;

    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
