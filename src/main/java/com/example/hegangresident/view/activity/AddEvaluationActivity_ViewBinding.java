/*
 * Binds the views of an evaluation screen onto fields of the given activity, wires two click
 * handlers, and undoes all of it in unbind. The constructor looks up each view by id under the
 * source view, casts it, and stores it on the target. The two clickable views are also kept here
 * so unbind can detach their listeners. unbind may run only once: it nulls target, and a second
 * call throws.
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
import com.example.hegangresident.view.custom.StarBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  /**
   * Holds the toolbar's left icon so unbind can remove the click listener attached to it.
   */
  private View view2131230976;

  /**
   * Holds the submit button for the same reason.
   */
  private View view2131230806;

  @UiThread
  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Both clickable views call the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.sdvEva = Utils.findRequiredViewAsType(source, R.id.sdv_eva, "field 'sdvEva'", SimpleDraweeView.class);
    target.tvEvaName = Utils.findRequiredViewAsType(source, R.id.tv_eva_name, "field 'tvEvaName'", TextView.class);
    target.tvEvaSex = Utils.findRequiredViewAsType(source, R.id.tv_eva_sex, "field 'tvEvaSex'", TextView.class);
    target.tvEvaEtu = Utils.findRequiredViewAsType(source, R.id.tv_eva_etu, "field 'tvEvaEtu'", TextView.class);
    target.tvEvaPhone = Utils.findRequiredViewAsType(source, R.id.tv_eva_phone, "field 'tvEvaPhone'", TextView.class);
    target.tvEvaJob = Utils.findRequiredViewAsType(source, R.id.tv_eva_job, "field 'tvEvaJob'", TextView.class);
    target.tvEvaWorktime = Utils.findRequiredViewAsType(source, R.id.tv_eva_worktime, "field 'tvEvaWorktime'", TextView.class);
    target.starNum = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'starNum'", StarBar.class);
    target.etEvaContent = Utils.findRequiredViewAsType(source, R.id.et_eva_content, "field 'etEvaContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_eva_submit, "field 'btnEvaSubmit' and method 'onViewClicked'");
    target.btnEvaSubmit = Utils.castView(view, R.id.btn_eva_submit, "field 'btnEvaSubmit'", Button.class);
    view2131230806 = view;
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
    AddEvaluationActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity.
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.sdvEva = null;
    target.tvEvaName = null;
    target.tvEvaSex = null;
    target.tvEvaEtu = null;
    target.tvEvaPhone = null;
    target.tvEvaJob = null;
    target.tvEvaWorktime = null;
    target.starNum = null;
    target.etEvaContent = null;
    target.btnEvaSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
