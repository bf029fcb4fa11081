/*
 * Builds a popup window with two rows, my release and add note, inflated from popwin_share. The
 * caller sets its size, and it uses the AnimTools animation over a transparent background.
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

public class PopWinShare extends PopupWindow {
    private View mainView;
    private LinearLayout myRelease;
    private LinearLayout addNote;


    /**
     * 构造函数
     *
     * @param context        上下文
     * @param onClickListenr 点击监听事件
     * @param width          PopupWindow的宽
     * @param height         PopupWindow的高
     */
    public PopWinShare(Activity context, View.OnClickListener onClickListenr, int width,
                       int height) {
        super(context);
        // 设置视图
        mainView = LayoutInflater.from(context).inflate(R.layout.popwin_share, null);
        // 初始化控件
        myRelease = mainView.findViewById(R.id.ll_my_release);
        addNote = mainView.findViewById(R.id.ll_add_note);
        // 设置按钮监听
        if (onClickListenr != null) {
            // One listener serves both rows and must branch on the clicked view's id; a null
            // listener leaves them without handlers.
            myRelease.setOnClickListener(onClickListenr);
            addNote.setOnClickListener(onClickListenr);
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
