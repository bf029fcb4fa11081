/*
 * Robolectric tests that drive MainActivity against the stub server started before each test,
 * checking what each tab, tile, row and dialog does. Each test calls open() to build the activity
 * into main, which every other helper reads, so open must come first. tap clicks a view and then
 * idles the main looper so work the click posted has run before the asserts. next pops the next
 * started intent and checks its target, and tab finds a live fragment by type. Lists and pagers
 * are laid out by hand with layOut before their rows are read, and network answers are waited on
 * with Backend.await.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.hegangresident.Backend;
import com.example.hegangresident.CacheManager;
import com.example.hegangresident.R;
import com.example.hegangresident.presenter.BasePresenter;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.view.fragment.FreePhotoFragment;
import com.example.hegangresident.view.fragment.HomePagerFragment;
import com.example.hegangresident.view.fragment.MineFragment;
import com.example.hegangresident.view.fragment.NoticeAnnouncementFragment;
import com.example.hegangresident.view.fragment.SurroundingLifeFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import org.robolectric.util.ReflectionHelpers;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen against the stub server: tabs, home, notices, mine, the about pages, the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The activity under test; open() replaces it, and the version check relies on that to see a
     * second launch.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // A fresh stub server for each test; expected URLs are built from its baseUrl rather than
        // written out.
        Backend.start();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and shown when open returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Idling runs what the click posted, such as fragment transactions and dialogs, so the
        // caller's asserts see the switched screen.
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private <T> T tab(Class<T> type) {
        // Looks only at fragments the activity's own manager holds and returns the first of the
        // given type, or null, so a caller that dereferences the result fails if that tab was
        // never added.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** Lays the view out at a phone's size, so a pager or list makes its pages or rows. */
    private static void layOut(View view) {
        // Fixed EXACTLY specs of 480 by 2000 pixels make the size independent of the display
        // Robolectric simulates.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private Intent next(Class<?> screen) {
        // getNextStartedActivity removes the oldest unchecked start, so calls must follow the
        // order the screens were started; when nothing was started it gives null and the next line
        // fails with a NullPointerException.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        open();
        // Home is fetched once and compared by identity at the end: tabs must be hidden and shown,
        // not replaced, or the instance after coming back would differ.
        HomePagerFragment home = tab(HomePagerFragment.class);
        assertTrue(home.isVisible());
        Backend.await(() -> CacheManager.getLocation() != null); // the nearby tab saves the fix from the start
        // tabs and ids are parallel arrays: the radio button at index i must show the fragment
        // class at the same index, and home must be hidden each time.
        Class<?>[] tabs = {SurroundingLifeFragment.class, FreePhotoFragment.class,
                NoticeAnnouncementFragment.class, MineFragment.class};
        int[] ids = {R.id.rb_life, R.id.rb_photo, R.id.rb_notice, R.id.rb_mine};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertTrue(((Fragment) tab(tabs[i])).isVisible());
            assertFalse(home.isVisible());
        }
        tap(R.id.rb_home);
        assertTrue(home == tab(HomePagerFragment.class) && home.isVisible());
        assertFalse(tab(MineFragment.class).isVisible());
    }

    @Test
    public void bannerFillsAndOpensItsPage() {
        open();
        ViewPager banner = main.findViewById(R.id.loop_banner);
        Backend.await(() -> banner.getAdapter() != null);
        // The count, title and URL expected here come from the stub server's banner data.
        assertEquals(3, banner.getAdapter().getCount());
        layOut(banner);
        // After layOut the pager's first child is the first banner page; clicking it must start
        // ListNoticeActivity with num 2 and that banner's page under the server's base URL.
        View first = banner.getChildAt(0);
        assertEquals("“文明鹤岗 你我同行”主题活动",
                ((TextView) first.findViewById(R.id.banner_title_show)).getText().toString());
        first.performClick();
        Intent page = next(ListNoticeActivity.class);
        assertEquals(2, page.getIntExtra("num", 0));
        assertEquals(Backend.server().baseUrl() + "h5/banner/3", page.getStringExtra("url_banner"));
    }

    @Test
    public void tilesOpenTheirScreensBehindTheLoginGate() throws Exception {
        open();
        // Signed out, the toolbar's right button leads to login while the img_emp tile opens
        // without one; after signIn the same button opens evaluation management, so the gate is
        // read at click time, not at launch.
        tap(R.id.tv_toolBar_right);
        next(LoginActivity.class);
        tap(R.id.img_emp);
        assertEquals(2, next(NewsListActivity.class).getIntExtra("num", 0));
        Backend.signIn(main);
        tap(R.id.tv_toolBar_right);
        next(EvaluationManagementActivity.class);
    }

    @Test
    public void noticeListFillsPagesAndOpensARow() {
        open();
        tap(R.id.rb_notice);
        RecyclerView list = main.findViewById(R.id.list_notice);
        Backend.await(() -> list.getAdapter() != null);
        // The fragment gives the list a new adapter for each answer, so a changed adapter instance
        // is the signal that the next page arrived; first is kept for that comparison.
        RecyclerView.Adapter first = list.getAdapter();
        assertEquals(4, first.getItemCount());
        // onLoadMore is called directly rather than by scrolling; the stub's second page also has
        // four rows.
        tab(NoticeAnnouncementFragment.class).onLoadMore();
        Backend.await(() -> list.getAdapter() != first);
        assertEquals(4, list.getAdapter().getItemCount());
        layOut(list);
        // A notice row must start ListNoticeActivity with num 1, where a banner uses 2, and a
        // notice page URL under the server.
        list.getChildAt(0).performClick();
        Intent page = next(ListNoticeActivity.class);
        assertEquals(1, page.getIntExtra("num", 0));
        assertTrue(page.getStringExtra("notice_frag").startsWith(Backend.server().baseUrl() + "h5/notice/"));
    }

    @Test
    public void aFailedNoticeLoadEndsItsSpinnerAndALateAnswerIsDropped() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot hand to any subscriber go into crashes instead of being thrown, and
        // the test ends by requiring that list to be empty; reset() in the finally keeps this
        // handler out of later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The controller is kept so the activity can be destroyed while a request is still
            // out.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            tap(R.id.rb_notice);
            XRecyclerView list = main.findViewById(R.id.list_notice);
            Backend.await(() -> list.getAdapter() != null);
            RecyclerView.Adapter first = list.getAdapter();
            layOut(list);
            // With the server down the end-of-list load fails and toasts; the finally brings it
            // back either way, so later steps and tests never meet a dead server.
            Backend.server().setDown(true);
            try {
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the end reached
                Backend.await(() -> "网络开小差".equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                Backend.server().setDown(false);
            }
            // A second end-of-list scroll must reach the server and swap the adapter, which only
            // happens if the failed load ended its loading state.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            Backend.await(() -> list.getAdapter() != first);
            NoticeAnnouncementFragment notices = tab(NoticeAnnouncementFragment.class);
            // The refresh is sent and the activity destroyed before it is answered, so its result
            // reaches a presenter whose views are gone.
            notices.onRefresh();
            controller.destroy(); // the answer comes after the views are gone
            // The presenter is read by reflection from the fragment's private field; waiting until
            // it stops running makes sure the late answer was handled before crashes is checked.
            BasePresenter presenter = ReflectionHelpers.getField(notices, "noticeListPersenter");
            Backend.await(() -> !presenter.isRunning());
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void signedOutHeaderGatesRowsAndTakesTheLoginResult() {
        open();
        tap(R.id.rb_mine);
        assertEquals("注册/登录", text(R.id.login_regist));
        assertEquals("归属社区", text(R.id.attribution_community));
        assertEquals(View.GONE, main.findViewById(R.id.ll_logout).getVisibility());
        tap(R.id.ll_suggestion);
        Intent login = next(LoginActivity.class);
        // Result code 2 with username and region extras stands for a finished login; the header
        // must take both and show the logout row.
        shadowOf(main).receiveResult(login, 2, new Intent().putExtra("username", "张三").putExtra("region", "红旗社区"));
        assertEquals("张三", text(R.id.login_regist));
        assertEquals("红旗社区", text(R.id.attribution_community));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_logout).getVisibility());
    }

    /**
     * Clicks agree on the confirm dialog the previous tap opened, so it must follow that tap.
     */
    private void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree_high_opion).performClick();
    }

    @Test
    public void logOutClearsTheHeader() throws Exception {
        // Signing in on the application before open makes the mine tab start signed in.
        Backend.signIn(RuntimeEnvironment.getApplication());
        open();
        tap(R.id.rb_mine);
        assertFalse("注册/登录".equals(text(R.id.login_regist)));
        tap(R.id.ll_logout);
        agree();
        assertEquals("注册/登录", text(R.id.login_regist));
        assertEquals(View.GONE, main.findViewById(R.id.ll_logout).getVisibility());
        // Logging out must also reset the stored user id to 0.
        assertEquals(0, SpAccessUtil.getInstance(main).getUserId());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        // A 3 KiB file in the app's cache dir makes the shown size nonzero, so the later "0K"
        // proves clearing ran, and the file itself must be gone.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        open();
        tap(R.id.rb_mine);
        assertFalse("0K".equals(text(R.id.tv_cache_num)));
        tap(R.id.ll_clear_cache);
        agree();
        assertEquals("0K", text(R.id.tv_cache_num));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutGuideAndLegalPagesLoadTheirUrls() {
        open();
        tap(R.id.rb_mine);
        // rows, titles and URL paths are parallel arrays, one entry per about page.
        int[] rows = {R.id.ll_about_us, R.id.ll_guide, R.id.ll_legal_statement};
        String[] titles = {"关于我们", "使用指南", "法律声明"};
        String[] urls = {"system_about", "detail_flow", "system_law"};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            // Robolectric only records started intents, so the about page is built from the intent
            // the row started before its title and the WebView's last loaded URL are checked.
            AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, next(AboutUsActivity.class)).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_toolBar_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.about_web)).getLastLoadedUrl();
            assertEquals(Backend.server().baseUrl() + urls[i], url);
        }
    }

    @Test
    public void versionCheckTellsOnlyOfANewerVersion() throws Exception {
        open();
        ViewPager banner = main.findViewById(R.id.loop_banner);
        Backend.await(() -> banner.getAdapter() != null);
        // No event marks the end of the check, so ten rounds of a 50 ms sleep and a looper idle
        // give its answer about half a second; no toast then means the installed version got none.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNull(ShadowToast.getTextOfLatestToast());

        // Setting the installed versionCode to 0 makes the server's version newer, so the second
        // open must toast the server's text.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        open();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("首个正式版本"));
    }
}
