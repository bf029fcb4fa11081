/*
 * Builds a popup window that offers two rows, user edit and revoke, from the popwin_edit layout.
 * The window is sized by the caller's width and height and uses the AnimTools animation and a
 * transparent background.
 */
package com.example.hegangresident.view.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.hegangresident.R;

public class PopWinEdit extends PopupWindow {
    private View mainView;
    /**
     * Holds the ll_user_edit row.
     */
    private LinearLayout llUserEdit;
    private LinearLayout llRevoke;


    /**
     * 构造函数
     *
     * @param context        上下文
     * @param onClickListenr 点击监听事件
     * @param width          PopupWindow的宽
     * @param height         PopupWindow的高
     */
    public PopWinEdit(Activity context, View.OnClickListener onClickListenr, int width,
                     int height) {
        // The activity serves only as the context for the window and for inflating the layout; the
        // caller still has to show the popup itself.
        super(context);
        // 设置视图
        mainView = LayoutInflater.from(context).inflate(R.layout.popwin_edit, null);
        // 初始化控件
        llUserEdit = mainView.findViewById(R.id.ll_user_edit);
        llRevoke = mainView.findViewById(R.id.ll_revoke);
        // 设置按钮监听
        if (onClickListenr != null) {
            // Both rows share one listener, so it must tell them apart by the clicked view's id;
            // with a null listener neither row gets a click handler here.
            llUserEdit.setOnClickListener(onClickListenr);
            llRevoke.setOnClickListener(onClickListenr);
        }
        // 设置布局
        this.setContentView(mainView);
        // 设置弹出窗口的宽
        this.setWidth(width);
        // 设置弹出窗口的高
        this.setHeight(height);
        // 设置弹出窗口的动画效果
        this.setAnimationStyle(R.style.AnimTools);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗口的背景
        this.setBackgroundDrawable(colorDrawable);

    }

}
