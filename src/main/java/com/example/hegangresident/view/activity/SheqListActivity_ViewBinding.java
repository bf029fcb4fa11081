/*
 * Connects SheqListActivity's fields to views in its layout and routes the back icon's clicks to
 * onViewClicked; unbind reverses this. The one-argument constructor looks up the views under the
 * window's decor view.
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

public class SheqListActivity_ViewBinding implements Unbinder {
  private SheqListActivity target;

  private View viewIvToolBarLeft;

  @UiThread
  public SheqListActivity_ViewBinding(SheqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheqListActivity_ViewBinding(final SheqListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so every listed id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    viewIvToolBarLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.listsheq = Utils.findRequiredViewAsType(source, R.id.list_sheq, "field 'listsheq'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheqListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity's views be released after unbind.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.listsheq = null;

    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
  }
}
