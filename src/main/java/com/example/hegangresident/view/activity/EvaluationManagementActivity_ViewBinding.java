/*
 * Connects EvaluationManagementActivity's annotated view fields to views found in its layout and
 * routes clicks on the two toolbar icons to onViewClicked. The constructor looks up each view
 * under a root view, fills the activity's fields and attaches debounced click listeners. unbind
 * reverses this by nulling the fields and detaching those listeners. It can run only once.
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

public class EvaluationManagementActivity_ViewBinding implements Unbinder {
  private EvaluationManagementActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivToolBarLeftView;

  private View ivToolBarRightView;

  @UiThread
  public EvaluationManagementActivity_ViewBinding(EvaluationManagementActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationManagementActivity_ViewBinding(final EvaluationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // required view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // The debounced listener ignores rapid repeat clicks, so a double tap on back or history acts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'onViewClicked'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    ivToolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.listEvaluation = Utils.findRequiredViewAsType(source, R.id.list_evaluation, "field 'listEvaluation'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationManagementActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.listEvaluation = null;

    // Removing the listeners releases the references to the activity held by the anonymous click
    // handlers.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;
  }
}
