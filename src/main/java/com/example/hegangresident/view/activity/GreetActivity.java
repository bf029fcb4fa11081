/*
 * Shows the greeting screen for about two seconds and then opens MainActivity, driven by a Handler
 * that re-posts a delayed message to itself while a counter runs down; onDestroy clears any
 * pending messages and drops the handler.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;

public class GreetActivity extends BaseActivity {

    private ImageView guide_img_advertising;


    private SharedPreferences into;



    public int getContent() {
        return R.layout.activity_greet;
    }

    /**
     * Seconds left before leaving; starts at 2 and is lowered once per handled message.
     */
    int time = 2;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first message arrives at once and sets time to 1, the next comes after 1s
            // and sets it to 0, and the third comes after another 1s and launches MainActivity.
            if (time != 0) {
                time--;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                startActivity(new Intent(GreetActivity.this, MainActivity.class));
                finish();
                //清除Handler释放内存
                mHandler.removeCallbacksAndMessages(null);
            }

        }
    };

    @Override
    public void initView() {
        guide_img_advertising = findViewById(R.id.guide_img_advertising);

        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void destoryData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_greet;
    }

}
