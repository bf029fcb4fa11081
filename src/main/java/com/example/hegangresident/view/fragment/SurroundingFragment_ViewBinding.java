/*
 * Connects SurroundingFragment's annotated fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id in source, checks its type and stores it in the
 * matching target field. It also gives the map icon a click listener that calls
 * target.onViewClicked. unbind clears every field the constructor set, removes that listener and
 * forgets the target, so it may run only once for each binding.
 */
package com.example.hegangresident.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SurroundingFragment_ViewBinding implements Unbinder {
  private SurroundingFragment target;

  private View ivToolBarRightView;

  @UiThread
  public SurroundingFragment_ViewBinding(final SurroundingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field description in
    // the message.
    target.mrlClassification = Utils.findRequiredViewAsType(source, R.id.mrl_classification, "field 'mrlClassification'", RelativeLayout.class);
    target.mrlLocation = Utils.findRequiredViewAsType(source, R.id.mrl_location, "field 'mrlLocation'", RelativeLayout.class);
    target.msdvLife = Utils.findRequiredViewAsType(source, R.id.msdv_life, "field 'msdvLife'", XRecyclerView.class);
    target.llLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    target.mrbClassification = Utils.findRequiredViewAsType(source, R.id.mrb_classification, "field 'mrbClassification'", CheckBox.class);
    target.mrbLocation = Utils.findRequiredViewAsType(source, R.id.mrb_location, "field 'mrbLocation'", CheckBox.class);
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'onViewClicked'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    // The view is kept so that unbind can remove the listener from it.
    ivToolBarRightView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurroundingFragment target = this.target;
    // A second call throws. SurroundingFragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrlClassification = null;
    target.mrlLocation = null;
    target.msdvLife = null;
    target.llLife = null;
    target.mrbClassification = null;
    target.mrbLocation = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.toolBar = null;

    // Removing the listener stops the map icon from keeping a reference to the fragment.
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;
  }
}
