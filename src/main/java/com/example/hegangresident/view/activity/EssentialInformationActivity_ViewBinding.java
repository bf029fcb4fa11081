/*
 * Butter Knife binding for EssentialInformationActivity. The constructor finds each view by id in
 * the root, casts it and stores it in the activity's fields. It wires the back arrow and the
 * "more" row to onViewClicked through debouncing listeners. unbind nulls those fields and removes
 * both listeners. A second call to unbind throws, because target is already null.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

/**
* 基本信息
*/
public class EssentialInformationActivity_ViewBinding implements Unbinder {
  private EssentialInformationActivity target;

  /**
   * Held so unbind can clear the back arrow's listener.
   */
  private View ivToolBarLeftView;

  /**
   * Held so unbind can clear the "more" row's listener.
   */
  private View llUserMoreView;

  @UiThread
  public EssentialInformationActivity_ViewBinding(EssentialInformationActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssentialInformationActivity_ViewBinding(final EssentialInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUsersex = Utils.findRequiredViewAsType(source, R.id.tv_usersex, "field 'tvUsersex'", TextView.class);
    target.tvUsercard = Utils.findRequiredViewAsType(source, R.id.tv_usercard, "field 'tvUsercard'", TextView.class);
    target.tvUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tvUseraddress'", TextView.class);
    // The same local View is reused for the second clickable view, so the first one is saved to
    // its own field before this lookup.
    view = Utils.findRequiredView(source, R.id.ll_user_more, "field 'llUserMore' and method 'onViewClicked'");
    target.llUserMore = Utils.castView(view, R.id.ll_user_more, "field 'llUserMore'", LinearLayout.class);
    llUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EssentialInformationActivity target = this.target;
    // Stops a second unbind, which would otherwise reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvUsername = null;
    target.tvUsersex = null;
    target.tvUsercard = null;
    target.tvUseraddress = null;
    target.llUserMore = null;

    // Listeners are detached so the views no longer reach the activity through target.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    llUserMoreView.setOnClickListener(null);
    llUserMoreView = null;
  }
}
