/*
 * Connects RealEstateInformationActivity's annotated fields to views in its layout and sends
 * clicks on the two toolbar images to onViewClicked; unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it works only after the content view is set.
 * The two clicked views are also kept here so unbind can remove their listeners.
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

public class RealEstateInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private RealEstateInformationActivity target;

  private View ivToolBarLeftView;
  private View ivToolBarRightView;

  @UiThread
  public RealEstateInformationActivity_ViewBinding(RealEstateInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealEstateInformationActivity_ViewBinding(final RealEstateInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not finish or open
    // the popup twice.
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabRealEstate = Utils.findRequiredViewAsType(source, R.id.tab_real_estate, "field 'tabRealEstate'", TabLayout.class);
    target.listRealEstateList = Utils.findRequiredViewAsType(source, R.id.list_real_estate_list, "field 'listRealEstateList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealEstateInformationActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.toolBar = null;
    target.tabRealEstate = null;
    target.listRealEstateList = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;
  }
}
