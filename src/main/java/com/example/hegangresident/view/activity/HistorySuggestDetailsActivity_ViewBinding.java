/*
 * Connects HistorySuggestDetailsActivity's annotated fields to the views in its layout, and sends
 * clicks on the back icon to the activity's no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view, while the two-argument one does the lookups. Only
 * the back icon gets a listener, so it is the only view kept in a field for unbind to detach.
 * unbind nulls every field it set and throws if called a second time.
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

public class HistorySuggestDetailsActivity_ViewBinding implements Unbinder {
  private HistorySuggestDetailsActivity target;

  private View ivToolBarLeftView;

  @UiThread
  public HistorySuggestDetailsActivity_ViewBinding(HistorySuggestDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySuggestDetailsActivity_ViewBinding(final HistorySuggestDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this fails with the description text; the found view
    // is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // The clicked view is not forwarded, because onViewClicked here takes no argument; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each required lookup fails with its own field name if the id is absent, so the layout must
    // contain all of these ids.
    target.tvHisSugTitle = Utils.findRequiredViewAsType(source, R.id.tv_his_sug_title, "field 'tvHisSugTitle'", TextView.class);
    target.tvHisSugCode = Utils.findRequiredViewAsType(source, R.id.tv_his_sug_code, "field 'tvHisSugCode'", TextView.class);
    target.tvHisSugTime = Utils.findRequiredViewAsType(source, R.id.tv_his_sug_time, "field 'tvHisSugTime'", TextView.class);
    target.tvHisSugContent = Utils.findRequiredViewAsType(source, R.id.tv_his_sug_content, "field 'tvHisSugContent'", TextView.class);
    target.tvHisAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_his_answer_name, "field 'tvHisAnswerName'", TextView.class);
    target.tvHisAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_his_answer_time, "field 'tvHisAnswerTime'", TextView.class);
    target.tvHisAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_his_answer_content, "field 'tvHisAnswerContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySuggestDetailsActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvHisSugTitle = null;
    target.tvHisSugCode = null;
    target.tvHisSugTime = null;
    target.tvHisSugContent = null;
    target.tvHisAnswerName = null;
    target.tvHisAnswerTime = null;
    target.tvHisAnswerContent = null;

    // Removing the listener stops the back icon from keeping the activity reachable after
    // unbinding.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
