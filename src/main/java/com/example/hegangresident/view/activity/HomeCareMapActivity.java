/*
 * Places markers on a Baidu map for a list of locations passed in the launching intent. initView
 * reads that list, sets up the map and starts a LocationClient that hands a fix to
 * MyLocationListener about once a second. Each fix is converted from gcj02 to Baidu coordinates
 * and the markers are redrawn: one for the device when the list is empty, or one per list entry
 * otherwise. The listener shares acceptList, careMap and mMarker with the activity, so initView
 * must finish before the first fix arrives. destoryData stops the client before it destroys the
 * map view.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.example.hegangresident.R;
import com.example.hegangresident.bean.HomeCareBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife before initView runs, which is why initView can use them
 * directly; the three plain fields are state shared with the location listener.
 */
public class HomeCareMapActivity extends BaseActivity {
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.cb_home_map)
    CheckBox cbHomeMap;
    @BindView(R.id.iv_home_map)
    ImageView ivHomeMap;
    @BindView(R.id.rel_home_map)
    RelativeLayout relHomeMap;
    @BindView(R.id.map_home_care)
    MapView mapHomeCare;
    /**
     * Entries read from the intent; each one must carry numeric latitude and longitude strings in
     * the same coordinate system as the location fixes.
     */
    private List<HomeCareBean.DataBean> acceptList;
    private BaiduMap careMap;
    /**
     * Last marker added to the map; the listener also reads null here as the sign that no fix has
     * been drawn yet.
     */
    private Marker mMarker;

    /**
     * Created and started in initLocationClient, stopped in destoryData.
     */
    private LocationClient locationClient;//声明LocationClient类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_care_map;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("医疗机构");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        Intent intent = getIntent();
        // Unchecked cast of the Serializable extra; the caller must put a List under this key,
        // because a missing extra leaves acceptList null and the size() call below throws.
        acceptList =  (List<HomeCareBean.DataBean>) intent.getSerializableExtra("homeMapList");
        LogUtils.e("====acceptList===="+acceptList.size());
        careMap = mapHomeCare.getMap();
        careMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map must be set up before initLocationClient starts fixes, because the listener
        // draws on careMap.
        careMap.setMyLocationEnabled(true);
        initLocationClient();
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        locationClient = new LocationClient(BaseApplication.getContext());     //声明LocationClient类

        LocationClientOption option = new LocationClientOption();

        MyLocationListener listener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(listener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);

        // Asks the SDK to add address and place description to each fix and to leave out the
        // device heading; the listener below reads only latitude and longitude.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        //可选，定位SDK内部是一个SERVICE，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);

        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(option);

        // From here fixes arrive at MyLocationListener until destoryData calls stop().
        locationClient.start();
    }



    @Override
    protected void destoryData() {
        // Location updates stop first, so the listener no longer draws on careMap once the MapView
        // has been destroyed.
        locationClient.stop();
        mapHomeCare.onDestroy();
    }

    /**
     * Both toolbar icons are routed here, but only the left one acts; a tap on the right icon does
     * nothing.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_toolBar_left){
            finish();
        }
    }
    /**
     * Turns each fix into map markers and moves the camera: to the device position on every fix
     * when the list is empty, to the list entries on the first fix otherwise.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // These are gcj02 values, because setCoorType("gcj02") was set on the option.
            double lng = location.getLongitude ();
            double lat = location.getLatitude ();
            // 坐标由gcj02转换为百度坐标
            double x = lng, y = lat;
            // Works in polar form: radius z and angle theta each get a small sinusoidal shift,
            // then the point is moved by 0.0065 in longitude and 0.006 in latitude. Example: input
            // (0, 0) gives z = 0 and theta = 0.000003, so the output is lng 0.0065, lat 0.006.
            double z = Math.sqrt (x * x + y * y) + 0.00002 * Math.sin (y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2 (y, x) + 0.000003 * Math.cos (x * Math.PI * 3000.0 / 180.0);
            double gg_lng = z * Math.cos (theta) + 0.0065;
            double gg_lat = z * Math.sin (theta) + 0.006;
            LatLng mylatlng = new LatLng (gg_lat, gg_lng);
            // With an empty list the device position is redrawn on every fix, and the camera
            // recentres on it at zoom 18 about once a second, overriding any pan or zoom by the
            // user.
            if (acceptList.size()==0){
                BitmapDescriptor icon = BitmapDescriptorFactory
                        .fromResource (R.drawable.punctuation);
                MarkerOptions option = new MarkerOptions ()
                        .icon (icon)
                        .position (mylatlng);
                // Only one device marker is kept on the map: the previous one is removed before
                // the new one is added.
                if (mMarker != null) {
                    //删除在地图上创建的点
                    mMarker.remove ();
                }
                //在地图上添加Marker，并显示
                mMarker = (Marker) careMap.addOverlay (option);
                //如果不清楚zoom等级，可以百度百度坐标拾取器查询
                MapStatus newMapStatus  = new MapStatus.Builder ()
                        .target (mylatlng)
                        .zoom (18)
                        .build ();
                MapStatusUpdate status2 = MapStatusUpdateFactory
                        .newMapStatus (newMapStatus);
                careMap.setMapStatus (status2);
                //动画的类型，zoom，grow等，有其它的可以上百度官方查看
                option.animateType (MarkerOptions.MarkerAnimateType.grow);

            }else {
                // List entries go through the same conversion as the fix, so their strings are
                // taken to be gcj02 as well.
                List<LatLng> list = new ArrayList<> ();
                for (int i = 0; i <acceptList.size(); i++) {
                    String latitude = acceptList.get (i).getLatitude ();
                    String longitude = acceptList.get (i).getLongitude ();
                    // Double.valueOf throws NumberFormatException for text that is not a number
                    // and NullPointerException for null, and that exception leaves the callback.
                    double lng1 = Double.valueOf (longitude);
                    double lat1 = Double.valueOf (latitude);

                    double x1 = lng1, y1 = lat1;
                    double z1 = Math.sqrt (x1 * x1 + y1 * y1) + 0.00002 * Math.sin (y1 * Math.PI * 3000.0 / 180.0);
                    double theta1 = Math.atan2 (y1, x1) + 0.000003 * Math.cos (x1 * Math.PI * 3000.0 / 180.0);
                    double gg_lng1 = z1 * Math.cos (theta1) + 0.0065;
                    double gg_lat1 = z1 * Math.sin (theta1) + 0.006;
                    list.add (new LatLng (gg_lat1, gg_lng1));
                }
                // Each fix puts the markers anew, so the last fix's markers go first. On the first
                // fix alone the camera moves once per marker and ends on the last entry at zoom 20;
                // later fixes leave the view where the user put it. mMarker holds the last marker.
                boolean first = mMarker == null;
                // clear() removes every overlay, the device marker included; in this branch the
                // device position computed above is never drawn.
                careMap.clear();
                for (int i = 0; i <list.size() ; i++) {
                    BitmapDescriptor icon = BitmapDescriptorFactory
                            .fromResource (R.drawable.punctuation);
                    MarkerOptions option = new MarkerOptions ()
                            .icon (icon)
                            .position (list.get (i));
                    //在地图上添加Marker，并显示
                    mMarker = (Marker) careMap.addOverlay(option);
                    //如果不清楚zoom等级，可以百度百度坐标拾取器查询
                    MapStatus newMapStatus  = new MapStatus.Builder ()
                            .target (list.get (i))
                            .zoom (20)
                            .build ();
                    MapStatusUpdate status2 = MapStatusUpdateFactory
                            .newMapStatus (newMapStatus);
                    if (first) {
                        careMap.setMapStatus (status2);
                    }
                    //动画的类型，zoom，grow等，有其它的可以上百度官方查看
                    option.animateType (MarkerOptions.MarkerAnimateType.grow);
                    // Logs every converted entry on every fix, so this fires once per entry each
                    // second.
                    Log.e ("TAG", "onReceiveLocation: "+list.get (i).longitude+",      "+list.get (i).latitude);
                }
            }

        }
    }
}
