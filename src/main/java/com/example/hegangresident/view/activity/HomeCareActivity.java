/*
 * Shows a paged list of care stations that the user filters either by a radius around the device
 * or by district, picked from a two-column popup under the checkbox. The left column chooses the
 * mode and sets type; the right column sets mRadius or mSearchname and starts page 1 through
 * HomeCarePersenter. Results come back through HomeCareListData, which either replaces or extends
 * homeCare, the single list the adapter reads and the map screen receives. The location client
 * keeps updating mLat and mLng and re-requests page 1 on each fix. Pull-to-refresh and load-more
 * keep the page counter, which a failed request rolls back.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.hegangresident.CacheManager;
import com.example.hegangresident.R;
import com.example.hegangresident.adapter.LeftAdapter;
import com.example.hegangresident.adapter.RightAdapter;
import com.example.hegangresident.bean.HomeCareBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HomeCarePersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeCareActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Left-column labels; index 0 must stay "附近" because the left click handler treats position 0
     * as the radius mode.
     */
    private ArrayList<String> list_Life = new ArrayList<>();
    /**
     * District names sent as the search name in "行政区" mode.
     */
    private ArrayList<String> list_Right = new ArrayList<>();
    /**
     * Radius labels in "<n>km" form, turned into a metre string for mRadius.
     */
    private ArrayList<String> list_Right2 = new ArrayList<>();


    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private HomeLifeAdapter homeLifeAdapter;
    @BindView(R.id.home_care_select)
    CheckBox homeCareSelect;
    @BindView(R.id.rel_home_care)
    RelativeLayout relHomeCare;
    @BindView(R.id.home_care_list)
    XRecyclerView homeCareList;
    private PopupWindow locationPopupWindow;
    private RightAdapter rightAdapter;
    private LeftAdapter leftAdapter;
    /**
     * Page size sent with every request; page starts at 1, which success() and the location
     * listener treat as "replace the list".
     */
    private int limit = 10;
    private int page = 1;
    private HomeCarePersenter homeCarePersenter;
    /**
     * Only holds the picked radius label for a moment before it is cleared, so requests never
     * carry it.
     */
    private String mName = "";//名字
    /**
     * District name sent in "行政区" mode and cleared by refresh or load-more in "附近" mode.
     */
    private String mSearchname = "";//名字
    private String mLat = "";//纬度
    private String mLng = "";//经度
    /**
     * Backing list for HomeLifeAdapter and the extra passed to the map screen; it is only cleared
     * and refilled, never reassigned.
     */
    private List<HomeCareBean.DataBean> homeCare = new ArrayList<>();
    /**
     * Defaults to "附近" to match the left column's first entry, and decides which branch the
     * right-column click, refresh and load-more take.
     */
    private String type = "附近";
    private LocationClient locationClient;
    /**
     * Radius in metres as a string, e.g. "3km" becomes "3000"; empty in district mode.
     */
    private String mRadius = "";//半径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_care;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("医疗机构");
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.ditu);

        toolBar.setBackgroundResource(R.color.color_097cd7);
        homeCareList.setLayoutManager(new LinearLayoutManager(this));
        homeCareList.setPullRefreshEnabled(true);
        homeCareList.setLoadingMoreEnabled(true);
        homeCareList.setLoadingListener(this);
        // Starts location updates; each fix later calls the presenter, which is created two lines
        // below.
        initLocation();

        homeCarePersenter = new HomeCarePersenter(new HomeCareListData());

        homeLifeAdapter = new HomeLifeAdapter();
        homeCareList.setAdapter(homeLifeAdapter);

        // Fills the three label lists before the popup adapters receive them below.
        addLocationData();
        View view = View.inflate(this, R.layout.pop2_item, null);

        RecyclerView recycleView1 = view.findViewById(R.id.recycleView1);
        RecyclerView recycleView2 = view.findViewById(R.id.recycleView2);

        recycleView1.setLayoutManager(new LinearLayoutManager(this));
        recycleView2.setLayoutManager(new LinearLayoutManager(this));

        leftAdapter = new LeftAdapter(this);
        leftAdapter.addData(list_Life);
        recycleView1.setAdapter(leftAdapter);

        rightAdapter = new RightAdapter(this);
        rightAdapter.addData(list_Right2);
        recycleView2.setAdapter(rightAdapter);

        // The popup is full width and 450 pixels tall, since PopupWindow sizes are in pixels.
        locationPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 450);

        leftAdapter.setOnItemClickListenter(new LeftAdapter.OnItemClickListenter() {
            @Override
            public void onItemClick(int position) {
                leftAdapter.setSeclection(position);
                leftAdapter.notifyDataSetChanged();

                // Swaps the right column between radius labels and district names; type must
                // change with it so the right-column click reads the matching list.
                if (position == 0) {
                    rightAdapter.clean();
                    rightAdapter.addData(list_Right2);
                    rightAdapter.notifyDataSetChanged();
                    type = "附近";
                } else {
                    rightAdapter.clean();
                    rightAdapter.addData(list_Right);
                    rightAdapter.notifyDataSetChanged();
                    type = "行政区";

                }


            }
        });

        rightAdapter.setOnClick(new RightAdapter.onClick() {
            @Override
            public void onclick(int position) {
                // The position indexes whichever list the right adapter holds now, so type and
                // that list must agree.
                ArrayList<String> list = rightAdapter.getList();
                page = 1;
                // A pick closes the popup; the answers that location fixes bring leave it open.
                locationPopupWindow.dismiss();
                if (type.equals("附近")) {
                    //附近
                    mName = list.get(position);
                    // Strips "km" and appends three zeros to get metres, e.g. "10km" becomes "10"
                    // then "10000".
                    mRadius = mName.replace("km", "") + "000";
                    // Cleared so the radius query, and the location fixes after it, carry no name.
                    mName = "";
                    mSearchname = "";


                    // Takes coordinates from CacheManager's stored location instead of the
                    // listener's latest fix.
                    mLat = String.valueOf(CacheManager.getLocation().getLatitude());
                    mLng = String.valueOf(CacheManager.getLocation().getLongitude());

                    homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mName, mLat, mLng);
                    homeLifeAdapter.notifyDataSetChanged();
                    LogUtils.e("====111附近mName=====    " + mName + "    =====mSearchname======  " + mSearchname);
                    homeCareSelect.setText("附近" + list.get(position));
                    LogUtils.e("====222附近mName=====    " + mName + "    =====mSearchname======  " + mSearchname);
                } else if (type.equals("行政区")) {
                    //行政区
                    mSearchname = list.get(position);

                    // Clears radius and coordinates so the district request is not narrowed by
                    // distance; a later fix on page 1 re-sends the district with fresh coordinates
                    // but still no radius.
                    mRadius = "";
                    mLat = "";
                    mLng = "";

                    homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);
                    homeLifeAdapter.notifyDataSetChanged();
                    LogUtils.e("====333附近mName=====" + mName + "=====mSearchname======" + mSearchname);
                    homeCareSelect.setText("" + list.get(position));
                    LogUtils.e("====444附近mName=====" + mName + "=====mSearchname======" + mSearchname);
                }
            }
        });

        locationPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unchecking here matters, because onCheckedChanged fires only on a change and the
                // next check could not reopen the popup otherwise.
                homeCareSelect.setChecked(false);
                homeCareSelect.setEnabled(true);
                homeCareSelect.setClickable(true);
            }
        });

        homeCareSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a checked state opens the popup; the false callback caused by the dismiss
                // reset does nothing.
                if (isChecked) {
                    locationPopupWindow.setTouchable(true);
                    locationPopupWindow.setFocusable(true);
                    locationPopupWindow.setOutsideTouchable(true);

                    // An opaque white background is set together with
                    // outside-touchable so taps outside the popup close it.
                    locationPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    locationPopupWindow.showAsDropDown(homeCareSelect);


                }
            }
        });

    }

    /**
     * Configures the location client for high-accuracy fixes in gcj02 coordinates with addresses
     * and POI lists, sends each fix to MyLocationListener and starts it; destoryData stops it.
     */
    private void initLocation() {
        locationClient = new LocationClient(BaseApplication.getContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener listener = new MyLocationListener();

        locationClient.registerLocationListener(listener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("gcj02");//设置坐标类型

        option.setScanSpan(1000);

        option.setIsNeedAddress(true);

        option.setIsNeedLocationDescribe(true);


        option.setNeedDeviceDirect(false);

        option.setLocationNotify(true);

        option.setIgnoreKillProcess(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.SetIgnoreCacheException(false);

        option.setOpenGps(true);
        option.setIsNeedAltitude(false);

        option.setOpenAutoNotifyMode();

        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(option);
        locationClient.start();


    }

    @Override
    protected void destoryData() {
        // Stops the client started in initLocation, so fixes stop reaching the listener and the
        // presenter.
        locationClient.stop();
    }

    /**
     * Each callback overwrites mLat and mLng and, while page 1 is shown, asks it again with the
     * current filter, so success() replaces the list while it is on screen.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mLat = String.valueOf(bdLocation.getLatitude());
            mLng = String.valueOf(bdLocation.getLongitude());

            if (page == 1) {
                homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes success() replace the list. Each branch clears the field the
        // other mode uses, and both send the same argument set.
        page = 1;
        if (type.equals("附近")) {
            mSearchname = "";
            homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);
            LogUtils.e("====555附近mName=====    " + mName + "    =====mSearchname======  " + mSearchname);
        } else if (type.equals("行政区")) {
            mName = "";
            homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);
            LogUtils.e("====666附近mName=====" + mName + "=====mSearchname======" + mSearchname);

        }
    }

    @Override
    public void onLoadMore() {
        // Advances before the request so success() appends; fail() steps back, e.g. 2 becomes 3
        // and then 2 again if the call fails.
        page++;
        if (type.equals("附近")) {
            mSearchname = "";
            homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);
        } else if (type.equals("行政区")) {
            mName = "";
            homeCarePersenter.reqeust(limit, page, "居家医养", mRadius, mSearchname, mLat, mLng);


        }
    }

    /**
     * Receives the presenter's results; page still holds the value the request was sent with, so
     * it decides whether to append or replace.
     */
    private class HomeCareListData implements DataCall<HomeCareBean> {

        @Override
        public void success(HomeCareBean data) {
            LogUtils.e("====请求成功====" + data.getData().size());

            List<HomeCareBean.DataBean> info = data.getData();
            // Later pages append, e.g. page 2 adds up to 10 rows after the first 10. Page 1 clears
            // first, so a refresh or a new filter never keeps old rows.
            if (page > 1) {
                homeCare.addAll(info);
                homeLifeAdapter.notifyDataSetChanged();
                homeCareList.loadMoreComplete();
            } else {
                homeCare.clear();
                homeCare.addAll(info);
                homeLifeAdapter.notifyDataSetChanged();
                homeCareList.refreshComplete();

            }


        }

        @Override
        public void fail(ApiException e) {
            // A failed request leaves the list unchanged, ends the spinners and gives back the page
            // that onLoadMore raised.
            LogUtils.e("====请求失败====" + e.getDisplayMessage());
            homeCareList.refreshComplete();
            homeCareList.loadMoreComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, HomeCareActivity.this);
            if (page > 1) {
                page--;
            }

        }
    }

    /**
     * Order matters: index 0 of list_Life is "附近", which the left-column click handler relies on.
     * The radius labels must keep the "<n>km" form parsed into mRadius.
     */
    private void addLocationData() {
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


    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right, R.id.home_care_select, R.id.rel_home_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.iv_toolBar_right:
                Intent intent = new Intent(this, HomeCareMapActivity.class);
                // The cast holds because homeCare is always the ArrayList it was created as; the
                // map gets whatever pages are loaded under the current filter.
                intent.putExtra("homeMapList", (Serializable) homeCare);
                startActivity(intent);
                break;
            // These two clicks only pass through this switch; the popup is opened by the
            // checkbox's checked-change listener.
            case R.id.home_care_select:
                break;
            case R.id.rel_home_care:
                break;
        }
    }

    /**
     * Binds each homeCare entry to one row and opens the detail screen with that station's fields.
     */
    private class HomeLifeAdapter extends RecyclerView.Adapter<HomeLifeAdapter.HomeLiftHolder> {

        @NonNull
        @Override
        public HomeLiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(HomeCareActivity.this).inflate(R.layout.recyclerview_life, parent, false);
            return new HomeLiftHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull HomeLiftHolder holder, int position) {
            // Reads homeCare directly, so every change to that list must be followed by
            // notifyDataSetChanged, as the success path does.
            HomeCareBean.DataBean dataBean = homeCare.get(position);
            holder.homeCareSimple.setImageURI(dataBean.getStation_img());
            holder.homeCareTitle.setText(dataBean.getStation_name());
            holder.homeCareAddress.setText(dataBean.getStation_addr());
            holder.homeCareMessage.setText(dataBean.getStation_desc());

            // The listener captures the bind-time position and reads homeCare again on click, so
            // it relies on the list not shifting between a change and the rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HomeCareActivity.this, LifeDetailsActivity.class);
                    intent.putExtra("longitude", homeCare.get(position).getLongitude());
                    intent.putExtra("latitude", homeCare.get(position).getLatitude());
                    intent.putExtra("name", homeCare.get(position).getStation_name());
                    intent.putExtra("tel", homeCare.get(position).getStation_tel());
                    intent.putExtra("time", homeCare.get(position).getOpen_time());
                    intent.putExtra("address", homeCare.get(position).getStation_addr());
                    intent.putExtra("img", homeCare.get(position).getStation_img());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, though the field is initialized and never set to null.
            return homeCare == null ? 0 : homeCare.size();
        }

        class HomeLiftHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView homeCareSimple;
            TextView homeCareTitle;
            TextView homeCareAddress;
            TextView homeCareMessage;

            public HomeLiftHolder(@NonNull View itemView) {
                super(itemView);
                homeCareSimple = itemView.findViewById(R.id.msdv_rv);
                homeCareTitle = itemView.findViewById(R.id.mtv_title);
                homeCareAddress = itemView.findViewById(R.id.mtv_address);
                homeCareMessage = itemView.findViewById(R.id.mtv_message);
            }
        }
    }

}
