/*
 * Binds OnlineWorkDetailsActivity's toolbar and detail text views to their layout ids with
 * ButterKnife, and sends clicks on the back icon to onViewClicked. Each lookup throws if a
 * required id is missing from the source view. unbind nulls every bound field and removes the
 * single click listener, and a second call throws.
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

public class OnlineWorkDetailsActivity_ViewBinding implements Unbinder {
  private OnlineWorkDetailsActivity target;

  /**
   * Held only so that unbind can detach the click listener set on it.
   */
  private View view2131230976;

  @UiThread
  public OnlineWorkDetailsActivity_ViewBinding(OnlineWorkDetailsActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineWorkDetailsActivity_ViewBinding(final OnlineWorkDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // Debounced listener. This onViewClicked takes no arguments, so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'tvEventStatus'", TextView.class);
    target.commitName = Utils.findRequiredViewAsType(source, R.id.commit_name, "field 'commitName'", TextView.class);
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'commitTime'", TextView.class);
    target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    // Reply rows are bound like the others, whether or not the layout shows them at first.
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineWorkDetailsActivity target = this.target;
    // target is cleared on the first call, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvEventName = null;
    target.tvEventStatus = null;
    target.commitName = null;
    target.commitTime = null;
    target.replyName = null;
    target.replyTime = null;
    target.replyContent = null;

    // Removing the listener stops a late tap from calling onViewClicked on an unbound activity.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
