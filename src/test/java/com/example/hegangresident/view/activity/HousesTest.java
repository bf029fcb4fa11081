/*
 * Tests the real-estate screens against the stub Backend: listings by type, adding, editing and
 * voiding a resident's houses, the add form's checks and the paging of the resident's own list.
 * Before each test the backend starts, a resident signs in and the listing screen is kept in list.
 * Most tests go on from there through its toolbar popup with menu. The helpers read screen fields
 * directly and find popups by reflection, and row lays a list out at a fixed size so its view
 * holders exist. reload counts data-set changes to tell when a step has finished replacing the
 * rows.
 */
package com.example.hegangresident.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hegangresident.Backend;
import com.example.hegangresident.R;
import com.example.hegangresident.core.http.IRequest;
import com.example.hegangresident.core.http.NetworkManager;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.google.gson.Gson;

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
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class HousesTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets this context anew.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The listing screen opened in signIn; its toolbar menu is the way into the add screen and the
     * resident's own houses.
     */
    private RealEstateInformationActivity list;

    @Before
    public void signIn() throws Exception {
        Backend.start();
        Backend.signIn(app);
        list = Robolectric.buildActivity(RealEstateInformationActivity.class).setup().get();
    }

    @Test
    public void listingsByTypeOpenTheirDetail() {
        RecyclerView rows = list.listRealEstateList;
        Backend.await(() -> rows.getAdapter().getItemCount() > 1);
        // Tab 1 narrows the listing to one row, and its title is checked before the row is opened.
        list.tabRealEstate.getTabAt(1).select();
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("标题： 求租学区附近两室", text(rows, 0, R.id.tv_real_one));
        click(row(rows, 0));
        MyHouseInfoDetailsActivity detail = Robolectric.buildActivity(MyHouseInfoDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> detail.houseDetailsTitle.getText().toString().equals("标题 ： 求租学区附近两室"));
        // The detail opened from the public listing hides its toolbar menu icon.
        assertEquals(View.INVISIBLE, detail.ivToolBarRight.getVisibility());
    }

    @Test
    public void failedLoadMoreEndsItsSpinner() {
        RecyclerView rows = list.listRealEstateList;
        Backend.await(() -> rows.getAdapter().getItemCount() > 1);
        // Laying the list out at 480 by 4000 binds every row, so the list is at its end when load
        // more is asked for.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        Backend.failing(() -> Backend.loadMore(rows)); // at the end: loads more
    }

    @Test
    public void addedHouseShowsInMyHousesWithItsPictures() {
        AddHouseInfoActivity add = open(AddHouseInfoActivity.class, menu(list, R.id.ll_add_note));
        // The drop-down opens a type popup; choosing tv_examine_wait sets the type shown in
        // statusType.
        click(add.llDropDown);
        click(popup(add, R.id.tv_examine_wait));
        assertEquals("求租", add.statusType.getText().toString());
        fill(add, "两室 A1", "李先生", "南山区 1 号", "精装修");
        pick(add, 2);
        // Two picked pictures give three items in imagesRecycler.
        assertEquals(3, add.imagesRecycler.getAdapter().getItemCount());
        click(add.btnHouseSure);
        Backend.await(add::isFinishing);
        assertEquals("添加成功", getTextOfLatestToast());
        MyHouseInfoDetailsActivity detail = openMine("精装修");
        assertEquals("标题 ： 两室 A1", detail.houseDetailsTitle.getText().toString());
        assertEquals("处理结果 ： 待处理", detail.houseDetailsResult.getText().toString());
        // The detail's banner holds one page for each of the two pictures sent.
        assertEquals(2, detail.houseDetailsBanner.getAdapter().getCount());
    }

    @Test
    public void editingAHouseSavesTheNewFields() {
        // addHouse fills the title "标题 B2", which the edit screen must show when it opens.
        MyHouseInfoDetailsActivity detail = openMine(addHouse("待编辑"));
        AddHouseInfoActivity edit = open(AddHouseInfoActivity.class, menu(detail, R.id.ll_user_edit));
        assertEquals("标题 B2", edit.etHouseTitle.getText().toString());
        edit.etHouseTitle.setText("标题 B3");
        // A picture is picked again before the edited house is saved.
        pick(edit, 1);
        click(edit.btnHouseSure);
        Backend.await(edit::isFinishing);
        assertEquals("编辑成功", getTextOfLatestToast());
        assertEquals("标题 ： 标题 B3", openMine("待编辑").houseDetailsTitle.getText().toString());
    }

    @Test
    public void voidingAHouseShowsItAsVoidAndFiltersByStatus() {
        MyHouseInfoDetailsActivity detail = openMine(addHouse("要撤销"));
        // The revoke item starts no screen; it sends a request whose success shows up only as a
        // toast, which is then awaited.
        menu(detail, R.id.ll_revoke);
        Backend.await(() -> "撤销成功！".equals(getTextOfLatestToast()));
        // Tapping revoke a second time answers with the already-voided message instead of sending
        // again.
        click(popup(detail, R.id.ll_revoke));
        assertEquals("您发布的消息已撤销，\n请重新提交！", getTextOfLatestToast());
        assertEquals("处理结果 ： 撤销", openMine("要撤销").houseDetailsResult.getText().toString());

        // A null intent is passed because the resident's house list needs no extras.
        MyHouseInfoActivity mine = open(MyHouseInfoActivity.class, null);
        RecyclerView rows = mine.listMyHouseList;
        Backend.await(() -> indexOf(rows, "要撤销") >= 0);
        // The tv_examine_wait filter sets the toolbar text to "待处理" and drops the voided house;
        // the tv_unexamine filter brings it back.
        menu(mine, R.id.tv_examine_wait);
        Backend.await(() -> "待处理".equals(mine.tvToolBarRight.getText().toString()) && indexOf(rows, "要撤销") < 0);
        menu(mine, R.id.tv_unexamine);
        Backend.await(() -> indexOf(rows, "要撤销") >= 0);
    }

    @Test
    public void addFormChecksEachFieldInTurnAndSignedOutGoesToLogin() {
        AddHouseInfoActivity add = open(AddHouseInfoActivity.class, null);
        // Each pass fills one more field: pass 0 leaves all empty and gets the title toast; pass 3
        // has title, contact and address and gets the picture toast, so pictures are checked
        // before content.
        String[] toasts = {"标题不能为空", "联系人不能为空", "地址不能为空", "图片不能为空"};
        String[] f = {"", "", "", ""};
        for (int i = 0; i < toasts.length; i++) {
            fill(add, f[0], f[1], f[2], f[3]);
            click(add.btnHouseSure);
            assertEquals(toasts[i], getTextOfLatestToast());
            f[i] = "x";
        }
        // With a picture added, the empty content is the only gap left, so the content toast
        // appears and the screen stays open.
        pick(add, 1);
        click(add.btnHouseSure);
        assertEquals("内容不能为空", getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Clearing the stored preferences signs the resident out; both menu items then start
        // LoginActivity instead of their own screens.
        SpAccessUtil.getInstance(app).clear(app);
        assertEquals(LoginActivity.class.getName(), menu(list, R.id.ll_my_release).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), menu(list, R.id.ll_add_note).getComponent().getClassName());
    }

    @Test
    public void myHousesAskPageOneOnAFilterOrReturnAndAFailedRequestEndsItsWait() throws Exception {
        addHouses(11);
        ActivityController<MyHouseInfoActivity> screen = Robolectric.buildActivity(MyHouseInfoActivity.class);
        // Setup runs while requests fail, and the wait dialog must already be hidden, so a failed
        // request ends its wait.
        Backend.failing(screen::setup);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MyHouseInfoActivity mine = screen.get();
        RecyclerView rows = mine.listMyHouseList;
        // The eleven houses fill one page of ten, plus a second page that holds one.
        assertEquals(10, reload(rows, mine::onRefresh));
        Backend.failing(mine::onLoadMore);
        // After the failed load more, the next one still gets the eleventh row, so the failed page
        // was asked for again.
        assertEquals(11, reload(rows, mine::onLoadMore));
        // Choosing a filter starts over at page one, dropping the count back to ten.
        assertEquals(10, reload(rows, () -> menu(mine, R.id.tv_examine_wait)));
        assertEquals(11, reload(rows, mine::onLoadMore));
        assertEquals(10, reload(rows, () -> screen.pause().stop().restart().start().resume()));
        // The tv_examine_img filter shows none of these houses, and a return to the screen keeps
        // the filter and asks for it again.
        assertEquals(0, reload(rows, () -> menu(mine, R.id.tv_examine_img)));
        assertEquals(0, reload(rows, () -> screen.pause().stop().restart().start().resume()));
    }

    @Test
    public void editBeforeTheDetailHasComeDoesNothing() {
        // With the server down the detail never arrives, so the edit item has nothing to edit.
        Backend.server().setDown(true);
        try {
            MyHouseInfoDetailsActivity detail = open(MyHouseInfoDetailsActivity.class,
                    new Intent(app, MyHouseInfoDetailsActivity.class).putExtra("fc_details_num", 2));
            assertNull(menu(detail, R.id.ll_user_edit));
            assertFalse(detail.isFinishing());
        } finally {
            // The server is brought back up even when an assertion fails.
            Backend.server().setDown(false);
        }
    }

    /** Adds n houses of the signed-in resident through the server's call, as the add screen does. */
    private void addHouses(int n) throws Exception {
        SpAccessUtil sp = SpAccessUtil.getInstance(app);
        // The api_token is an MD5 of "Fangchanadd", today's date and the user secret, and it stays
        // the same for every house in the loop.
        String apiToken = MD5Utils.toMD5("Fangchanadd" + StringUtils.getTodayDate() + sp.getUserSecret());
        for (int i = 0; i < n; i++) {
            String house = new Gson().toJson(Map.of("fangchan_title", "房 " + i, "fangchan_contacts", "王女士",
                    "fangchan_addr", "向阳区 2 号", "fangchan_type", "出售"));
            // blockingFirst waits for each add to return, so all n houses exist when the caller
            // goes on.
            NetworkManager.instance().create(IRequest.class).houseAdd("token", sp.getUserToken(), "api_token", apiToken,
                    RequestBody.create(MediaType.parse("application/json"), house)).blockingFirst();
        }
    }

    /** Runs the step and waits for the list's next change; the rows it then holds. */
    static int reload(RecyclerView rows, Runnable step) {
        // A one-element array lets the anonymous observer change the count that the wait reads.
        int[] changes = {0};
        // Only onChanged is counted, so the step must end in a full data-set change on this
        // adapter for the wait to finish.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        step.run();
        Backend.await(() -> changes[0] > 0);
        return rows.getAdapter().getItemCount();
    }

    /**
     * Returns desc unchanged so that the call can be passed straight to openMine.
     */
    private String addHouse(String desc) {
        AddHouseInfoActivity add = open(AddHouseInfoActivity.class, menu(list, R.id.ll_add_note));
        fill(add, "标题 B2", "王女士", "向阳区 2 号", desc);
        pick(add, 1);
        click(add.btnHouseSure);
        Backend.await(add::isFinishing);
        return desc;
    }

    /** My houses -> the row showing desc -> its detail, loaded. */
    private MyHouseInfoDetailsActivity openMine(String desc) {
        // Each call opens a new list of the resident's houses from the listing screen's menu.
        MyHouseInfoActivity mine = open(MyHouseInfoActivity.class, menu(list, R.id.ll_my_release));
        Backend.await(() -> indexOf(mine.listMyHouseList, desc) >= 0);
        // The row is found by matching its tv_real_one text to desc, so the description must be
        // unique among the resident's houses.
        click(row(mine.listMyHouseList, indexOf(mine.listMyHouseList, desc)));
        MyHouseInfoDetailsActivity detail = open(MyHouseInfoDetailsActivity.class, shadowOf(mine).getNextStartedActivity());
        Backend.await(() -> detail.houseDetailsContent.getText().toString().equals(desc));
        return detail;
    }

    /**
     * A null intent is passed where the screen needs no extras.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen's toolbar menu, taps an item and returns the screen the tap started, if any. */
    static Intent menu(Activity activity, int item) {
        click(activity.findViewById(R.id.iv_toolBar_right));
        click(popup(activity, item));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks, then lets ButterKnife's debouncer (a static flag) take clicks again. */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A view of the popup the screen holds in a field. */
    static View popup(Activity activity, int id) {
        try {
            // The first declared PopupWindow field of the screen's own class is used;
            // getDeclaredFields has no set order and skips inherited fields, so the screen should
            // hold one such field.
            for (Field field : activity.getClass().getDeclaredFields()) {
                if (PopupWindow.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    return ((PopupWindow) field.get(activity)).getContentView().findViewById(id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no popup");
    }

    private static void fill(AddHouseInfoActivity add, String title, String contact, String address, String content) {
        add.etHouseTitle.setText(title);
        add.etHouseNickname.setText(contact);
        add.etHouseAddress.setText(address);
        add.etHouseCore.setText(content);
    }

    /** Taps the screen's add-picture control and answers the picker with n small picture files. */
    static void pick(Activity activity, int n) {
        // The add screen's picker is img_add_image; any other screen is tapped at relat1.
        click(activity.findViewById(activity instanceof AddHouseInfoActivity ? R.id.img_add_image : R.id.relat1));
        // getNextStartedActivityForResult removes the picker request, and that same request is
        // later answered with the result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File file = new File(activity.getCacheDir(), "pick" + i + ".png");
            // Each file is written into the screen's cache directory as pick0.png, pick1.png and
            // so on, so later calls overwrite the same files.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The first file creates the ClipData and the later ones are added as items; with n 0
            // the clip stays null.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // receiveResult hands RESULT_OK and the clip back to the screen as the answer to its
        // picker request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    static View row(RecyclerView rows, int position) {
        // A 20000-pixel-tall layout binds enough rows for findViewHolderForAdapterPosition; a
        // position left unbound gives null and the call fails.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static int indexOf(RecyclerView rows, String desc) {
        // Every row is laid out and read in turn, and -1 is returned when no tv_real_one text
        // equals desc.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (text(rows, i, R.id.tv_real_one).equals(desc)) {
                return i;
            }
        }
        return -1;
    }
}
