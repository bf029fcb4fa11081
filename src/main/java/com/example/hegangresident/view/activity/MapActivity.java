/*
 * Shows nearby places on a Baidu map and filters them through two dropdown popups opened by
 * checkboxes: a category grid and a two-column location list that offers either distances or
 * names. Each pick updates the shared filter fields and sends the whole filter set through
 * LifeListPersenter. The answer comes back to lifrCall, which fills the list adapter, closes both
 * popups and redraws the markers. Closing a popup unchecks and re-enables its checkbox through its
 * dismiss listener. initView must run first, since it builds the popups, adapters and presenter
 * that every later callback uses.
 */
package com.example.hegangresident.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.hegangresident.CacheManager;
import com.example.hegangresident.R;
import com.example.hegangresident.adapter.LeftAdapter;
import com.example.hegangresident.adapter.LifeAdapter;
import com.example.hegangresident.adapter.PopGvAdapter;
import com.example.hegangresident.adapter.RightAdapter;
import com.example.hegangresident.bean.LifeListBean;
import com.example.hegangresident.bean.LifeMessageBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.LifeListPersenter;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {

    @BindView(R.id.mbd_map_activity)
    MapView mMapView;
    @BindView(R.id.mrb_classification)
    CheckBox mrbClassification;
    @BindView(R.id.mrb_location)
    CheckBox mrbLocation;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private LifeAdapter lifeAdapter;
    /**
     * Places from the latest successful answer; each success replaces this list rather than adding
     * to it.
     */
    private ArrayList<LifeMessageBean> list = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private View inflate;
    private RecyclerView recycleView1;
    private RecyclerView recycleView2;
    private PopupWindow window2;
    private View inflate1;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager1;
    /**
     * list_Life holds the left column entries. Its first entry selects list_Right2 (distances with
     * a km suffix) and its second selects list_Right (names without km). The right-list click
     * relies on that km suffix to tell a radius from a name.
     */
    ArrayList<String> list_Life = new ArrayList<>();
    ArrayList<String> list_Right = new ArrayList<>();
    ArrayList<String> list_Right2 = new ArrayList<>();
    private GridView mGvLife;
    private PopGvAdapter popGvAdapter;
    private PopupWindow window;
    /**
     * Filter state shared by both dropdowns, so picking one filter resends the current value of
     * the other. mRadius is in metres, and an empty string means "no radius".
     */
    private String mType = "";
    private String mRadius = "";
    private String mLat = "";
    private String mLng = "";
    private String mName = "";
    private LifeListPersenter lifeListPersenter;
    private LocationClient locationClient;
    BaiduMap mBaiduMap;

    /**
     * The one marker placed by setLoacatoin or by the empty-result branch, kept so the next such
     * call can remove it before adding another.
     */
    private Marker mMarker;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        // Binding must come before any bound view field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this);
        tvToolBarTitle.setText("周边生活");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // The starting coordinates come from the intent. Category requests use them until a
        // right-list pick replaces or clears them.
        mLat = getIntent().getStringExtra("mLat");
        mLng = getIntent().getStringExtra("mInt");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏和导航栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The presenter reports back to lifrCall, which dismisses window and window2. Both are
        // created further down in this method, before any click can send a request.
        lifeListPersenter = new LifeListPersenter(new lifrCall());
        // Fills the three string lists before leftAdapter and rightAdapter are handed them below.
        addData();

        lifeAdapter = new LifeAdapter(this);
        leftAdapter = new LeftAdapter(this);
        rightAdapter = new RightAdapter(this);

        // 获取百度对象
        mBaiduMap = mMapView.getMap();
        //  初始化百度地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);

        //分类弹窗
        inflate = View.inflate(this, R.layout.life_dialog, null);
        //位置弹窗，含左右两个列表
        inflate1 = View.inflate(this, R.layout.pop2_item, null);

        recycleView1 = inflate1.findViewById(R.id.recycleView1);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView1.setLayoutManager(layoutManager);

        recycleView2 = inflate1.findViewById(R.id.recycleView2);
        layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView2.setLayoutManager(layoutManager1);

        mGvLife = inflate.findViewById(R.id.mgv_life);
        mGvLife.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The right column starts on the distance entries, matching the first left entry.
        leftAdapter.addData(list_Life);
        rightAdapter.addData(list_Right2);
        //设置左侧适配器
        recycleView1.setAdapter(leftAdapter);
        //设置右侧适配器
        recycleView2.setAdapter(rightAdapter);
        recycleView2.setLayoutManager(layoutManager1);
        mGvLife = inflate.findViewById(R.id.mgv_life);
        mGvLife.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The category popup wraps its content height, while the location popup gets a fixed
        // height of 450 pixels.
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window2 = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, 450);
        popGvAdapter = new PopGvAdapter(inflate.getContext());

        leftAdapter.setOnItemClickListenter(new LeftAdapter.OnItemClickListenter() {
            @Override
            public void onItemClick(int position) {
                // Marks the chosen left row, then swaps the right column's data: position 0 shows
                // the distances and any other position shows the names.
                leftAdapter.setSeclection(position);
                leftAdapter.notifyDataSetChanged();
                if (position == 0) {
                    rightAdapter.clean();
                    rightAdapter.addData(list_Right2);
                    rightAdapter.notifyDataSetChanged();
                } else {
                    rightAdapter.clean();
                    rightAdapter.addData(list_Right);
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
        rightAdapter.setOnClick(new RightAdapter.onClick() {
            @Override
            public void onclick(int position) {
                List<String> list = rightAdapter.getList();
                // An entry such as "2km" becomes a radius: stripping "km" leaves "2", and
                // appending "000" gives "2000" metres, while "10km" gives "10000". The name is
                // then cleared and the centre becomes the cached device location, so the request
                // searches around it.
                mName = list.get(position);
                if (mName.contains("km")) {
                    mRadius = mName.replace("km", "") + "000";
                    mName = "";
                    mLat = String.valueOf(CacheManager.getLocation().getLatitude());
                    mLng = String.valueOf(CacheManager.getLocation().getLongitude());
                    lifeListPersenter.reqeust(100, 1, mName, mType, mRadius, mLat, mLng);
                } else {
                    // A name entry clears the radius and coordinates, so the request filters by
                    // that name and the current category only.
                    mRadius = "";
                    mLat = "";
                    mLng = "";
                    lifeListPersenter.reqeust(100, 1, mName, mType, mRadius, mLat, mLng);
                }
                // Empties the shown places right after sending; the new ones are added in
                // lifrCall.success.
                lifeAdapter.clean();
                mrbLocation.setText(list.get(position) + "   ");
            }
        });

        mGvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popGvAdapter.setSeclection(position);
                popGvAdapter.notifyDataSetChanged();
                String[] list = popGvAdapter.getList();
                // Only the category changes here. Name, radius and coordinates keep their last
                // values, so after picking "2km" a category request still searches within 2000
                // metres of the cached location.
                mType = list[position];
                lifeAdapter.clean();
                lifeListPersenter.reqeust(100, 1, mName, mType, mRadius, mLat, mLng);
                mrbClassification.setText(mType + "   ");
            }
        });
        mGvLife.setAdapter(popGvAdapter);
        mrbClassification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing here. The popup closes only by dismissal, and the
                // dismiss listener is what unchecks the box.
                if (isChecked) {
                    window.setTouchable(true);
                    window.setFocusable(true);
                    window.setOutsideTouchable(true);
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                    window.showAsDropDown(mrbClassification);
                    // Opening one dropdown unchecks the other checkbox.
                    mrbLocation.setChecked(false);

                    // The checkbox stays disabled while its popup is showing, so tapping it cannot
                    // fire this listener again; the dismiss listener below turns it back on.
                    mrbClassification.setClickable(false);
                    mrbClassification.setEnabled(false);

                }
            }
        });
        // Runs on every dismissal, whether from an outside touch or from lifrCall.success after a
        // request answers. It restores the checkbox to unchecked and tappable.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mrbClassification.setChecked(false);
                mrbClassification.setEnabled(true);
                mrbClassification.setClickable(true);
            }
        });
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mrbLocation.setChecked(false);
                mrbLocation.setEnabled(true);
                mrbLocation.setClickable(true);
            }
        });
        // Works like the category checkbox, except this one is not disabled while its popup is
        // open.
        mrbLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    window2.setTouchable(true);
                    window2.setFocusable(true);
                    window2.setOutsideTouchable(true);
                    window2.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                    window2.showAsDropDown(mrbLocation);
                    mrbClassification.setChecked(false);
                }
            }
        });
    }

    /**
     * Replaces the single tracked marker with one at the given coordinate strings and centres the
     * map there at zoom 18. Double.valueOf throws NumberFormatException on a string that is not a
     * number.
     */
    private void setLoacatoin(String latitude, String longitude) {
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        //标记点图片
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.punctuation);
        //配置标记点属性
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(latLng);
        //添加以标记点
        if (mMarker!=null){
            mMarker.remove();
        }
        // addOverlay returns the overlay it added; the cast to Marker holds because MarkerOptions
        // were passed in.
        mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
        //标记点缩放，地图更新
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build());
        //设置再地图上看到标记点，画面跟着标记点走，不设置看不到标记点
        mBaiduMap.setMapStatus(mapStatusUpdate);
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
    }

    @Override
    protected void destoryData() {
        // Releases the map view's resources through MapView.onDestroy.
        mMapView.onDestroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mType = "";
        mRadius = "";
        mLat = "";
        mLng = "";
        mName = "";
    }

    /**
     * Rebuilds the three entry lists from scratch. Clearing first keeps a second call from
     * duplicating entries.
     */
    private void addData() {
        list_Life.clear();
        list_Right.clear();
        list_Right2.clear();
        list_Life.add("附近");
        list_Life.add("行政区");

        list_Right.add("东山区");
        list_Right.add("兴安区");
        list_Right.add("向阳区");
        list_Right.add("工农区");
        list_Right.add("兴山区");

        list_Right2.add("1km");
        list_Right2.add("2km");
        list_Right2.add("3km");
        list_Right2.add("5km");
        list_Right2.add("10km");

    }

    /**
     * Receives the presenter's answer. On success it replaces the list, closes both popups and
     * redraws the map: a single marker at the cached location when nothing came back, otherwise
     * one marker per place.
     */
    private class lifrCall implements DataCall<LifeListBean<List<LifeMessageBean>>> {
        @Override
        public void success(LifeListBean<List<LifeMessageBean>> data) {

            list.clear();
            // The map shows this answer's places alone, as the list does.
            mBaiduMap.clear();
            list = (ArrayList<LifeMessageBean>) data.getData();
            // Dismissal fires the dismiss listeners, which uncheck and re-enable both checkboxes.
            window.dismiss();
            window2.dismiss();
            lifeAdapter.addData(data.getData());
            lifeAdapter.notifyDataSetChanged();
            // With no places, the map falls back to one marker at the cached device location at
            // zoom 18, using the same steps as setLoacatoin.
            if (list.size()==0){
                LatLng latLng = new LatLng(Double.parseDouble(CacheManager.getLocation().getLatitude()),
                        Double.parseDouble(CacheManager.getLocation().getLongitude()));
                //标记点图片
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.punctuation);

                //配置标记点属性
                MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(latLng);
                //添加以标记点
                if (mMarker!=null){
                    mMarker.remove();
                }
                mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                //标记点缩放，地图更新
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build());
                //设置再地图上看到标记点，画面跟着标记点走，不设置看不到标记点
                mBaiduMap.setMapStatus(mapStatusUpdate);
                markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);


            }else {
                // Each place's latitude and longitude strings are parsed and shifted before being
                // plotted. A string that is not a number throws here and stops the whole redraw.
                List<LatLng> list1 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String latitude = list.get(i).getLatitude();
                    String longitude = list.get(i).getLongitude();
                    //坐标偏移换算
                    Double x =  Double.valueOf(longitude),y = Double.valueOf(latitude);
                    // Each point is shifted in polar form: the radius z and angle theta get small
                    // sine and cosine corrections of the coordinates times pi * 3000 / 180, then
                    // fixed offsets are added.
                    double z = Math.sqrt(x * x + y * y)  + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0),
                            theta = Math.atan2(y, x) + 0.000003 *  Math.cos(x * Math.PI * 3000.0 / 180.0),
                            dlng = z *  Math.cos(theta) + 0.0065,
                            dlat = z *  Math.sin(theta) + 0.006;

                    LatLng latLng = new LatLng(dlat, dlng);
                    list1.add(latLng);
                    // The map is re-centred on every converted point in turn, so only the last
                    // point stays in view after the loop.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(dlat, dlng)));
                }
                // Adds one marker per converted point and zooms to it at level 20. Because each
                // step re-centres the map, the final view is the last place, and mMarker holds
                // only the last marker added.
                for (int i = 0; i < list1.size(); i++) {
                    //标记点图片
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.punctuation);
                    //配置标记点属性
                    MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(list1.get(i));
                    //添加以标记点
                    mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    //标记点缩放，地图更新
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(list1.get(i)).zoom(20f).build());
                    //设置再地图上看到标记点，画面跟着标记点走，不设置看不到标记点
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                }
            }
        }

        /**
         * A failure leaves the popups open and the list and map as they were.
         */
        @Override
        public void fail(ApiException e) {

        }
    }

    /**
     * MapActivity_ViewBinding wires this to the toolbar's left icon; it closes the screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds and starts a location client that asks for high-accuracy fixes in gcj02 coordinates
     * every 1000 ms, with address and nearby POI data. Each result goes to MyLocationListener.
     */
    private void initLocationClient() {
        //获取定位对象
        locationClient = new LocationClient(BaseApplication.getContext());
        //配置一些参数
        LocationClientOption locationClientOption = new LocationClientOption();
        //注册监听器时间
        MyLocationListener listener = new MyLocationListener();
        //连接到定位监听回调
        locationClient.registerLocationListener(listener);
        //LocationClientOption类此类用来设置定位SDK的定位方式。
        // 设置定位模式
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        locationClientOption.setCoorType("gcj02");
        //设置发起定位请求的间隔，单位ms
        locationClientOption.setScanSpan(1000);
        //设置是否需要地址信息
        locationClientOption.setIsNeedAddress(true);
        //设置是否需要位置描述
        locationClientOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        locationClientOption.setNeedDeviceDirect(false);
        //设置GPS有效时是否输出定位结果
        locationClientOption.setLocationNotify(true);
        //设置stop时是否不杀死定位进程
        locationClientOption.setIgnoreKillProcess(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        //设置是否需要周边POI信息
        locationClientOption.setIsNeedLocationPoiList(true);
        //设置是否收集Crash信息
        locationClientOption.SetIgnoreCacheException(false);
        /**
         * 可选
         * 设置是否打开gps进行定位
         */
        locationClientOption.setOpenGps(true);
        /**
         * 可选
         * 设置定位结果是否包含海拔信息
         */
        locationClientOption.setIsNeedAltitude(false);
        /**
         * 设置打开自动回调位置模式，
         * 该开关打开后，将自动回调定位成功的位置信息
         */
        locationClientOption.setOpenAutoNotifyMode();
        //设置自动回调的参数
        locationClientOption.setOpenAutoNotifyMode(3000,1,1);
        //将配置项参数给客户端
        locationClient.setLocOption(locationClientOption);
        //开启定位
        locationClient.start();
    }
    /**
     * Receives each fix and ignores it, so the locations this screen uses come from CacheManager
     * and the intent.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
        }
    }
}
