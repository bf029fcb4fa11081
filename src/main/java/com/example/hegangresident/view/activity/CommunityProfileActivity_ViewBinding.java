/*
 * Binds CommunityProfileActivity's toolbar views and community list into its fields, and forwards
 * taps on the back icon to onViewClicked through a debounced listener. unbind clears those fields
 * and the one listener, and a second call throws.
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

public class CommunityProfileActivity_ViewBinding implements Unbinder {
  private CommunityProfileActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View ivToolBarLeftClick;

  @UiThread
  public CommunityProfileActivity_ViewBinding(CommunityProfileActivity target) {
    // The decor view search needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityProfileActivity_ViewBinding(final CommunityProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    // Bound as a plain View, so no type cast is checked.
    target.viewToolBar = Utils.findRequiredView(source, R.id.view_toolBar, "field 'viewToolBar'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Throws IllegalStateException if the list is missing or is not an XRecyclerView.
    target.listCommunity = Utils.findRequiredViewAsType(source, R.id.list_community, "field 'listCommunity'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityProfileActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.viewToolBar = null;
    target.toolBar = null;
    target.listCommunity = null;

    ivToolBarLeftClick.setOnClickListener(null);
    ivToolBarLeftClick = null;
  }
}
