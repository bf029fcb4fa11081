/*
 * Binds HistoryEvaluationDetailsActivity's twelve annotated view fields by id and routes taps on
 * the left toolbar icon to onViewClicked. unbind nulls all twelve, removes that listener and can
 * run only once.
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
import com.example.hegangresident.view.custom.StarBar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * HistoryEvaluationDetailsActivity类的视图绑定
 */
public class HistoryEvaluationDetailsActivity_ViewBinding implements Unbinder {
  private HistoryEvaluationDetailsActivity target;

  private View ivToolBarLeftView;

  /**
   * 构造方法，调用另一个重载的ViewBinding构造方法
   */
  @UiThread
  public HistoryEvaluationDetailsActivity_ViewBinding(HistoryEvaluationDetailsActivity target) {
    // Searches from the decor view, which holds the entire window content including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 重载的ViewBinding构造方法，绑定View的id
   */
  @UiThread
  public HistoryEvaluationDetailsActivity_ViewBinding(final HistoryEvaluationDetailsActivity target,
      View source) {
    // Stored so unbind can later reach and clear the same activity.
    this.target = target;
    View view;
    // source.findViewById(R.id.iv_toolBar_left)获得引用，返回一个View
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    // Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class)进行类型转换并赋值给成员变量
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    // The icon's view is kept separately because its field is nulled in unbind before the listener
    // is removed.
    ivToolBarLeftView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each lookup throws with the quoted field name if the id is absent or the view is of another
    // class, so a layout mismatch fails at binding time rather than at first use.
    target.sdvEva = Utils.findRequiredViewAsType(source, R.id.sdv_eva, "field 'sdvEva'", SimpleDraweeView.class);
    target.tvEvaName = Utils.findRequiredViewAsType(source, R.id.tv_eva_name, "field 'tvEvaName'", TextView.class);
    target.tvEvaSex = Utils.findRequiredViewAsType(source, R.id.tv_eva_sex, "field 'tvEvaSex'", TextView.class);
    target.tvEvaEtu = Utils.findRequiredViewAsType(source, R.id.tv_eva_etu, "field 'tvEvaEtu'", TextView.class);
    target.tvEvaPhone = Utils.findRequiredViewAsType(source, R.id.tv_eva_phone, "field 'tvEvaPhone'", TextView.class);
    target.tvEvaJob = Utils.findRequiredViewAsType(source, R.id.tv_eva_job, "field 'tvEvaJob'", TextView.class);
    target.tvEvaWorktime = Utils.findRequiredViewAsType(source, R.id.tv_eva_worktime, "field 'tvEvaWorktime'", TextView.class);
    target.starNum = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'starNum'", StarBar.class);
    target.tvEvaComment = Utils.findRequiredViewAsType(source, R.id.tv_eva_comment, "field 'tvEvaComment'", TextView.class);
  }

  /**
   * 取消绑定并释放资源
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryEvaluationDetailsActivity target = this.target;
    // A null target means unbind already ran; it is nulled next, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvEvaComment = null;

    // Removing the listener stops later taps from reaching the unbound activity.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
