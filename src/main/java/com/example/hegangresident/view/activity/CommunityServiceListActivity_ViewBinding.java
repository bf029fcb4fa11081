/*
 * Binds CommunityServiceListActivity's annotated fields to views found by id under a source view.
 * It also routes clicks on the left toolbar icon to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that source. unbind nulls every bound field and removes
 * the click listener; a second call throws.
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

public class CommunityServiceListActivity_ViewBinding implements Unbinder {
  private CommunityServiceListActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131230976;

  @UiThread
  public CommunityServiceListActivity_ViewBinding(CommunityServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityServiceListActivity_ViewBinding(final CommunityServiceListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing; the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.commServiceTab = Utils.findRequiredViewAsType(source, R.id.comm_service_tab, "field 'commServiceTab'", TabLayout.class);
    target.listNoticeList = Utils.findRequiredViewAsType(source, R.id.list_notice_list, "field 'listNoticeList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceListActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.commServiceTab = null;
    target.listNoticeList = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
