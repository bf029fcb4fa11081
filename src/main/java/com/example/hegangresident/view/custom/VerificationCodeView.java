package com.example.hegangresident.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.hegangresident.R;

/**
 * The login captcha: draws the code it is given through setvCode, dark on a light background.
 * A tap goes to the screen's click listener, which asks the server for a new code.
 */
public class VerificationCodeView extends View {

    private String vCode = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.account_code_bg));
        paint.setColor(ContextCompat.getColor(context, R.color.account_code_text));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        setClickable(true);
    }

    public void setvCode(String vCode) {
        this.vCode = vCode == null ? "" : vCode;
        setContentDescription(this.vCode);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(getHeight() * 0.6f);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(vCode, getWidth() / 2f, y, paint);
    }
}
