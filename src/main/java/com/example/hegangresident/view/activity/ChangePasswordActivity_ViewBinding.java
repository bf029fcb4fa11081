/*
 * Connects ChangePasswordActivity's toolbar, three password inputs and modify button to its
 * fields, and sends clicks on five of them to onViewClicked. Each clickable view is looked up,
 * cast, stored on the activity and remembered here. It then gets a debounced listener that
 * forwards the clicked view, so the activity can switch on its id. The toolbar title and toolbar
 * are bound without listeners. unbind nulls every bound field, detaches the five listeners and may
 * run only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private ChangePasswordActivity target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View ivToolBarLeftClick;
  private View etOriginalPasswordClick;
  private View etNewPasswordClick;
  private View etNewPasswordAgainClick;
  private View btnModifyClick;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method in the message, if the id is
    // missing or the view is not an ImageView.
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_original_password, "field 'etOriginalPassword' and method 'onViewClicked'");
    target.etOriginalPassword = Utils.castView(view, R.id.et_original_password, "field 'etOriginalPassword'", EditText.class);
    etOriginalPasswordClick = view;
    // The edit texts get a click listener too; it forwards the tap even though the activity
    // ignores these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword' and method 'onViewClicked'");
    target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    etNewPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_password_again, "field 'etNewPasswordAgain' and method 'onViewClicked'");
    target.etNewPasswordAgain = Utils.castView(view, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    etNewPasswordAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    btnModifyClick = view;
    // The debounce drops a repeated tap on modify that arrives before the first is handled,
    // limiting duplicate change requests.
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
    ChangePasswordActivity target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.etOriginalPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.btnModify = null;

    // The listeners hold the activity, so detaching them removes that reference from the views.
    ivToolBarLeftClick.setOnClickListener(null);
    ivToolBarLeftClick = null;
    etOriginalPasswordClick.setOnClickListener(null);
    etOriginalPasswordClick = null;
    etNewPasswordClick.setOnClickListener(null);
    etNewPasswordClick = null;
    etNewPasswordAgainClick.setOnClickListener(null);
    etNewPasswordAgainClick = null;
    btnModifyClick.setOnClickListener(null);
    btnModifyClick = null;
  }
}
