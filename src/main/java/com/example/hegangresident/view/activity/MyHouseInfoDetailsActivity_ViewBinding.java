/*
 * Binds the activity's view fields to views found by id under a root view, and routes clicks on
 * both toolbar icons to onViewClicked. unbind reverses this. It nulls every bound field and
 * removes the two click listeners it set, which is why those two views are also kept in fields of
 * their own.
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
import com.wenjian.loopbanner.LoopBanner;

public class MyHouseInfoDetailsActivity_ViewBinding implements Unbinder {
  private MyHouseInfoDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View view2131230976;

  /**
   * The right toolbar icon, kept for the same reason as the left one.
   */
  private View view2131230977;

  @UiThread
  public MyHouseInfoDetailsActivity_ViewBinding(MyHouseInfoDetailsActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseInfoDetailsActivity_ViewBinding(final MyHouseInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text goes into the error thrown when no view with that id exists under the
    // root.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with a descriptive error if the view is missing or is not of
    // the given class.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'onViewClicked'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvToolBarRight is bound but no click is wired to it here.
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.houseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.house_details_title, "field 'houseDetailsTitle'", TextView.class);
    target.houseDetailsTime = Utils.findRequiredViewAsType(source, R.id.house_details_time, "field 'houseDetailsTime'", TextView.class);
    target.houseDetailsPeople = Utils.findRequiredViewAsType(source, R.id.house_details_people, "field 'houseDetailsPeople'", TextView.class);
    target.houseDetailsAddress = Utils.findRequiredViewAsType(source, R.id.house_details_address, "field 'houseDetailsAddress'", TextView.class);
    target.houseDetailsBanner = Utils.findRequiredViewAsType(source, R.id.house_details_banner, "field 'houseDetailsBanner'", LoopBanner.class);
    target.houseDetailsContent = Utils.findRequiredViewAsType(source, R.id.house_details_content, "field 'houseDetailsContent'", TextView.class);
    target.houseDetailsManager = Utils.findRequiredViewAsType(source, R.id.house_details_manager, "field 'houseDetailsManager'", TextView.class);
    target.houseDetailsResult = Utils.findRequiredViewAsType(source, R.id.house_details_result, "field 'houseDetailsResult'", TextView.class);
    target.houseDetailsMessage = Utils.findRequiredViewAsType(source, R.id.house_details_message, "field 'houseDetailsMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseInfoDetailsActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so the binding is marked cleared at once.
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.houseDetailsTitle = null;
    target.houseDetailsTime = null;
    target.houseDetailsPeople = null;
    target.houseDetailsAddress = null;
    target.houseDetailsBanner = null;
    target.houseDetailsContent = null;
    target.houseDetailsManager = null;
    target.houseDetailsResult = null;
    target.houseDetailsMessage = null;

    // Removing the listeners drops their reference to the activity held by the views.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
  }
}
