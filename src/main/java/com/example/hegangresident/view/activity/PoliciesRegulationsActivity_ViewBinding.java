/*
 * Looks up the views of PoliciesRegulationsActivity by id under a root view, stores each one in
 * its field and routes back-arrow clicks to onViewClicked with the clicked view. unbind clears the
 * fields and the listener, and it can run only once.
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

public class PoliciesRegulationsActivity_ViewBinding implements Unbinder {
  private PoliciesRegulationsActivity target;

  private View viewIvToolBarLeft;

  /**
   * Binds against the window's decor view, so ids are searched in the activity's whole layout.
   */
  @UiThread
  public PoliciesRegulationsActivity_ViewBinding(PoliciesRegulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliciesRegulationsActivity_ViewBinding(final PoliciesRegulationsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing back-arrow view makes findRequiredView throw, and castView throws if that view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    viewIvToolBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, because onViewClicked chooses what to do from its id.
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    // viewToolBar is a plain View, so it is looked up without a type cast.
    target.viewToolBar = Utils.findRequiredView(source, R.id.view_toolBar, "field 'viewToolBar'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.listPolicies = Utils.findRequiredViewAsType(source, R.id.list_policies, "field 'listPolicies'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliciesRegulationsActivity target = this.target;
    // Stops a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.viewToolBar = null;
    target.toolBar = null;
    target.listPolicies = null;

    // Detaches the listener, which refers to the activity, once all fields are cleared.
    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
  }
}
