/*
 * Finds the activity's views under a root view by id, stores them in the activity's fields, and
 * sends taps on the back arrow and the submit button to onViewClicked(View). unbind undoes all of
 * it. The fields stay set from construction until unbind. A second unbind throws, because the held
 * target is cleared on the first.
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

/**
 * Binds SuggestionActivity's views, in the form ButterKnife generates; the back button and the
 * submit button both go to onViewClicked.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private SuggestionActivity target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View ivToolBarLeftView;

  private View btnSuggestionSubmitView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Searches the whole window, so the activity's content view must already be set. Otherwise the
    // required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // Both clickable views call the same onViewClicked and pass themselves as p0. The activity has
    // to tell back from submit by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.et_suggestion_title, "field 'etSuggestionTitle'", EditText.class);
    target.etSuggestionContent = Utils.findRequiredViewAsType(source, R.id.et_suggestion_content, "field 'etSuggestionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_suggestion_submit, "field 'btnSuggestionSubmit' and method 'onViewClicked'");
    target.btnSuggestionSubmit = Utils.castView(view, R.id.btn_suggestion_submit, "field 'btnSuggestionSubmit'", Button.class);
    btnSuggestionSubmitView = view;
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
    SuggestionActivity target = this.target;
    // The target is read into a local and nulled before anything else, so a repeated unbind
    // reaches this throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding on to its views once unbound.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.etSuggestionTitle = null;
    target.etSuggestionContent = null;
    target.btnSuggestionSubmit = null;

    // The listeners hold the target, so removing them breaks the link from the views back to the
    // activity.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    btnSuggestionSubmitView.setOnClickListener(null);
    btnSuggestionSubmitView = null;
  }
}
