/*
 * Keeps an integer score and redraws five star paths, one per equal-width cell across the view.
 * Stars with an index below the score are drawn with the "on" colour and the rest with the "off"
 * colour. Touches and code both go through setStarMark, which clamps the score and triggers the
 * redraw.
 */
package com.example.hegangresident.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.hegangresident.R;

/**
 * A row of five stars showing a score from 0 to 5. Tapping or dragging across the row sets the
 * score to the star under the finger, unless setClickBool(false) made the row read-only.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int starMark;
    private boolean clickBool = true;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(int starMark) {
        // Clamped to 0..5: for example, 7 becomes 5 and -1 becomes 0.
        this.starMark = Math.max(0, Math.min(STAR_COUNT, starMark));
        invalidate();
    }

    public int getStarMark() {
        return starMark;
    }

    public void setClickBool(boolean clickBool) {
        this.clickBool = clickBool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A read-only bar falls back to default handling, and so does a bar that has not been laid
        // out yet. The zero-width check also keeps the division below from dividing by zero.
        if (!clickBool || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Maps the x position to a star. With width 500 and x 230: 230 × 5 / 500 = 2.3, truncated
        // to 2, plus 1 gives 3 stars. An x past the right edge is clamped to 5.
        setStarMark((int) (event.getX() * STAR_COUNT / getWidth()) + 1);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true claims the gesture, so move events keep arriving and dragging updates the
        // score.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // The outer radius is 45% of the smaller of the cell width and the height, so each star
        // fits its cell. The inner radius is 40% of that.
        float outer = Math.min(cell, getHeight()) * 0.45f;
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            path.reset();
            // Ten points, alternating between the tips and the inner corners, starting at the top.
            for (int p = 0; p < 10; p++) {
                // Steps of 36 degrees starting from -90 degrees, so point 0 is straight above the
                // centre.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(ContextCompat.getColor(getContext(),
                    i < starMark ? R.color.affairs_star_on : R.color.affairs_star_off));
            canvas.drawPath(path, paint);
        }
    }
}
