/*
 * Contains a single test that walks the app from its launcher activity. Each screen is built,
 * given three seconds of looper time, and then asked for the next activity it started. If it
 * started none, actAsUser plays the user by paging a pager to its end and tapping the first shown
 * button. The walk stops when neither step opens anything. The test then prints the last screen's
 * visible texts and saves a PNG drawing of it.
 */
package com.example.hegangresident;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app under Robolectric from its launcher as a person would (to the
 * last guide page, then its button), follows each screen it opens, and prints the screen it
 * reaches with its visible texts; target/start-screen.png is a picture of it. Run only on request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.hegangresident");
        // Takes the first activity that answers the launcher intent in this package's manifest.
        ResolveInfo launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = null;
        while (next != null) {
            // Any started intent must name its activity's class explicitly, or getComponent
            // returns null here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Advances the looper's clock three seconds, so delayed work such as a timed move to
            // the next screen runs.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("screen: " + type.getSimpleName());
            // Each call takes the intent off the started list, so no screen is followed twice.
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = actAsUser(screen);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("reached: " + screen.getClass().getName());
        for (String text : texts(root, new ArrayList<String>())) {
            System.out.println("  " + text);
        }
        // Bitmap.createBitmap rejects a zero size, so a view that was never laid out still gets a
        // 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect. The target directory must
            // already exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Pages a pager to its end and taps the button that shows there; the screen it opens, or null. */
    private static Intent actAsUser(Activity screen) {
        List<View> views = all(screen.getWindow().getDecorView(), new ArrayList<View>());
        for (View view : views) {
            // All pagers are moved to their last page before any button is looked for, so a button
            // that appears only there can be found.
            if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
                ((ViewPager) view).setCurrentItem(((ViewPager) view).getAdapter().getCount() - 1);
            }
        }
        for (View view : views) {
            // Taps only the first shown button in depth-first order, then reports what that tap
            // started.
            if (view instanceof Button && view.isShown()) {
                view.performClick();
                shadowOf(getMainLooper()).idle();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        return null;
    }

    /**
     * Depth-first with a parent before its children, which sets the order the buttons and texts
     * are found in.
     */
    private static List<View> all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> texts(View root, List<String> into) {
        for (View view : all(root, new ArrayList<View>())) {
            // Buttons are TextViews too, so their labels appear in the printed list.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                into.add(((TextView) view).getText().toString());
            }
        }
        return into;
    }
}
