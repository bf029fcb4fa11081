/*
 * Binds RegisterActivity's fields and its onViewClicked handler to the views of a layout, and
 * undoes that binding in unbind. The one-argument constructor uses the activity window's decor
 * view as the root; the two-argument one looks up each view by id, casts it to its field's type
 * and passes description strings that name the field and method in any error ButterKnife raises.
 * Eight views get a DebouncingOnClickListener that forwards to onViewClicked, and each of those
 * views is also kept in a field of its own so unbind can detach its listener. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * This field and the seven like it hold the views that got click listeners, kept only so unbind
   * can clear those listeners.
   */
  private View view2131230976;

  private View view2131230877;

  private View view2131230872;

  private View view2131230878;

  private View view2131231363;

  private View view2131230870;

  private View view2131230871;

  private View view2131230812;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the whole window's decor view as the root, so every id below must be found in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Views that need a listener are fetched as plain View, kept, then cast; views with no
    // listener use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The EditTexts get the same forwarding listener, although onViewClicked has no case for their
    // ids.
    view = Utils.findRequiredView(source, R.id.et_usercard, "field 'etUsercard' and method 'onViewClicked'");
    target.etUsercard = Utils.castView(view, R.id.et_usercard, "field 'etUsercard'", EditText.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserIdcard = Utils.findRequiredViewAsType(source, R.id.ll_user_idcard, "field 'llUserIdcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma' and method 'onViewClicked'");
    target.etYanzhengma = Utils.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    // Cast to Button to match the field's declared type, not TextView.
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", Button.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onViewClicked'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain' and method 'onViewClicked'");
    target.etPasswordAgain = Utils.castView(view, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131230812 = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity even though the local copy
    // is still used below.
    this.target = null;

    // Nulling the activity's fields lets the views be released along with the layout.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvType = null;
    target.etUsercard = null;
    target.llUserIdcard = null;
    target.etPhone = null;
    target.etYanzhengma = null;
    target.tvVerificationCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnRegister = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
