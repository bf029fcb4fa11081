package com.example.hegangresident.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown on the SMS-code button: the button shows the seconds left and stays disabled
 * until the countdown ends.
 */
public class TimeCountUtils extends CountDownTimer {

    private TextView mButton;

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setEnabled(true);
    }
}
