/*
 * Builds a listing-type filter popup from the popup_up layout, relabelling its first four text
 * views as for rent, seeking to rent, for sale and seeking to buy, and hiding the fifth. The views
 * report clicks to the caller's listener. The window uses the caller's width and height, the
 * AnimTools animation and a transparent background.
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

public class PopWinType extends PopupWindow {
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
    public PopWinType(Activity context, View.OnClickListener onClickListenr, int width,
                      int height) {
        super(context);
        // 设置视图
        mainView = LayoutInflater.from(context).inflate(R.layout.popup_up, null);
        // 初始化控件
        tvAll = mainView.findViewById(R.id.tv_all);
        // The ids come from the status layout, so they do not match these labels: tv_all means for
        // rent and tv_examine means seeking to buy.
        tvAll.setText("出租");
        tvExamineWait = mainView.findViewById(R.id.tv_examine_wait);
        tvExamineWait.setText("求租");
        tvExamineImg = mainView.findViewById(R.id.tv_examine_img);
        tvExamineImg.setText("出售");
        tvExamine = mainView.findViewById(R.id.tv_examine);
        tvExamine.setText("求购");
        tvUnexamine = mainView.findViewById(R.id.tv_unexamine);
        // INVISIBLE rather than GONE keeps the fifth view's space in the layout, so the other four
        // stay where the layout places them.
        tvUnexamine.setVisibility(View.INVISIBLE);

        // 设置按钮监听
        if (onClickListenr != null) {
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
