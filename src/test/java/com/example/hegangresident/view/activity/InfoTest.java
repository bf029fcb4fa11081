/*
 * Checks the information screens against the stub Backend: community topics, policies, profiles,
 * services, news, government affairs, notices and volunteers. Screens are built with a "num" extra
 * through open; rows waits for enough rows and lays the list out so its children can be read.
 * tapFirst follows the first row into ListNoticeActivity and checks the num passed on, the toolbar
 * title and a loaded address under the server's "h5/" path. Other tests cover tab filters, paging,
 * failed load more, and a page that lacks its address. Only the notice screens need a signed-in
 * resident.
 */
package com.example.hegangresident.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.hegangresident.Backend;
import com.example.hegangresident.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information screens against the stub server: each list fills and a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Every screen opened here gets an intent with the given value as its "num" extra.
     */
    private static <T extends Activity> T open(Class<T> screen, int num) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("num", num));
    }

    /** Waits until the list holds at least n rows, then lays them out. */
    private static RecyclerView rows(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        // The adapter may still be null before the first reply, so both the adapter and the count
        // are checked.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        // The list is laid out at 480 by 4000 so that its first children exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String first(Activity a, int listId) {
        return text(rows(a, listId, 1).getChildAt(0), R.id.text_notice_title);
    }

    private static void select(Activity a, int tabsId, int position) {
        ((TabLayout) a.findViewById(tabsId)).getTabAt(position).select();
    }

    /** A load-more with the server down ends its spinner and says so. */
    private static void failedLoadMore(Activity a, int listId) {
        RecyclerView list = rows(a, listId, 1);
        // rows first waits for one row, so the failing load more follows a first page that did
        // load.
        Backend.failing(() -> Backend.loadMore(list));
    }

    /** Taps the first row; the page it starts shows its title and loads the row's address. */
    private static void tapFirst(Activity a, int listId, int num, String pageTitle) {
        rows(a, listId, 1).getChildAt(0).performClick();
        // getNextStartedActivity removes the row's intent, which then must name
        // ListNoticeActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ListNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing num extra fail the comparison.
        assertEquals(num, next.getIntExtra("num", -1));
        ListNoticeActivity page = open(ListNoticeActivity.class, next);
        // The title is read through the decor view, since that is where the page's toolbar is
        // found.
        assertEquals(pageTitle, text(page.getWindow().getDecorView(), R.id.tv_toolBar_title));
        String url = shadowOf((WebView) page.findViewById(R.id.list_notice_web)).getLastLoadedUrl();
        // The URL doubles as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(Backend.server().baseUrl() + "h5/"));
    }

    @Test
    public void communityTopicsByTabOpenTheirPages() {
        CommunityThematicActivity a = open(CommunityThematicActivity.class, -1);
        rows(a, R.id.list_community_list, 1);
        // Tab 3 is selected only after the first rows arrive, and its first title is awaited
        // before the row is tapped.
        select(a, R.id.community_tab, 3);
        Backend.await(() -> first(a, R.id.list_community_list).equals("志愿者为独居老人送温暖"));
        tapFirst(a, R.id.list_community_list, 9, "社区专题");
    }

    @Test
    public void policiesOpenTheirPages() {
        tapFirst(open(PoliciesRegulationsActivity.class, -1), R.id.list_policies, 10, "政策法规");
    }

    @Test
    public void communityProfilesOpenTheirPages() {
        CommunityProfileActivity a = open(CommunityProfileActivity.class, 11);
        // The first profile row's tv_comment1 text must start with "编号".
        assertTrue(text(rows(a, R.id.list_community, 1).getChildAt(0), R.id.tv_comment1).startsWith("编号"));
        tapFirst(a, R.id.list_community, 11, "社区简介");
    }

    @Test
    public void servicesSendTheTabTextAsCategory() {
        CommunityServiceListActivity a = open(CommunityServiceListActivity.class, -1);
        rows(a, R.id.list_notice_list, 1);
        // Tab 2 is chosen; by the test's name the tab's text goes to the server as the category.
        select(a, R.id.comm_service_tab, 2);
        Backend.await(() -> first(a, R.id.list_notice_list).equals("家庭医生签约服务"));
        tapFirst(a, R.id.list_notice_list, 8, "社区服务");
    }

    @Test
    public void newsFeedsByNum() {
        // For num 0 to 3 the list's title and the opened page's title match, except num 2, where
        // "就业信息" opens a page titled "人才招聘"; pageNums holds the num each page receives.
        String[] titles = {"新闻发布", "政务公开", "就业信息", "房产信息"}, pageTitles = {"新闻发布", "政务公开", "人才招聘", "房产信息"};
        int[] pageNums = {3, 6, 4, 5};
        for (int num = 0; num < 4; num++) {
            NewsListActivity a = open(NewsListActivity.class, num);
            assertEquals(titles[num], text(a.getWindow().getDecorView(), R.id.tv_toolBar_title));
            tapFirst(a, R.id.list_news, pageNums[num], pageTitles[num]);
        }
        // Any other num asks for no feed and the list stays empty.
        NewsListActivity none = open(NewsListActivity.class, 4);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.list_news)).getAdapter().getItemCount());
    }

    @Test
    public void pagingAppendsTheNextPageAndRefreshStartsOver() {
        NewsListActivity a = open(NewsListActivity.class, 0);
        // The first page holds 15 rows, so anything above 15 means a second page was appended.
        RecyclerView list = rows(a, R.id.list_news, 15);
        String top = first(a, R.id.list_news);
        a.onLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() > 15);
        // The top row is unchanged after load more, so the new rows were appended and not put in
        // front.
        assertEquals(top, first(a, R.id.list_news));
        a.onRefresh();
        // Refresh starts over at page one, which brings the count back to exactly 15.
        Backend.await(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void failedLoadMoreEndsItsSpinnerAndTheNextAsksTheSamePage() throws Exception {
        NewsListActivity news = open(NewsListActivity.class, 0);
        failedLoadMore(news, R.id.list_news);
        // After the failed load more, a working one adds rows beyond 15, so the same page is asked
        // for again.
        Backend.loadMore(rows(news, R.id.list_news, 15));
        assertTrue(rows(news, R.id.list_news, 15).getAdapter().getItemCount() > 15);
        failedLoadMore(open(GovernmentAffairsActivity.class, 0), R.id.list_government_list);
        failedLoadMore(open(GovernmentAffairsActivity.class, 11), R.id.list_government_list);
        failedLoadMore(open(CommunityThematicActivity.class, -1), R.id.list_community_list);
        failedLoadMore(open(PoliciesRegulationsActivity.class, -1), R.id.list_policies);
        failedLoadMore(open(CommunityProfileActivity.class, -1), R.id.list_community);
        failedLoadMore(open(CommunityServiceListActivity.class, -1), R.id.list_notice_list);
        // The notice screens below read the signed-in resident, so sign-in comes before they are
        // opened.
        Backend.signIn(RuntimeEnvironment.getApplication());
        failedLoadMore(open(NoticeActivity.class, -1), R.id.list_noticea);
        failedLoadMore(open(SheqListActivity.class, -1), R.id.list_sheq);
    }

    @Test
    public void loadMorePastTheLastPageKeepsTheRowsAndTheAdapter() {
        // Every policy fits on the first page, so the next page is empty.
        Activity[] screens = {open(NewsListActivity.class, 1), open(PoliciesRegulationsActivity.class, -1)};
        int[] lists = {R.id.list_news, R.id.list_policies};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = rows(screens[i], lists[i], 1);
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            int count = adapter.getItemCount();
            Backend.loadMore(list);
            // The same adapter and row count remain after the empty next page.
            assertSame(adapter, list.getAdapter());
            assertEquals(count, adapter.getItemCount());
        }
    }

    @Test
    public void governmentAffairsTabsOpenTheirPages() {
        GovernmentAffairsActivity a = open(GovernmentAffairsActivity.class, 0);
        // Each government tab opens its rows' pages with its own num: tab 0 gives 3, tab 1 gives 7
        // and tab 2 gives 6.
        tapFirst(a, R.id.list_government_list, 3, "新闻发布");
        select(a, R.id.government_tab, 1);
        Backend.await(() -> first(a, R.id.list_government_list).endsWith("社区"));
        tapFirst(a, R.id.list_government_list, 7, "社区概况");
        select(a, R.id.government_tab, 2);
        Backend.await(() -> first(a, R.id.list_government_list).startsWith("2024 年一季度"));
        tapFirst(a, R.id.list_government_list, 6, "政务公开");
    }

    @Test
    public void regionNoticesRefreshAndOpenTheirPages() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        NoticeActivity a = open(NoticeActivity.class, -1);
        int count = rows(a, R.id.list_noticea, 1).getAdapter().getItemCount();
        a.onRefresh(); // asks again for the resident's region
        // The refreshed list must come back with the same number of rows it had before.
        Backend.await(() -> ((RecyclerView) a.findViewById(R.id.list_noticea)).getAdapter().getItemCount() == count);
        tapFirst(a, R.id.list_noticea, 0, "通知公告");

        SheqListActivity sheq = open(SheqListActivity.class, -1);
        // The other notice list is waited on until it holds at least as many rows as the first
        // one.
        rows(sheq, R.id.list_sheq, count);
        sheq.onLoadMore();
        tapFirst(sheq, R.id.list_sheq, 1, "通知公告");
        // ShaqitemActivity opened with no other extras stays open.
        assertFalse(open(ShaqitemActivity.class, -1).isFinishing());
    }

    @Test
    public void volunteersByCategoryOpenAVolunteer() {
        VolunteerProjectActivity a = open(VolunteerProjectActivity.class, -1);
        // The first tab shows exactly two volunteers, and tab 1 shows one, whose name starts with
        // "郑佳".
        assertEquals(2, rows(a, R.id.list_volunteer_list, 2).getAdapter().getItemCount());
        select(a, R.id.tab_volunteer_list, 1);
        Backend.await(() -> first(a, R.id.list_volunteer_list).startsWith("郑佳"));
        RecyclerView list = rows(a, R.id.list_volunteer_list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VolunteerProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        View details = open(VolunteerProjectDetailsActivity.class, next).getWindow().getDecorView();
        // The details screen loads the volunteer itself, so its name field is awaited.
        Backend.await(() -> text(details, R.id.tv_volunteer_name).endsWith("郑佳"));
        // The toolbar's left icon finishes the list screen.
        a.findViewById(R.id.iv_toolBar_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageWithoutItsAddressSaysSoAndLoadsNothing() {
        // num 6 reads url_government, so a page sent under url_news is not loaded.
        ListNoticeActivity page = open(ListNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ListNoticeActivity.class).putExtra("num", 6).putExtra("url_news", Backend.server().baseUrl() + "h5/news/1"));
        // The missing address is reported as a toast, and the web view is left without a loaded
        // URL.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.list_notice_web)).getLastLoadedUrl());
    }
}
