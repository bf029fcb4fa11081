/*
 * Connects GovernmentAffairsActivity's bound fields and toolbar click to views found by id, in
 * Butter Knife's form. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor fills each field, throwing if a view is missing or has the wrong type.
 * It also keeps the back-icon view so unbind can detach that view's listener. unbind clears every
 * field and may run only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GovernmentAffairsActivity_ViewBinding implements Unbinder {
  private GovernmentAffairsActivity target;

  private View ivToolBarLeftView;

  @UiThread
  public GovernmentAffairsActivity_ViewBinding(GovernmentAffairsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentAffairsActivity_ViewBinding(final GovernmentAffairsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it after the
    // first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.governmentTab = Utils.findRequiredViewAsType(source, R.id.government_tab, "field 'governmentTab'", TabLayout.class);
    target.listGovernmentList = Utils.findRequiredViewAsType(source, R.id.list_government_list, "field 'listGovernmentList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentAffairsActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.governmentTab = null;
    target.listGovernmentList = null;

    // Removes the listener, which holds the activity, before dropping the view reference.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
