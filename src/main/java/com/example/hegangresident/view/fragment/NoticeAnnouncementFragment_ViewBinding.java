/*
 * Connects NoticeAnnouncementFragment's @BindView fields to views in its inflated layout. The
 * constructor looks up each id in the source view and assigns the view to the matching field, and
 * unbind reverses this by nulling every field. This object is what ButterKnife.bind returns, so
 * the fragment's unbind call in onDestroyView lands here.
 */
package com.example.hegangresident.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoticeAnnouncementFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and null marks the bindings as already
   * cleared.
   */
  private NoticeAnnouncementFragment target;

  @UiThread
  public NoticeAnnouncementFragment_ViewBinding(NoticeAnnouncementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", XRecyclerView.class);
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    // Plain findRequiredView is enough here because the field is declared as View, so there is no
    // type to check.
    target.viewToolBar = Utils.findRequiredView(source, R.id.view_toolBar, "field 'viewToolBar'");
    target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAnnouncementFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer points at the fragment once the
    // field resets below finish.
    this.target = null;

    target.listNotice = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.viewToolBar = null;
    target.lyToolBar = null;
    target.toolBar = null;
  }
}
