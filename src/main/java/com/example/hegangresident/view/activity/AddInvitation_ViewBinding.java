/*
 * Wires the views of an AddInvitation screen into its fields and routes their clicks to its
 * methods. The constructor looks up each view by id inside a source view, casts it and stores it
 * on the target. For four clickable views it also keeps a reference here and installs a debounced
 * listener. relat1 calls relat(), while the toolbar back icon and the cancel and OK buttons all
 * call onViewClicked with the clicked view, so the target can switch on its id. unbind may run
 * once; it nulls the target's view fields and removes those listeners.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class AddInvitation_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private AddInvitation target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View relat1Click;
  private View ivToolBarLeftClick;
  private View cancleBtnClick;
  private View okBtnClick;

  @UiThread
  public AddInvitation_ViewBinding(AddInvitation target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvitation_ViewBinding(final AddInvitation target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted description in the message, when the id is
    // absent from the layout or the view has another type.
    target.add_title = Utils.findRequiredViewAsType(source, R.id.add_title, "field 'add_title'", EditText.class);
    target.add_content = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'add_content'", EditText.class);
    target.title_num = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'title_num'", TextView.class);
    target.content_num = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'content_num'", TextView.class);
    // Looked up untyped first, because the same view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.relat1, "field 'relat1' and method 'relat'");
    target.relat1 = Utils.castView(view, R.id.relat1, "field 'relat1'", RelativeLayout.class);
    relat1Click = view;
    // The debounced listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relat();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one handler can tell the back icon, cancel and OK apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_btn, "field 'cancleBtn' and method 'onViewClicked'");
    target.cancleBtn = Utils.castView(view, R.id.cancle_btn, "field 'cancleBtn'", Button.class);
    cancleBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnClick = view;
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
    AddInvitation target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_title = null;
    target.add_content = null;
    target.title_num = null;
    target.content_num = null;
    target.relat1 = null;
    target.mRecyclerView = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvCurrentLocation = null;
    target.cancleBtn = null;
    target.okBtn = null;

    // Listeners are removed as well as fields nulled, since the anonymous listeners hold the
    // target.
    relat1Click.setOnClickListener(null);
    relat1Click = null;
    ivToolBarLeftClick.setOnClickListener(null);
    ivToolBarLeftClick = null;
    cancleBtnClick.setOnClickListener(null);
    cancleBtnClick = null;
    okBtnClick.setOnClickListener(null);
    okBtnClick = null;
  }
}
