/*
 * Drives the nearby-life fragments and the home-care, map and place-detail screens under
 * Robolectric, the way a user would. It clicks rows in the popup lists and the category grid,
 * clicks list rows, and calls the XRecyclerView loading callbacks. After each action, answered()
 * reads the screen's presenter by reflection and waits until it is no longer running, so the
 * assertions see a finished list. titles() lays the list out tall enough for every row to get a
 * view holder, then reads each row's title. Map checks read markers and map status from BaiduMap.
 * idleFor advances main-looper time so that later location updates arrive.
 */
package com.example.hegangresident.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.hegangresident.Backend;
import com.example.hegangresident.CacheManager;
import com.example.hegangresident.R;
import com.example.hegangresident.bean.HomeCareBean;
import com.example.hegangresident.bean.Location;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.presenter.BasePresenter;
import com.example.hegangresident.view.activity.*;
import com.example.hegangresident.view.fragment.SurroundingFragment;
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
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Nearby life (the tab, its map, a place's detail) and the home-care stations with their map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /**
     * Runs before every test; the fixed titles and counts asserted below depend on what Backend
     * serves.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * A first page, then a second one appended behind it, then a district filter and a category
     * filter, each of which replaces the list.
     */
    @Test
    public void nearbyByDistrictAndCategoryAndPaging() throws Exception {
        Activity tab = nearbyTab(new SurroundingLifeFragment());
        assertEquals("47.35", CacheManager.getLocation().getLatitude()); // the fix is saved
        List<String> first = titles(tab);
        ((XRecyclerView.LoadingListener) owner(tab)).onLoadMore(); // the list's end reached
        answered(tab);
        List<String> paged = titles(tab);
        // The first page must stay as the prefix; loading more appends and does not reorder.
        assertEquals(first, paged.subList(0, first.size()));
        assertEquals(20, paged.size()); // both pages
        // A set with as many members as the list shows that no title came back on both pages.
        assertEquals(paged.size(), new HashSet<>(paged).size());
        // Clicks row 1 of the left column and row 2 of the right column, which together pick one
        // district.
        pickPlace(tab, R.id.mrb_location, 1, 2); // 行政区 / 向阳区
        assertEquals(Arrays.asList("红旗社区日间照料中心", "百姓大药房红旗店", "诚信家电维修部", "龙江银行红旗支行"), titles(tab));
        pickCategory(tab, 2); // 便民药店
        assertEquals(Arrays.asList("百姓大药房红旗店"), titles(tab));
    }

    /**
     * The distance pick measures from the location stored in CacheManager at the time of the pick,
     * not from where the tab first loaded.
     */
    @Test
    public void nearbyByDistanceAroundTheSavedLocation() throws Exception {
        Activity tab = nearbyTab(new SurroundingLifeFragment());
        CacheManager.setLocation(new Location("47.3605", "130.3265"));
        // -1 leaves the left column as it is and clicks row 0 on the right. The box label then
        // reads "1km" followed by three spaces.
        pickPlace(tab, R.id.mrb_location, -1, 0); // 1km
        assertEquals(Arrays.asList("暖家地热清洗服务", "墨香书法培训学校"), titles(tab));
        assertEquals("1km   ", ((TextView) tab.findViewById(R.id.mrb_location)).getText().toString());
    }

    /**
     * A row click starts LifeDetailsActivity with latitude and longitude extras. The detail screen
     * is built from that same intent, so its marker can be compared with the extras.
     */
    @Test
    public void aPlaceOpensItsDetailWithItsMarker() throws Exception {
        Activity tab = nearbyTab(new SurroundingLifeFragment());
        String name = titles(tab).get(0);
        row(tab.findViewById(R.id.msdv_life), 0).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(LifeDetailsActivity.class, intent).setup().get();
        BaiduMap map = map(detail, R.id.mbd_map);
        // The marker appears some time after setup, so the test polls for it instead of checking
        // at once.
        Backend.await(() -> map.getMarkers().size() == 1);
        assertEquals(name, ((TextView) detail.findViewById(R.id.mtv_name)).getText().toString());
        near(map.getMarkers().get(0).getPosition(), intent.getStringExtra("latitude"), intent.getStringExtra("longitude"));
        // A place's own map opens at zoom 20, against 18 when only the saved position is shown
        // (see the map test below).
        assertEquals(20f, map.getMapStatus().zoom, 0f);
    }

    /**
     * SurroundingFragment uses the same list id, so the same row helper opens the same detail
     * screen.
     */
    @Test
    public void theOlderNearbyFragmentListsAndOpensAPlace() throws Exception {
        Activity tab = nearbyTab(new SurroundingFragment());
        row(tab.findViewById(R.id.msdv_life), 0).performClick();
        assertEquals(LifeDetailsActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The map screen is opened from the toolbar's right icon and built from the intent that the
     * click started.
     */
    @Test
    public void theMapMarksEachPlaceAndKeepsTheSavedCentre() throws Exception {
        Activity tab = nearbyTab(new SurroundingLifeFragment());
        tab.findViewById(R.id.iv_toolBar_right).performClick();
        Activity screen = Robolectric.buildActivity(MapActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        BaiduMap map = map(screen, R.id.mbd_map_activity);
        pickPlace(screen, R.id.mrb_location, -1, 0); // 1km around the saved fix
        // Four places lie within 1km of the saved position, so there is one marker per place.
        assertEquals(4, map.getMarkers().size());
        pickCategory(screen, 2); // 便民药店 within that 1km, in place of the four
        assertEquals(1, map.getMarkers().size());
        // With a single result, the map centres on that place at zoom 20.
        near(map.getMapStatus().target, "47.3512", "130.3005");
        assertEquals(20f, map.getMapStatus().zoom, 0f);
        pickCategory(screen, 1); // 婚纱摄影: none, so the saved position
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        assertEquals(1, map.getMarkers().size());
        // The empty result leaves one marker and centres exactly on the saved latitude 47.35, at
        // zoom 18.
        assertEquals(47.35, map.getMapStatus().target.latitude, 1e-9);
    }

    /**
     * Stations filtered by a 1km radius around the saved position. The filter must survive the
     * next location update, and the map must show the one station left.
     */
    @Test
    public void stationsNearTheDeviceAndTheirMap() throws Exception {
        // Stored before the screen starts, so both the first page and the 1km radius are measured
        // from 47.35, 130.3.
        CacheManager.setLocation(new Location("47.35", "130.3"));
        Activity care = Robolectric.buildActivity(HomeCareActivity.class).setup().get();
        // The first page holds 10 stations.
        Backend.await(() -> titles(care).size() == 10);
        pickPlace(care, R.id.home_care_select, 0, 0); // 附近 1km
        assertEquals(Arrays.asList("红旗社区日间照料中心"), titles(care));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next fix keeps the radius
        answered(care);
        assertEquals(1, titles(care).size());
        // stationMap hands the current single-station list to the map, which therefore shows one
        // marker near that station.
        BaiduMap map = stationMap(care);
        near(map.getMarkers().get(0).getPosition(), "47.35", "130.298");
    }

    /**
     * A district filter on the stations. Then a district with no stations, where the map falls
     * back to one marker at the device position at zoom 18.
     */
    @Test
    public void stationsByDistrictAndAnEmptyMapShowsTheDevice() throws Exception {
        Activity care = Robolectric.buildActivity(HomeCareActivity.class).setup().get();
        Backend.await(() -> titles(care).size() == 10);
        ((XRecyclerView.LoadingListener) owner(care)).onLoadMore(); // the next page appends
        // The second page adds two stations, 10 + 2 = 12, after the first.
        Backend.await(() -> titles(care).size() == 12);
        pickPlace(care, R.id.home_care_select, 1, 3); // 行政区 / 工农区
        assertEquals(Arrays.asList("新世纪社区卫生服务站"), titles(care));
        // -1 keeps the left column on the district list chosen just before and clicks row 1 on the
        // right.
        pickPlace(care, R.id.home_care_select, -1, 1); // 兴安区: none
        BaiduMap map = stationMap(care);
        near(map.getMarkers().get(0).getPosition(), "47.35", "130.30");
        assertEquals(18f, map.getMapStatus().zoom, 0f);
    }

    /**
     * Run for both fragments. A load-more that fails must not move the page counter, so the retry
     * gives page 2 (20 rows), not page 3. A later location update must not append that page again.
     */
    @Test
    public void aFailedLoadMoreIsAskedAgainAndAFixAddsNoPageTwice() throws Exception {
        for (Fragment fragment : new Fragment[]{new SurroundingLifeFragment(), new SurroundingFragment()}) {
            Activity tab = nearbyTab(fragment);
            List<String> first = titles(tab);
            // try/finally brings the server back even if the failing load-more throws, so the
            // retry and any later test see it up.
            Backend.server().setDown(true);
            try {
                loadMore(tab); // fails
            } finally {
                Backend.server().setDown(false);
            }
            loadMore(tab);
            assertEquals(20, titles(tab).size()); // page 2, not 3
            assertEquals(first, titles(tab).subList(0, 10));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next fix
            answered(tab);
            assertEquals(20, titles(tab).size()); // no page added twice
        }
    }

    /**
     * In SurroundingFragment a new filter restarts from page one. The district list comes nearest
     * first, unlike the order in the first test, and the popup is closed after the last pick.
     */
    @Test
    public void theOlderNearbyFragmentFiltersFromPageOne() throws Exception {
        Activity tab = nearbyTab(new SurroundingFragment());
        loadMore(tab);
        // Picked after two pages were loaded; the result has only the four district rows, so the
        // earlier pages were dropped.
        pickPlace(tab, R.id.mrb_location, 1, 2); // 行政区 / 向阳区, nearest first
        List<String> xiangyang = Arrays.asList("百姓大药房红旗店", "红旗社区日间照料中心", "龙江银行红旗支行", "诚信家电维修部");
        assertEquals(xiangyang, titles(tab));
        pickPlace(tab, R.id.mrb_location, 0, 1); // 附近 / 2km
        // The 2km pick gives six rows, and the four district places come first.
        assertEquals(6, titles(tab).size());
        assertEquals(xiangyang, titles(tab).subList(0, 4));
        loadMore(tab); // an empty page
        pickCategory(tab, 2); // 便民药店
        assertEquals(Arrays.asList("百姓大药房红旗店"), titles(tab));
        pickCategory(tab, 1); // 婚纱摄影: none
        assertEquals(0, titles(tab).size());
        // The latest popup window must no longer be showing once the category has been picked.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * A refresh is started, and then the fragment is removed before the answer comes. The late
     * answer must raise nothing, and the fragment's location client must be stopped. Run for both
     * fragments.
     */
    @Test
    public void aNearbyTabGoneStopsItsFixesAndDropsALateResult() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler instead of the default one, so they
        // can be collected and asserted empty at the end.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            for (Fragment fragment : new Fragment[]{new SurroundingLifeFragment(), new SurroundingFragment()}) {
                AppCompatActivity tab = (AppCompatActivity) nearbyTab(fragment);
                ((XRecyclerView.LoadingListener) fragment).onRefresh();
                tab.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                // The presenter is read before waiting, because after removal the fragment has no
                // views and only this field still reaches it.
                BasePresenter p = ReflectionHelpers.<BasePresenter>getField(fragment, "lifeListPersenter");
                Backend.await(() -> !p.isRunning()); // the result comes after the views are gone
                assertFalse(ReflectionHelpers.<LocationClient>getField(fragment, "locationClient").isStarted());
            }
        } finally {
            // Restores RxJava's default handler, so the collector does not outlive this test.
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** Scrolls the nearby list to its end, as a user asking for more does, and waits for the answer. */
    private static void loadMore(Activity tab) throws Exception {
        // row(list, 0) forces a layout first. With every row laid out in the 20000-pixel-tall area
        // the last row is visible, so reporting the idle scroll state is taken as reaching the
        // end.
        XRecyclerView list = tab.findViewById(R.id.msdv_life);
        row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        answered(tab);
    }

    /**
     * Station filters must persist across location updates and refreshes. A new update must not
     * reload page 2, and a 1km pick replaces an earlier district pick.
     */
    @Test
    public void stationFixesAndRefreshesKeepThePick() throws Exception {
        CacheManager.setLocation(new Location("47.35", "130.3"));
        Activity care = Robolectric.buildActivity(HomeCareActivity.class).setup().get();
        Backend.await(() -> titles(care).size() == 10);
        ((XRecyclerView.LoadingListener) care).onLoadMore();
        Backend.await(() -> titles(care).size() == 12);
        // After one second of main-looper time, the list must still hold 12, so the update did not
        // append page 2 again.
        nextFix(care); // not page 2 once more
        assertEquals(12, titles(care).size());
        pickPlace(care, R.id.home_care_select, 1, 3); // 行政区 / 工农区
        pickPlace(care, R.id.home_care_select, 0, 0); // then 附近 1km
        // The update must use the 1km radius alone; the earlier district pick no longer applies.
        nextFix(care); // without the district
        assertEquals(Arrays.asList("红旗社区日间照料中心"), titles(care));
        care.findViewById(R.id.home_care_select).performClick();
        // Clicking 行政区 only switches the left column. With no district picked, the refresh below
        // still uses the 1km filter.
        row(popup().findViewById(R.id.recycleView1), 1).performClick(); // 行政区, no district picked yet
        ((XRecyclerView.LoadingListener) care).onRefresh();
        answered(care);
        assertEquals(Arrays.asList("红旗社区日间照料中心"), titles(care));
    }

    /**
     * While the server is down, load-more shows the toast and adds nothing. After recovery one
     * load-more appends page 2 once: 10 + 2 = 12.
     */
    @Test
    public void aFailedStationPageIsAskedAgain() throws Exception {
        Activity care = Robolectric.buildActivity(HomeCareActivity.class).setup().get();
        Backend.await(() -> titles(care).size() == 10);
        Backend.server().setDown(true);
        try {
            ((XRecyclerView.LoadingListener) care).onLoadMore();
            answered(care);
            assertEquals("网络开小差", getTextOfLatestToast());
        } finally {
            Backend.server().setDown(false);
        }
        ((XRecyclerView.LoadingListener) care).onLoadMore();
        answered(care);
        assertEquals(12, titles(care).size());
    }

    /**
     * With no stations, the map's only marker is the device position, and it must equal bd09 of
     * that point within 1e-9. A station at 47.3, 130.2 is converted the same way.
     */
    @Test
    public void theStationMapShiftsPointsByTheStandardFormula() {
        BaiduMap device = mapOf(); // the fix at 47.35, 130.30
        Backend.await(() -> device.getMarkers().size() == 1);
        at(bd09(47.35, 130.30), device.getMarkers().get(0).getPosition());
        BaiduMap entry = mapOf(station("47.3", "130.2"));
        Backend.await(() -> entry.getMarkers().size() == 1);
        at(bd09(47.3, 130.2), entry.getMarkers().get(0).getPosition());
    }

    /**
     * Two stations give two markers. After the user pans and two more location updates, the count
     * is still two and the target stays where the user left it.
     */
    @Test
    public void theStationMapKeepsOneMarkerEachAndTheUsersView() {
        BaiduMap map = mapOf(station("47.35", "130.298"), station("47.338", "130.282"));
        Backend.await(() -> map.getMarkers().size() == 2);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(47.0, 130.0))); // the user pans
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // two more fixes
        assertEquals(2, map.getMarkers().size());
        at(new LatLng(47.0, 130.0), map.getMapStatus().target);
    }

    /**
     * Location updates over two seconds must leave the detail map with its one marker; no marker
     * is added per update.
     */
    @Test
    public void aPlaceKeepsOneMarkerAsFixesArrive() {
        Activity detail = Robolectric.buildActivity(LifeDetailsActivity.class, place()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, map(detail, R.id.mbd_map).getMarkers().size());
    }

    /**
     * Each screen goes through setup, pause, stop and destroy, and its locationClient field must
     * then report it is not started.
     */
    @Test
    public void leftLocationScreensStopTheirFixes() throws Exception {
        for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(HomeCareActivity.class),
                Robolectric.buildActivity(HomeCareMapActivity.class, stations()),
                Robolectric.buildActivity(LifeDetailsActivity.class, place()))) {
            screen.setup().pause().stop().destroy();
            assertFalse(ReflectionHelpers.<LocationClient>getField(screen.get(), "locationClient").isStarted());
        }
    }

    /**
     * One second of main-looper time lets the next location update arrive; the method then waits
     * for the presenter's answer to it.
     */
    private static void nextFix(Activity care) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        answered(care);
    }

    /**
     * The list is wrapped in an ArrayList, so putExtra takes its Serializable overload under the
     * key "homeMapList".
     */
    private static Intent stations(HomeCareBean.DataBean... entries) {
        return new Intent().putExtra("homeMapList", new ArrayList<>(Arrays.asList(entries)));
    }

    /**
     * Only the coordinates are set; every other field of the station keeps its default.
     */
    private static HomeCareBean.DataBean station(String lat, String lng) {
        HomeCareBean.DataBean station = new HomeCareBean.DataBean();
        station.setLatitude(lat);
        station.setLongitude(lng);
        return station;
    }

    /**
     * Each call builds a new HomeCareMapActivity from the given stations and returns its BaiduMap.
     */
    private static BaiduMap mapOf(HomeCareBean.DataBean... entries) {
        return map(Robolectric.buildActivity(HomeCareMapActivity.class, stations(entries)).setup().get(), R.id.map_home_care);
    }

    /**
     * Uses the same "latitude" and "longitude" extra keys that a list row's intent carries to
     * LifeDetailsActivity.
     */
    private static Intent place() {
        return new Intent().putExtra("latitude", "47.35").putExtra("longitude", "130.3");
    }

    /** GCJ-02 to BD-09 by the standard formula. */
    private static LatLng bd09(double lat, double lng) {
        // The 0.000003 and 0.00002 terms perturb the angle and radius only slightly. At 47.35,
        // 130.30 the radius is about 138.6, so the angle term moves the point by about 0.0004
        // degrees. The fixed offsets of 0.006 and 0.0065 dominate, which keeps the shift under
        // near()'s 0.01.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * A 1e-9 tolerance on each axis, so the point must match the formula itself, not just land
     * nearby.
     */
    private static void at(LatLng expected, LatLng point) {
        assertEquals(expected.latitude, point.latitude, 1e-9);
        assertEquals(expected.longitude, point.longitude, 1e-9);
    }

    /**
     * Hosts the fragment in android.R.id.content of a plain AppCompatActivity. commitNow attaches
     * it at once. The method returns the host after the first rows appear, and owner() finds the
     * fragment again later.
     */
    private static Activity nearbyTab(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.await(() -> titles(host).size() > 0);
        return host;
    }

    /** Opens the two-list popup under box, clicks row left of the left list (-1: none) and row right. */
    private static void pickPlace(Activity screen, int box, int left, int right) throws Exception {
        // popup() is read again for each click, since each click may show a new latest popup
        // window. With left at -1, the right column keeps the list its left column showed last.
        screen.findViewById(box).performClick();
        if (left >= 0) row(popup().findViewById(R.id.recycleView1), left).performClick();
        row(popup().findViewById(R.id.recycleView2), right).performClick();
        answered(screen);
    }

    private static void pickCategory(Activity screen, int position) throws Exception {
        screen.findViewById(R.id.mrb_classification).performClick();
        GridView grid = popup().findViewById(R.id.mgv_life);
        // performItemClick needs a row view, so the adapter builds one with no recycled view. The
        // position is passed again as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        answered(screen);
    }

    /**
     * The latest popup window shown anywhere in the application; a popup must have been opened
     * before this is called.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The fragment showing on a host, or the screen itself. */
    private static Object owner(Activity screen) {
        return screen instanceof BaseActivity ? screen
                : ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Waits until the screen's presenter (a private field) has answered. */
    private static void answered(Activity screen) throws Exception {
        Object owner = owner(screen);
        Field f = owner.getClass().getDeclaredField(owner instanceof HomeCareActivity ? "homeCarePersenter" : "lifeListPersenter");
        f.setAccessible(true);
        BasePresenter p = (BasePresenter) f.get(owner);
        Backend.await(() -> !p.isRunning());
    }

    /**
     * The toolbar's right icon starts HomeCareMapActivity, which is built from that intent.
     * Callers rely on exactly one marker, so the wait would never end if the map held more.
     */
    private static BaiduMap stationMap(Activity care) {
        care.findViewById(R.id.iv_toolBar_right).performClick();
        Activity screen = Robolectric.buildActivity(HomeCareMapActivity.class, shadowOf(care).getNextStartedActivity()).setup().get();
        BaiduMap map = map(screen, R.id.map_home_care);
        Backend.await(() -> map.getMarkers().size() == 1);
        return map;
    }

    /**
     * An exact 1080×20000 measure and layout makes RecyclerView bind every row that fits. Rows
     * have to fit in that height, because a row outside it has no view holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The list id depends on the screen: home_care_list on HomeCareActivity, msdv_life on the
     * nearby screens. Each row's title comes from mtv_title.
     */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(screen instanceof HomeCareActivity ? R.id.home_care_list : R.id.msdv_life);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.mtv_title)).getText().toString());
        }
        return titles;
    }

    private static BaiduMap map(Activity screen, int id) {
        return ((MapView) screen.findViewById(id)).getMap();
    }

    /** The maps shift each point by under 0.01 degrees. */
    private static void near(LatLng point, String lat, String lng) {
        assertTrue(point.toString(), Math.abs(point.latitude - Double.parseDouble(lat)) < 0.01
                && Math.abs(point.longitude - Double.parseDouble(lng)) < 0.01);
    }
}
