/*
 * Builds a status filter popup from the shared popup_up layout and relabels its five text views as
 * all, pending, passed, not passed and revoked. All five report clicks to the one listener the
 * caller passes in. The window takes the caller's width and height, the AnimTools animation and a
 * transparent background.
 */
package com.example.hegangresident.view.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hegangresident.R;

public class PopWinStatus extends PopupWindow {
    private View mainView;
    private TextView tvAll;
    private TextView tvExamineWait;
    private TextView tvExamineImg;
    private TextView tvExamine;
    private TextView tvUnexamine;

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param onClickListenr 点击监听事件
     * @param width          PopupWindow的宽
     * @param height         PopupWindow的高
     */
    public PopWinStatus(Activity context, View.OnClickListener onClickListenr, int width,
                      int height) {
        super(context);
        // 设置视图
        mainView = LayoutInflater.from(context).inflate(R.layout.popup_up, null);
        // 初始化控件
        tvAll = mainView.findViewById(R.id.tv_all);
        tvAll.setText("全部");
        tvExamineWait = mainView.findViewById(R.id.tv_examine_wait);
        tvExamineWait.setText("待处理");
        tvExamineImg = mainView.findViewById(R.id.tv_examine_img);
        tvExamineImg.setText("通过");
        tvExamine = mainView.findViewById(R.id.tv_examine);
        tvExamine.setText("未通过");
        tvUnexamine = mainView.findViewById(R.id.tv_unexamine);
        tvUnexamine.setText("撤销");

        // 设置按钮监听
        if (onClickListenr != null) {
            // A listener shared by these views can recognise the choice by id; for example,
            // tv_examine_img means passed.
            tvAll.setOnClickListener(onClickListenr);
            tvExamineWait.setOnClickListener(onClickListenr);
            tvExamineImg.setOnClickListener(onClickListenr);
            tvExamine.setOnClickListener(onClickListenr);
            tvUnexamine.setOnClickListener(onClickListenr);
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
