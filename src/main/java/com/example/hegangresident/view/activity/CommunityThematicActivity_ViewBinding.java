/*
 * Butter Knife binding for CommunityThematicActivity. The constructor looks up each view in the
 * given root, checks and casts it, and stores it in the activity's fields. It sends back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it can run only once, because a second call finds target null and throws.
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

/**
 * 社区专题
 */
public class CommunityThematicActivity_ViewBinding implements Unbinder {
  private CommunityThematicActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivToolBarLeftView;

  @UiThread
  public CommunityThematicActivity_ViewBinding(CommunityThematicActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityThematicActivity_ViewBinding(final CommunityThematicActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // Debounced so rapid repeat taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.viewToolBar = Utils.findRequiredView(source, R.id.view_toolBar, "field 'viewToolBar'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.communityTab = Utils.findRequiredViewAsType(source, R.id.community_tab, "field 'communityTab'", TabLayout.class);
    target.listCommunityList = Utils.findRequiredViewAsType(source, R.id.list_community_list, "field 'listCommunityList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityThematicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.viewToolBar = null;
    target.toolBar = null;
    target.communityTab = null;
    target.listCommunityList = null;

    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
