/*
 * Robolectric tests of the photo-report flow against the stub server, with a user signed in before
 * each test. Reports are made either through the AddInvitation form (post) or straight through
 * AddIncidentListPersenter (report), then read back through FreePhotoFragment, which showList
 * places in a fresh bare AppCompatActivity on each call. hostController and host follow the latest
 * host, so answered, lifecycle restarts and started-intent checks act on it. Requests are waited
 * on by polling with Backend.await, or by reading the list presenter's running state through
 * reflection.
 */
package com.example.hegangresident.view.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.example.hegangresident.Backend;
import com.example.hegangresident.R;
import com.example.hegangresident.presenter.AddIncidentListPersenter;
import com.example.hegangresident.presenter.BasePresenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.fragment.FreePhotoFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.example.hegangresident.view.activity.HousesTest.click;
import static com.example.hegangresident.view.activity.HousesTest.open;
import static com.example.hegangresident.view.activity.HousesTest.pick;
import static com.example.hegangresident.view.activity.HousesTest.row;
import static com.example.hegangresident.view.activity.HousesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoReportTest {

    /**
     * Equals the default address of the LocationClient stub, so a form that takes its address from
     * a location fix shows exactly this.
     */
    private static final String ADDRESS = "黑龙江省鹤岗市向阳区";
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<AppCompatActivity> hostController;
    private AppCompatActivity host;

    @Before
    public void signIn() throws Exception {
        Backend.start();
        Backend.signIn(app);
    }

    @Test
    public void postedReportWithTwoPicturesShowsInTheList() {
        RecyclerView rows = showList();
        // The list's add button starts AddInvitation, and that intent builds the form.
        click(host.findViewById(R.id.add_relat));
        AddInvitation add = open(AddInvitation.class, shadowOf(host).getNextStartedActivity());
        post(add, "路灯不亮", 2);
        RecyclerView again = showList();
        // A second host loads the list again; indexOf gives -1 until the report shows and row 0 is
        // the header, so a result above 0 means found.
        Backend.await(() -> indexOf(again, "路灯不亮") > 0);
        // post() always writes this content, so the row must show it.
        assertEquals("晚上看不见", text(again, indexOf(again, "路灯不亮"), R.id.item_content));
    }

    @Test
    public void reportDetailShowsItsPicturesAndTheViewerCountsThem() {
        // The report is posted first, so the list loads with it already on the server.
        post(open(AddInvitation.class, null), "井盖缺失", 2);
        RecyclerView rows = showList();
        Backend.await(() -> indexOf(rows, "井盖缺失") > 0);
        click(row(rows, indexOf(rows, "井盖缺失")));
        ParticulActivity detail = open(ParticulActivity.class, shadowOf(host).getNextStartedActivity());
        // The detail loads asynchronously; its title is the signal that the answer was shown.
        Backend.await(() -> detail.freePhotoTitle.getText().toString().equals("井盖缺失"));
        assertEquals(ADDRESS, detail.freePhotoAddress.getText().toString());
        // A new report has one processing-flow entry, and there is one image row per posted
        // picture.
        assertEquals(1, detail.processingFlowRecycle.getAdapter().getItemCount());
        assertEquals(2, detail.mImagerecy.getAdapter().getItemCount());
        // Opening the second image: the counter is one-based as current/total and follows the
        // pager.
        click(row(detail.mImagerecy, 1));
        ImageActivity viewer = open(ImageActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("2/2", viewer.mTvImageCount.getText().toString());
        viewer.mViewPager.setCurrentItem(0);
        assertEquals("1/2", viewer.mTvImageCount.getText().toString());
    }

    @Test
    public void signedOutUserIsSentToLogInAndSeesTheReportsOnceBack() {
        post(open(AddInvitation.class, null), "夜间噪音", 1);
        // The credentials are saved and then cleared, so the list sees a signed-out user; they are
        // put back later without a new sign-in.
        SpAccessUtil sp = SpAccessUtil.getInstance(app);
        int id = sp.getUserId();
        String token = sp.getUserToken(), secret = sp.getUserSecret();
        sp.clear(app);
        RecyclerView rows = showList();
        // The fragment sends a signed-out user to login on its own, and its add button does the
        // same.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(host.findViewById(R.id.add_relat));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        sp.setUserId(id);
        sp.setUserToken(token);
        sp.setUserSecret(secret);
        // Cycling the same host back to resume with credentials restored must reload the list into
        // the same rows view.
        hostController.pause().stop().restart().start().resume();
        Backend.await(() -> indexOf(rows, "夜间噪音") > 0);
    }

    @Test
    public void postFormChecksTitleContentAndPictures() {
        AddInvitation add = open(AddInvitation.class, null);
        // Each press checks one field in turn, title, then content, then pictures, and a failing
        // check keeps the form open.
        click(add.okBtn);
        assertEquals("标题不能为空", getTextOfLatestToast());
        add.add_title.setText("标题");
        // The counter shows title length out of 20, so two characters give 2/20.
        assertEquals("2/20", add.title_num.getText().toString());
        click(add.okBtn);
        assertEquals("内容不能为空", getTextOfLatestToast());
        add.add_content.setText("内容");
        click(add.okBtn);
        assertEquals("图片不能为空", getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndComingBackShowsPageOne() throws Exception {
        // Eleven reports fill more than one page: 12 items is the header, ten rows and the footer,
        // leaving the eleventh for page 2.
        for (int i = 0; i < 11; i++) {
            report("报告" + i, "");
        }
        RecyclerView rows = showList();
        Backend.await(() -> rows.getAdapter().getItemCount() == 12); // page 1 between header and footer
        Backend.server().setDown(true);
        try {
            // The failed request must not advance the page number, or the retry below would skip
            // the eleventh report.
            loadMore(rows); // fails
        } finally {
            Backend.server().setDown(false);
        }
        loadMore(rows);
        assertEquals(13, rows.getAdapter().getItemCount()); // page 2, not 3
        // Coming back to the front reloads page one, so the count falls back from 13 to 12.
        hostController.pause().stop().restart().start().resume();
        answered();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowWithoutAPictureShowsNoEarlierPicture() throws Exception {
        report("有图", "uploads/a.png");
        report("无图", "");
        RecyclerView rows = showList();
        Backend.await(() -> indexOf(rows, "无图") > 0);
        // The holder first shows the row with a picture, and its controller names that image path.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(indexOf(rows, "有图"));
        SimpleDraweeView image = holder.itemView.findViewById(R.id.item_image);
        assertTrue(String.valueOf(image.getController()).contains("uploads/a.png"));
        // Binding the pictureless row into the same holder acts as recycling; the earlier picture
        // must not stay.
        rows.getAdapter().onBindViewHolder(holder, indexOf(rows, "无图")); // the row recycled
        assertFalse(String.valueOf(image.getController()).contains("uploads/a.png"));
    }

    /** Sends a report as AddInvitation does, with pic as its pictures. */
    private void report(String title, String pic) throws Exception {
        SpAccessUtil sp = SpAccessUtil.getInstance(app);
        // The sign is the MD5 of the string Eventadd, today's date and the user's secret, so it
        // changes with the date or the secret.
        String sign = MD5Utils.toMD5("Eventadd" + StringUtils.getTodayDate() + sp.getUserSecret());
        // blockingFirst waits for the server's answer, so the report exists before any list is
        // shown.
        new AddIncidentListPersenter(sp.getUserToken(), sign, null).observable(title, pic, "内容", ADDRESS).blockingFirst();
    }

    private void loadMore(RecyclerView rows) throws Exception {
        // The row is fetched and its value dropped before the idle scroll event asks for the next
        // page; answered then waits for the reply.
        row(rows, 0);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        answered();
    }

    /** Waits until the list's latest request is answered. */
    private void answered() throws Exception {
        // The fragment sits in android.R.id.content of the latest host, where showList placed it;
        // its presenter comes from the private field by reflection.
        BasePresenter presenter = ReflectionHelpers.getField(host.getSupportFragmentManager().findFragmentById(android.R.id.content), "incidentListPersenter");
        Backend.await(() -> !presenter.isRunning());
    }

    @Test
    public void leavingThePostFormStopsItsLocationFixes() throws Exception {
        // The form is cancelled and taken to destroy; the stub client reports stopped only after
        // stop(), so this shows the activity stopped its client.
        ActivityController<AddInvitation> form = Robolectric.buildActivity(AddInvitation.class).setup();
        click(form.get().cancleBtn);
        form.pause().stop().destroy();
        assertFalse(ReflectionHelpers.<LocationClient>getField(form.get(), "locationClient").isStarted());
    }

    /** Fills the form, picks n pictures, waits for the address and sends the report. */
    private static void post(AddInvitation add, String title, int n) {
        add.add_title.setText(title);
        add.add_content.setText("晚上看不见");
        pick(add, n);
        // One second of main-looper time runs the report the stub location client posted on start,
        // which fills the address checked next.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ADDRESS, add.tvCurrentLocation.getText().toString());
        click(add.okBtn);
        // The form finishes once the answer comes, and the success toast follows.
        Backend.await(add::isFinishing);
        assertEquals("提交成功", getTextOfLatestToast());
    }

    /** A fresh host showing the photo-report tab, as the main screen does. */
    private RecyclerView showList() {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        // commitNow adds the fragment at once, so its list view exists when findViewById runs on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FreePhotoFragment()).commitNow();
        return host.findViewById(R.id.xrecycle);
    }

    /** The row showing a report's title; rows 1..n lie between the list's header and footer. */
    private static int indexOf(RecyclerView rows, String title) {
        // Row 0 is the header and the last row the footer, so only 1 to count-2 are searched; no
        // adapter or no match gives -1.
        for (int i = 1; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() - 1; i++) {
            if (text(rows, i, R.id.item_title).equals(title)) {
                return i;
            }
        }
        return -1;
    }
}
