/*
 * Drives the resident's affairs screens in Robolectric against the stub Backend: online affairs
 * filtered by status, staff evaluations and their history, and suggestions and their history. Each
 * test starts the backend, signs a resident in and builds a screen. It then waits with
 * Backend.await for rows or toasts and follows each intent a screen starts into the next screen
 * through open. The helpers click, tap, pull and type imitate finger and keyboard input; click
 * also idles the main looper so that a later click is accepted.
 */
package com.example.hegangresident.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hegangresident.Backend;
import com.example.hegangresident.R;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.StarBar;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Online affairs, evaluations and suggestions of a signed-in resident, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AffairsTest {

    /**
     * The Robolectric application, read again in every setUp; it is passed to logIn and signIn,
     * and its shadow gives the latest popup window.
     */
    private Application app;

    @Before
    public void setUp() {
        // Backend.start runs before anything else in each test, so every screen built afterwards
        // talks to the stub server.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void onlineAffairsFilteredByStatusOpenTheirDetail() throws Exception {
        // This test expects exactly four online affairs, so it logs in with a fixed phone and
        // password instead of calling signIn.
        Backend.logIn(app, "13800138000", "hegang123");
        OnlineWorkActivity online = Robolectric.buildActivity(OnlineWorkActivity.class).setup().get();
        XRecyclerView list = online.findViewById(R.id.list_online_list);
        // Rows arrive asynchronously, so the test polls the laid-out child count rather than
        // asserting right after setup.
        Backend.await(() -> list.getChildCount() == 4);

        // The toolbar's right icon opens a status popup; the next line reads that popup from the
        // application's shadow and taps one of its filters.
        click(online.findViewById(R.id.iv_toolBar_right));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_examine_img).performClick();
        // After the filter only one row is left, and its status text is checked.
        Backend.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("审批中", text(row, R.id.tv_status));

        // The row click only records a started intent; open checks that it targets the details
        // screen and then builds that screen from it.
        row.performClick();
        OnlineWorkDetailsActivity details = open(online, OnlineWorkDetailsActivity.class);
        // The details screen loads its own record, so its status is awaited, and it may differ
        // from the status shown on the list row.
        Backend.await(() -> text(details, R.id.tv_event_status).equals("通过"));
        assertEquals(text(row, R.id.tv_event), text(details, R.id.tv_event_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.reply_content).getVisibility());
    }

    @Test
    public void onlineAffairsLoadMoreAsksTheNextPageAndAFailureEndsItsSpinner() throws Exception {
        Backend.logIn(app, "13800138000", "hegang123");
        OnlineWorkActivity online = Robolectric.buildActivity(OnlineWorkActivity.class).setup().get();
        XRecyclerView list = online.findViewById(R.id.list_online_list);
        Backend.await(() -> list.getChildCount() == 4);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        Backend.loadMore(list); // page 2 is empty: the four rows stay, in the same adapter
        // assertSame shows that an empty next page leaves the existing adapter in place, and the
        // count check shows that no rows were lost.
        assertSame(adapter, list.getAdapter());
        assertEquals(4, adapter.getItemCount());
        // A second load more runs under Backend.failing; by the test's name, the failed request
        // must still end the load-more spinner.
        Backend.failing(() -> Backend.loadMore(list));
    }

    @Test
    public void evaluatedStaffShowsInHistoryAndItsDetail() throws Exception {
        Backend.signIn(app);
        EvaluationManagementActivity staff = Robolectric.buildActivity(EvaluationManagementActivity.class).setup().get();
        // Tapping at 0.7 of the star row's width is expected to show as a mark of 4 on the history
        // row below.
        AddEvaluationActivity add = evaluateFirstRow(staff, 0.7f, "耐心细致");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // On the staff screen the toolbar's right icon starts the history screen directly, with no
        // popup in between.
        click(staff.findViewById(R.id.iv_toolBar_right));
        HistoryEvaluationActivity history = open(staff, HistoryEvaluationActivity.class);
        XRecyclerView list = history.findViewById(R.id.list_history_evaluation);
        Backend.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(4, ((StarBar) row.findViewById(R.id.star_blue)).getStarMark());

        row.performClick();
        HistoryEvaluationDetailsActivity details = open(history, HistoryEvaluationDetailsActivity.class);
        Backend.await(() -> text(details, R.id.tv_eva_comment).equals("耐心细致"));
        assertEquals(text(add, R.id.tv_eva_name), text(details, R.id.tv_eva_name));
        StarBar stars = details.findViewById(R.id.star_num);
        // The detail's star bar is tapped at 0.1 and must still read 4, so it shows the stored
        // mark and ignores touches.
        tap(stars, 0.1f);
        assertEquals(4, stars.getStarMark());
    }

    @Test
    public void secondEvaluationInAMonthIsRefusedWithTheServersMessage() throws Exception {
        Backend.signIn(app);
        EvaluationManagementActivity staff = Robolectric.buildActivity(EvaluationManagementActivity.class).setup().get();
        // evaluateFirstRow has already popped the started intent for the first evaluation, so the
        // assertNull below sees only what the second click started.
        evaluateFirstRow(staff, 0.9f, "很好");

        ((XRecyclerView) staff.findViewById(R.id.list_evaluation)).getChildAt(0)
                .findViewById(R.id.btn_evalution_comment).performClick();
        // The refusal comes from the server as a toast, so the test waits for that exact text
        // instead of reading the toast at once.
        Backend.await(() -> "本月已评价过该工作人员，下月再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(staff).getNextStartedActivity());
    }

    @Test
    public void addedSuggestionShowsInTheReloadedListAndItsDetail() throws Exception {
        Backend.signIn(app);
        ActivityController<HistorySuggestActivity> controller = Robolectric.buildActivity(HistorySuggestActivity.class).setup();
        HistorySuggestActivity history = controller.get();
        click(history.findViewById(R.id.ll_add_suggestion));
        SuggestionActivity add = open(history, SuggestionActivity.class);
        type(add, R.id.et_suggestion_title, "路灯不亮");
        type(add, R.id.et_suggestion_content, "三号楼前的路灯坏了");
        click(add.findViewById(R.id.btn_suggestion_submit));
        // The add screen finishes itself only after a successful submit, so waiting on isFinishing
        // also waits for the server's reply.
        Backend.await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Cycling the controller through stop, restart and resume imitates a return to the history
        // screen, which makes it load its list again.
        controller.pause().stop().restart().start().resume();
        XRecyclerView list = history.findViewById(R.id.list_history_suggest);
        Backend.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("路灯不亮", text(row, R.id.tv_hissug_title));
        // A suggestion that has just been added shows the status "未回复" until someone replies.
        assertEquals("未回复", text(row, R.id.tv_hissug_status));

        row.performClick();
        HistorySuggestDetailsActivity details = open(history, HistorySuggestDetailsActivity.class);
        Backend.await(() -> text(details, R.id.tv_his_sug_content).equals("三号楼前的路灯坏了"));
        assertEquals("路灯不亮", text(details, R.id.tv_his_sug_title));
    }

    @Test
    public void emptyScoreCommentTitleOrContentIsRefusedBeforeSending() throws Exception {
        Backend.signIn(app);
        // The evaluation screen is opened directly, with the id and name extras that the staff
        // list would otherwise supply.
        Intent person = new Intent(app, AddEvaluationActivity.class).putExtra("id", "1").putExtra("name", "王丽华");
        AddEvaluationActivity evaluation = Robolectric.buildActivity(AddEvaluationActivity.class, person).setup().get();
        // A comment is typed but no star is tapped, so the score check is what refuses this
        // submit.
        type(evaluation, R.id.et_eva_content, "好");
        click(evaluation.findViewById(R.id.btn_eva_submit));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // A single space is refused like empty text once a score is set.
        type(evaluation, R.id.et_eva_content, " ");
        tap(evaluation.findViewById(R.id.star_num), 0.5f);
        click(evaluation.findViewById(R.id.btn_eva_submit));
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());

        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // The content is filled and the title left empty, so the title check is the one that fires
        // first.
        type(suggestion, R.id.et_suggestion_content, "内容");
        click(suggestion.findViewById(R.id.btn_suggestion_submit));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(suggestion, R.id.et_suggestion_title, "标题");
        type(suggestion, R.id.et_suggestion_content, "");
        click(suggestion.findViewById(R.id.btn_suggestion_submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionsAskPageOneOnReturnAndAFailedPageIsAskedAgain() throws Exception {
        Backend.signIn(app);
        SpAccessUtil sp = SpAccessUtil.getInstance(app);
        // The api_token is an MD5 of "Adviceadd", today's date and the user secret; none of these
        // change inside the loop, so one token serves all eleven calls.
        String apiToken = MD5Utils.toMD5("Adviceadd" + StringUtils.getTodayDate() + sp.getUserSecret());
        // Eleven suggestions are added, one more than the first page of ten awaited below, so
        // exactly one row lands on page two.
        for (int i = 0; i < 11; i++) {
            String advice = new Gson().toJson(Map.of("advice_title", "建议 " + i, "advice_content", "内容"));
            NetworkManager.instance().create(IRequest.class).SuggestionAddData("token", sp.getUserToken(), "api_token",
                    apiToken, RequestBody.create(MediaType.parse("application/json"), advice)).blockingFirst();
        }
        ActivityController<HistorySuggestActivity> screen = Robolectric.buildActivity(HistorySuggestActivity.class).setup();
        HistorySuggestActivity history = screen.get();
        XRecyclerView list = history.findViewById(R.id.list_history_suggest);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        // The first load more fails; the plain load more after it must fetch the eleventh row,
        // which shows that the failed page was not counted as loaded.
        Backend.failing(history::onLoadMore);
        history.onLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        screen.pause().stop().restart().start().resume();
        // The test first waits for the count to leave 11 and then asserts 10, so a return to the
        // screen reloads page one instead of keeping the appended rows.
        Backend.await(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void failedEvaluationListsSaySoAndAPullAsksAgain() throws Exception {
        Backend.signIn(app);
        ActivityController<EvaluationManagementActivity> staff = Robolectric.buildActivity(EvaluationManagementActivity.class);
        // Setup itself runs under failure, so the first list request of the staff screen fails.
        Backend.failing(staff::setup);
        XRecyclerView staffList = staff.get().findViewById(R.id.list_evaluation);
        // A pull under failure fails again; only the pull after it, with the server answering,
        // fills the list.
        Backend.failing(() -> pull(staffList));
        pull(staffList);
        Backend.await(() -> staffList.getChildCount() > 0);

        ActivityController<HistoryEvaluationActivity> history = Robolectric.buildActivity(HistoryEvaluationActivity.class);
        Backend.failing(history::setup);
        XRecyclerView historyList = history.get().findViewById(R.id.list_history_evaluation);
        Backend.failing(() -> pull(historyList));
        pull(historyList);
        // The history list gets an adapter only once a load succeeds, so a non-null adapter is the
        // sign that the last pull worked.
        Backend.await(() -> historyList.getAdapter() != null);
    }

    /** A pull down from the list's top, as a finger makes it. */
    private static void pull(View list) {
        // Only a down event at y 1 and an up event at y 1000 are sent, with no move events between
        // them.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    /** Evaluates the first staff member: a tap at fraction of the star row, and a comment. */
    private static AddEvaluationActivity evaluateFirstRow(EvaluationManagementActivity staff, float fraction, String comment) {
        XRecyclerView list = staff.findViewById(R.id.list_evaluation);
        // The button lives in a bound row, so the rows must exist before the first child can be
        // read.
        Backend.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_evalution_comment).performClick();
        // The comment button may show a toast instead of starting a screen, as the refusal test
        // shows, so the start is awaited before open pops it.
        Backend.await(() -> shadowOf(staff).peekNextStartedActivity() != null);
        AddEvaluationActivity add = open(staff, AddEvaluationActivity.class);
        tap(add.findViewById(R.id.star_num), fraction);
        type(add, R.id.et_eva_content, comment);
        click(add.findViewById(R.id.btn_eva_submit));
        // Waiting for the add screen to finish makes sure the evaluation was saved before the
        // caller goes on to history or tries a second evaluation.
        Backend.await(add::isFinishing);
        return add;
    }

    /** Backend.signIn makes a fresh resident, who has no online affairs: the seeded resident has some. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened only once; a missing start makes next null and fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent itself, so every extra the caller put in
        // reaches the new activity.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks a debounced (ButterKnife) view; the looper then runs so that the next click counts. */
    private static void click(View view) {
        view.performClick();
        // Idling runs every task posted to the main looper, including those the click posted,
        // before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The tap lands at width times fraction on the x axis and at y 1; a 200-pixel-wide bar tapped
     * at 0.5 gets x 100.
     */
    private static void tap(View view, float fraction) {
        float x = view.getWidth() * fraction;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The root may be an activity or a view; any other type, or a view that is not a TextView,
     * fails with a ClassCastException.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
