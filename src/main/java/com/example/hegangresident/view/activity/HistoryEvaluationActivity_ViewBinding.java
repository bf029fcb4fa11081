/*
 * Wires HistoryEvaluationActivity's annotated fields to views found by id and routes clicks on the
 * left toolbar icon to onViewClicked. unbind clears those fields and the listener, and may be
 * called only once per binding.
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

/**
 * HistoryEvaluationActivity类的视图绑定
 */
public class HistoryEvaluationActivity_ViewBinding implements Unbinder {
  private HistoryEvaluationActivity target;

  private View ivToolBarLeftView;

  /**
   * 构造方法，调用另一个重载的ViewBinding构造方法
   */
  @UiThread
  public HistoryEvaluationActivity_ViewBinding(HistoryEvaluationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 重载的ViewBinding构造方法，绑定View的id
   */
  @UiThread
  public HistoryEvaluationActivity_ViewBinding(final HistoryEvaluationActivity target, View source) {
    this.target = target;
    View view;
    // source.findViewById(R.id.iv_toolBar_left)获得引用，返回一个View
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    // Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class)进行类型转换并赋值给成员变量
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    ivToolBarLeftView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The findRequired helpers throw when the id is missing or the view has another type, naming
    // the field in the message.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.listHistoryEvaluation = Utils.findRequiredViewAsType(source, R.id.list_history_evaluation, "field 'listHistoryEvaluation'", XRecyclerView.class);
  }

  /**
   * 取消绑定并释放资源
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryEvaluationActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.listHistoryEvaluation = null;

    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
