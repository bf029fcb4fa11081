package com.example.hegangresident.view.activity;

import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void destoryData() {
    }
}
