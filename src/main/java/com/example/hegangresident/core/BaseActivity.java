package com.example.hegangresident.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Template for the screens: sets the layout from getLayoutId(), binds the views with ButterKnife,
 * then calls initView(); destoryData() runs when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void destoryData();
}
