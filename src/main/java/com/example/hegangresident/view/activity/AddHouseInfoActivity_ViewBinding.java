/*
 * Connects AddHouseInfoActivity's layout views to its fields, and sends clicks on five of them to
 * the activity's single onViewClicked(View) handler, which tells them apart by view id. The
 * two-argument constructor does every lookup against the root it is given, so it has to run after
 * the layout is inflated; the one-argument form passes the window's decor view. Each clickable
 * view is also kept in a private field so unbind() can remove its listener. unbind() clears the
 * activity's fields and these references once, and throws if called again.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already released.
 */
public class AddHouseInfoActivity_ViewBinding implements Unbinder {
  private AddHouseInfoActivity target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind() can detach
   * it even after the matching activity field has been set to null.
   */
  private View view2131230976;

  private View view2131230952;

  private View view2131230808;

  private View view2131230809;

  private View view2131231023;

  @UiThread
  public AddHouseInfoActivity_ViewBinding(AddHouseInfoActivity target) {
    // Uses the decor view as the search root, so any id in the activity's window can be found;
    // calling this before the content view is set would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseInfoActivity_ViewBinding(final AddHouseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // one of these ids stops binding at that point instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // The debouncing listener ignores clicks that arrive before the current click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are looked up and cast in one call; a view of the wrong type in the
    // layout fails here with the field name in the message.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etHouseTitle = Utils.findRequiredViewAsType(source, R.id.et_house_title, "field 'etHouseTitle'", EditText.class);
    target.statusType = Utils.findRequiredViewAsType(source, R.id.status_type, "field 'statusType'", TextView.class);
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.img_drop_down, "field 'imgDropDown'", ImageView.class);
    target.etHouseNickname = Utils.findRequiredViewAsType(source, R.id.et_house_nickname, "field 'etHouseNickname'", EditText.class);
    target.etHouseAddress = Utils.findRequiredViewAsType(source, R.id.et_house_address, "field 'etHouseAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add_image, "field 'imgAddImage' and method 'onViewClicked'");
    target.imgAddImage = Utils.castView(view, R.id.img_add_image, "field 'imgAddImage'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.images_recycler, "field 'imagesRecycler'", RecyclerView.class);
    target.etHouseCore = Utils.findRequiredViewAsType(source, R.id.et_house_core, "field 'etHouseCore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_house_cancel, "field 'btnHouseCancel' and method 'onViewClicked'");
    target.btnHouseCancel = Utils.castView(view, R.id.btn_house_cancel, "field 'btnHouseCancel'", Button.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_house_sure, "field 'btnHouseSure' and method 'onViewClicked'");
    target.btnHouseSure = Utils.castView(view, R.id.btn_house_sure, "field 'btnHouseSure'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop_down, "field 'llDropDown' and method 'onViewClicked'");
    target.llDropDown = Utils.castView(view, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);
    view2131231023 = view;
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
    AddHouseInfoActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.etHouseTitle = null;
    target.statusType = null;
    target.imgDropDown = null;
    target.etHouseNickname = null;
    target.etHouseAddress = null;
    target.imgAddImage = null;
    target.imagesRecycler = null;
    target.etHouseCore = null;
    target.btnHouseCancel = null;
    target.btnHouseSure = null;
    target.llDropDown = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable after the binding is released.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
