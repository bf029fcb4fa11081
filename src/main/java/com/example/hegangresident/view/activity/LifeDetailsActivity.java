/*
 * Shows one nearby place passed in through the intent (name, phone, hours, address and picture)
 * and marks its coordinates on a Baidu map. onCreate binds the views and starts a LocationClient
 * that requests a fix every 1000 ms. initView copies the intent extras into fields and prepares
 * the map. Each location callback relies on those fields: it ignores the device's fix, converts
 * the stored longitude and latitude strings, centres the map there and replaces the marker, so the
 * same point is redrawn on every update. destoryData stops the client and destroys the map view.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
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
import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.BaseApplication;
import com.facebook.drawee.view.SimpleDraweeView;

public class LifeDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.msdv_address)
    SimpleDraweeView msdvAddress;
    @BindView(R.id.mtv_name)
    TextView mtvName;
    @BindView(R.id.mtv_tel)
    TextView mtvTel;
    @BindView(R.id.mtv_time)
    TextView mtvTime;
    @BindView(R.id.mtv_adrs)
    TextView mtvAdrs;
    @BindView(R.id.mbd_map)
    MapView mMapView;
    /**
     * Copies of the intent extras, filled in initView. getStringExtra returns null for any extra
     * that is absent.
     */
    private String name;
    private String tel;
    private String time;
    private String address;
    private String img;
    /**
     * The map behind mMapView. initView assigns it and the location callback draws on it.
     */
    BaiduMap mBaiduMap;
    /**
     * The marker from the previous callback. It is removed before a new one is added, so the map
     * holds at most one.
     */
    private Marker mMarker;
    /**
     * Created and started in initLocationClient, stopped in destoryData.
     */
    private LocationClient locationClient;
    /**
     * Kept as strings from the intent and parsed with Double.valueOf on every callback. A
     * non-numeric value makes each callback throw NumberFormatException.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts location updates right after binding. Callbacks then arrive on their own schedule
        // and depend on initView having set mBaiduMap and the coordinate strings.
        initLocationClient();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_details;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("周边生活");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        name = getIntent().getStringExtra("name");
        tel = getIntent().getStringExtra("tel");
        time = getIntent().getStringExtra("time");
        address = getIntent().getStringExtra("address");
        img = getIntent().getStringExtra("img");
        mtvName.setText(name);
        // The prefixes are Chinese labels for address, phone and hours. If an extra is missing,
        // string concatenation shows the word null after its label.
        mtvAdrs.setText("地址：" + address);
        mtvTel.setText("电话：" + tel);
        mtvTime.setText("营业时间：" + time);
        // The Fresco drawee view loads the picture from the img string.
        msdvAddress.setImageURI(img);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Turns on the map's my-location layer. No location data is pushed to it in this class.
        mBaiduMap.setMyLocationEnabled(true);
    }

    @Override
    protected void destoryData() {
        // Stopping the client ends the callbacks, which would otherwise keep drawing on the
        // destroyed map.
        locationClient.stop();
        mMapView.onDestroy();
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Acts only when both strings are non-empty. The received bdLocation is never read, so
            // the device's position does not change what is shown.
            if (!longitude.equals("") && !latitude.equals("")) {
                Double longitude = Double.valueOf(LifeDetailsActivity.this.longitude);
                Double latitude = Double.valueOf(LifeDetailsActivity.this.latitude);
                // 坐标偏移换算
                double x = longitude, y = latitude;
                // Converts to polar form, nudges the radius and angle by tiny sine and cosine
                // terms of the coordinates times pi * 3000 / 180, then adds fixed offsets.
                double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
                double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
                // The fixed terms move the result by 0.0065 in longitude and 0.006 in latitude.
                // The sine and cosine terms shift it only slightly further.
                double lon = z * Math.cos(theta) + 0.0065;
                double lat = z * Math.sin(theta) + 0.006;
                // point and latLng hold identical coordinates. One centres the map; the other
                // places the marker and sets the zoomed status.
                LatLng point = new LatLng(lat, lon);
                LatLng latLng = new LatLng(lat, lon);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                // Centres the map first. The later status update sets the same point with zoom 20.
                mBaiduMap.setMapStatus(mapStatusUpdate);

                //定义Maker坐标点
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.punctuation);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().icon(bitmap).position(point);

                //在地图上添加Marker，并显示
                if (mMarker != null) {
                    // Without this, each callback, one per interval, would stack another marker on
                    // the same spot.
                    mMarker.remove();
                }
                mMarker = (Marker) mBaiduMap.addOverlay(option);
                //转换到地图
                MapStatusUpdate statues = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(point).zoom(20).build());
                mBaiduMap.setMapStatus(statues);
                //设置生长动画
                option.animateType(MarkerOptions.MarkerAnimateType.grow);

            }
        }
    }

    /**
     * Builds the option object and applies it through setLocOption just before start. Any new
     * setting must go above that call to take effect.
     */
    private void initLocationClient() {
        locationClient = new LocationClient(BaseApplication.getContext());
        LocationClientOption option = new LocationClientOption();

        // The listener is registered before start, so the first result is delivered to it.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("gcj02");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次
        option.setScanSpan(1000);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，即setIgnoreKillProcess(true)为不杀死
        option.setIgnoreKillProcess(true);

        //可选，设置是否收集Crash信息，参数为false即收集
        option.SetIgnoreCacheException(false);

        //可选，设置是否使用gps
        option.setOpenGps(true);

        //可选，设置定位结果是否包含高度信息
        option.setIsNeedAltitude(false);

        //可选，是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，是否获取位置描述信息
        option.setIsNeedLocationDescribe(true);

        //可选，是否获取周边poi
        //即使设置了setIsNeedLocationPoiList(true)，也不一定会有返回
        option.setIsNeedLocationPoiList(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，设置定位是否需要描述信息
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否需要设备方向
        option.setNeedDeviceDirect(false);

        //可选，开启自动回调定位结果
        option.setOpenAutoNotifyMode();

        //可选，设置自动回调的时间间隔（毫秒）等参数
        option.setOpenAutoNotifyMode(3000, 1, 1);
        //设置定位参数
        locationClient.setLocOption(option);
        //开启
        locationClient.start();
    }
}
