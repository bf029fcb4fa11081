/*
 * Connects HomeCareActivity's annotated fields and click method to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity.
 * For the four views that take clicks, it adds a debouncing listener that forwards to
 * onViewClicked and keeps the view so the listener can be removed later. unbind() nulls every
 * field and listener and clears target, so a second call throws instead of running twice.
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

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeCareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that as the sign the bindings are already cleared.
   */
  private HomeCareActivity target;

  /**
   * Kept only so unbind() can remove the click listeners set on these four views.
   */
  private View ivToolBarLeftView;
  private View ivToolBarRightView;
  private View homeCareSelectView;
  private View relHomeCareView;

  @UiThread
  public HomeCareActivity_ViewBinding(HomeCareActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCareActivity_ViewBinding(final HomeCareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time and not as a null later.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // one tap cannot, for example, start the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'onViewClicked'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    ivToolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The checkbox gets a click listener here as well as the checked-change listener set in
    // initView; both run on a tap.
    view = Utils.findRequiredView(source, R.id.home_care_select, "field 'homeCareSelect' and method 'onViewClicked'");
    target.homeCareSelect = Utils.castView(view, R.id.home_care_select, "field 'homeCareSelect'", CheckBox.class);
    homeCareSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_home_care, "field 'relHomeCare' and method 'onViewClicked'");
    target.relHomeCare = Utils.castView(view, R.id.rel_home_care, "field 'relHomeCare'", RelativeLayout.class);
    relHomeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so only the field is set.
    target.homeCareList = Utils.findRequiredViewAsType(source, R.id.home_care_list, "field 'homeCareList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCareActivity target = this.target;
    // Guards against a second unbind, whose field and listener clearing would otherwise hit null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.toolBar = null;
    target.homeCareSelect = null;
    target.relHomeCare = null;
    target.homeCareList = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;
    homeCareSelectView.setOnClickListener(null);
    homeCareSelectView = null;
    relHomeCareView.setOnClickListener(null);
    relHomeCareView = null;
  }
}
