/*
 * Follows a first launch: the four-page guide hides its start button until the last page, and
 * clicking it opens the splash screen GreetActivity. A second GuideActivity built after that click
 * finishes at once and goes straight to GreetActivity, so the guide remembers it was passed. The
 * splash then starts MainActivity and finishes.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.hegangresident.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchGuidesThenSplashOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.welcome_viewpager);
        View start = guide.findViewById(R.id.welcome_start);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Intent splash = shadowOf(guide).getNextStartedActivity();
        assertEquals(GreetActivity.class.getName(), splash.getComponent().getClassName());

        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(GreetActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        GreetActivity greet = Robolectric.buildActivity(GreetActivity.class, splash).setup().get();
        // idleFor moves the looper clock forward, so a start delayed by up to three seconds runs
        // without a real wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(greet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(greet.isFinishing());
    }
}
