/*
 * Connects HistorySuggestActivity's annotated fields to the views in its layout, and routes clicks
 * on the back icon and on the add-suggestion row to onViewClicked. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor does the lookups and
 * keeps both clickable views so that unbind can detach their listeners. unbind nulls every field
 * it set and can run only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HistorySuggestActivity_ViewBinding implements Unbinder {
  private HistorySuggestActivity target;

  private View ivToolBarLeftView;
  private View llAddSuggestionView;

  @UiThread
  public HistorySuggestActivity_ViewBinding(HistorySuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySuggestActivity_ViewBinding(final HistorySuggestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The found
    // view is then cast to the field's declared type.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // The clicked view is passed through so onViewClicked can switch on its id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_add_suggestion, "field 'llAddSuggestion' and method 'onViewClicked'");
    target.llAddSuggestion = Utils.castView(view, R.id.ll_add_suggestion, "field 'llAddSuggestion'", LinearLayout.class);
    llAddSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHistorySuggest = Utils.findRequiredViewAsType(source, R.id.list_history_suggest, "field 'listHistorySuggest'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySuggestActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.llAddSuggestion = null;
    target.listHistorySuggest = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // target.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    llAddSuggestionView.setOnClickListener(null);
    llAddSuggestionView = null;
  }
}
