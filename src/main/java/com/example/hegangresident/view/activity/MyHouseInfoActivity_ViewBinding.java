/*
 * Connects MyHouseInfoActivity's annotated fields to views in the inflated layout and attaches
 * click handling. The constructor looks up each required view by id and casts it, reporting the
 * field name if the lookup or cast fails. Three of the views get click listeners that forward to
 * onViewClicked. unbind reverses this: it clears the activity's fields and the listeners, and it
 * can run only once.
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

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHouseInfoActivity_ViewBinding implements Unbinder {
  private MyHouseInfoActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View ivToolBarLeftView;

  private View tvToolBarRightView;

  private View ivToolBarRightView;

  @UiThread
  public MyHouseInfoActivity_ViewBinding(MyHouseInfoActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseInfoActivity_ViewBinding(final MyHouseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception thrown if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolBar_right, "field 'tvToolBarRight' and method 'onViewClicked'");
    target.tvToolBarRight = Utils.castView(view, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    tvToolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.listMyHouseList = Utils.findRequiredViewAsType(source, R.id.list_my_house_list, "field 'listMyHouseList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseInfoActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.tvToolBarRight = null;
    target.ivToolBarRight = null;
    target.toolBar = null;
    target.listMyHouseList = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // callbacks.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    tvToolBarRightView.setOnClickListener(null);
    tvToolBarRightView = null;
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;
  }
}
