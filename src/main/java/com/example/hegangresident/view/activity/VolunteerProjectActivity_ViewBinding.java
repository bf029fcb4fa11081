/*
 * Connects a VolunteerProjectActivity to the views of its layout. The constructors look up each
 * required view by id under a root view, store it in the activity's fields and route taps on the
 * left toolbar icon to onViewClicked. unbind reverses this by clearing those fields and detaching
 * the click listener, and it may run only once per binding.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VolunteerProjectActivity_ViewBinding implements Unbinder {
  private VolunteerProjectActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View viewIvToolBarLeft;

  @UiThread
  public VolunteerProjectActivity_ViewBinding(VolunteerProjectActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerProjectActivity_ViewBinding(final VolunteerProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the text names the field and method that needed it,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    viewIvToolBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabVolunteerList = Utils.findRequiredViewAsType(source, R.id.tab_volunteer_list, "field 'tabVolunteerList'", TabLayout.class);
    target.listVolunteerList = Utils.findRequiredViewAsType(source, R.id.list_volunteer_list, "field 'listVolunteerList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tabVolunteerList = null;
    target.listVolunteerList = null;

    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
  }
}
