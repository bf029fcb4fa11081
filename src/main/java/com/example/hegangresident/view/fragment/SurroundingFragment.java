/*
 * Shows a paged list of nearby station records and lets the user narrow it by type, by district or
 * by distance. Choices in two popup windows, the pull-to-refresh and load-more callbacks, and each
 * location fix while on page 1 all write the shared fields mName, mType, mRadius, mLat, mLng and
 * page, then call lifeListPersenter.reqeust with them. Results come back to lifrCall, which
 * replaces or extends lifeList according to page, and liftListAdapter draws lifeList row by row.
 * Tapping a row opens LifeDetailsActivity, and the map icon opens MapActivity with the current
 * rows.
 */
package com.example.hegangresident.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.hegangresident.R;
import com.example.hegangresident.adapter.LeftAdapter;
import com.example.hegangresident.adapter.LifeAdapter;
import com.example.hegangresident.adapter.PopGvAdapter;
import com.example.hegangresident.adapter.RightAdapter;
import com.example.hegangresident.bean.LifeListBean;
import com.example.hegangresident.bean.LifeMessageBean;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.LifeListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.activity.LifeDetailsActivity;
import com.example.hegangresident.view.activity.MapActivity;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener so that msdvLife calls onRefresh on pull-down and
 * onLoadMore at the end of the list.
 */
public class SurroundingFragment extends Fragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.mrl_classification)
    RelativeLayout mrlClassification;
    @BindView(R.id.mrl_location)
    RelativeLayout mrlLocation;
    @BindView(R.id.msdv_life)
    XRecyclerView msdvLife;
    @BindView(R.id.ll_life)
    LinearLayout llLife;
    /**
     * Checking this box opens window with the type grid, and its label then shows the chosen type.
     */
    @BindView(R.id.mrb_classification)
    CheckBox mrbClassification;
    /**
     * Checking this box opens window2 with the distance and district lists, and its label then
     * shows the chosen entry.
     */
    @BindView(R.id.mrb_location)
    CheckBox mrbLocation;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private PopGvAdapter popGvAdapter;
    private GridView mGvLife;
    /**
     * window holds the type grid from inflate, and window2 holds the two lists from inflate1. Both
     * are built in initPopupWindows before the fragment's layout is inflated.
     */
    private PopupWindow window;
    private View inflate;
    private View inflate1;
    private PopupWindow window2;
    /**
     * Filled by addData: the left-pane labels, the district names and the distance labels.
     */
    ArrayList<String> list_Life = new ArrayList<>();
    ArrayList<String> list_Right = new ArrayList<>();
    ArrayList<String> list_Right2 = new ArrayList<>();
    private LifeListPersenter lifeListPersenter;
    /**
     * Each request asks for limit rows of the 1-based page. Page 1 replaces lifeList, and any
     * higher page appends to it.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Filters are cleared by setting them to an empty string, and every request sends all of them
     * together. For example, choosing "3km" and then a type sends that type, radius "3000" and an
     * empty name.
     */
    private String mType = "";
    private String mRadius = "";
    private String mLat = "";
    /**
     * mLng holds the longitude and mLat the latitude, both as strings written by
     * MyLocationListener.
     */
    private String mLng = "";
    private String mName = "";
    private liftListAdapter lifeListAdapter;
    /**
     * The rows on screen. Only lifrCall.success changes this list, and both liftListAdapter and
     * the map intent read it.
     */
    private List<LifeMessageBean> lifeList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Started in initLocationClient and stopped in onDestroyView.
     */
    private LocationClient locationClient;
    private LoadingDialog loadingDialog;
    private RecyclerView recycleView1;
    private RecyclerView recycleView2;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager1;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private LifeAdapter lifeAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // addData must run before initPopupWindows, which copies list_Life and list_Right2 into the
        // popup adapters.
        addData();
        initPopupWindows();
        View view = inflater.inflate(R.layout.fragment_surrounding_life, container, false);
        unbinder = ButterKnife.bind(this, view);
        ivToolBarLeft.setVisibility(View.GONE);

        tvToolBarTitle.setText("周边生活");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.ditu);
        // Shown once here. The first success or fail in lifrCall dismisses it, and that first
        // result comes from the first location fix, because no request is sent during setup.
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.show();


        // A left-pane tap marks that row and swaps the contents of the right pane.
        leftAdapter.setOnItemClickListenter(new LeftAdapter.OnItemClickListenter() {
            @Override
            public void onItemClick(int position) {

                leftAdapter.setSeclection(position);
                leftAdapter.notifyDataSetChanged();
                // Row 0, "附近" (nearby), loads the distance labels, and row 1, "行政区", loads the
                // districts. clean() runs first so that the two lists never mix.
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

                // getList returns whichever list the right pane holds at the moment, so position
                // indexes the distances or districts currently shown.
                ArrayList<String> list = rightAdapter.getList();
                // A district is sent as the name filter with no radius; a distance such as "5km" as
                // a radius of "5000" metres with no name.
                mName = list.get(position);
                mRadius = "";
                if (mName.contains("km")) {
                    mRadius = mName.replace("km", "") + "000";
                    mName = "";
                }
                // A new filter starts again at page 1, so success() replaces the list.
                page = 1;
                lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
                // The label uses the entry as shown, so it reads "5km" while mRadius holds "5000".
                // The trailing spaces pad the label.
                mrbLocation.setText(list.get(position) + "   ");
            }
        });

        // A grid tap highlights the cell and takes the string at that position as mType. It keeps
        // mName and mRadius, so the type filter combines with a chosen district or distance.
        mGvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popGvAdapter.setSeclection(position);
                popGvAdapter.notifyDataSetChanged();
                final String[] strings = popGvAdapter.getList();
                mType = strings[position];
                page = 1;
                lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
                mrbClassification.setText(mType + "   ");
            }
        });
        mGvLife.setAdapter(popGvAdapter);
        // init starts location and creates the presenter and list adapter. It must run after
        // ButterKnife.bind, because it uses the bound views llLife and msdvLife.
        init();
        // Only a change to checked acts. The box disables itself while window is open so it cannot
        // be toggled, and window's dismiss listener enables it again.
        mrbClassification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    window.setTouchable(true);
                    window.setFocusable(true);
                    window.setOutsideTouchable(true);
                    // Because a background is set and outside touches are allowed, a tap outside
                    // the popup closes it and fires the dismiss listener.
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    window.showAsDropDown(mrbClassification);
                    // Unchecking the other box opens nothing, because both listeners ignore
                    // isChecked == false.
                    mrbLocation.setChecked(false);
                    mrbClassification.setClickable(false);
                    mrbClassification.setEnabled(false);
                }
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unchecking here lets the next tap check the box again and reopen the popup. The
                // change to false is ignored by the check listener.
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
        mrbLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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


        // This listener is set after ButterKnife.bind, so it replaces the one bind attached. A tap
        // therefore starts MapActivity carrying lifeList.
        ivToolBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapActivity.class);
                // ArrayList implements Serializable, so the cast selects putExtra(String,
                // Serializable). The rows sent are the ones held at the moment of the tap.
                intent.putExtra("list", (Serializable) lifeList);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Uses only getContext, not the fragment's view, which is why it can run before onCreateView
     * inflates the layout.
     */
    private void initPopupWindows() {

        // Both layouts are inflated with no parent. The PopupWindow constructors below give them
        // their size.
        inflate = View.inflate(getContext(), R.layout.life_dialog, null);
        inflate1 = View.inflate(getContext(), R.layout.pop2_item, null);
        recycleView1 = inflate1.findViewById(R.id.recycleView1);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView1.setLayoutManager(layoutManager);
        recycleView2 = inflate1.findViewById(R.id.recycleView2);
        layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        leftAdapter = new LeftAdapter(getContext());
        rightAdapter = new RightAdapter(getContext());
        leftAdapter.addData(list_Life);
        // The right pane starts with the distance list, the same contents a tap on left row 0
        // loads.
        rightAdapter.addData(list_Right2);
        recycleView1.setAdapter(leftAdapter);
        recycleView2.setAdapter(rightAdapter);
        recycleView2.setLayoutManager(layoutManager1);
        mGvLife = inflate.findViewById(R.id.mgv_life);
        mGvLife.setSelector(new ColorDrawable(Color.TRANSPARENT));
// 实例化popupWindow
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and a fixed height of 450 pixels, because PopupWindow takes sizes in pixels.
        // The type popup instead wraps its content.
        window2 = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, 450);
        popGvAdapter = new PopGvAdapter(inflate.getContext());
    }

    /**
     * The lists are cleared first because the fragment instance, and these fields with it, can
     * outlive its view. Without the clear, a second onCreateView would add each label twice.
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
     * Starts MapActivity with no extras. The binding connects it to the map icon.
     */
    @OnClick(R.id.iv_toolBar_right)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    private void initLocationClient() {
        //声明LocationClient类
        locationClient = new LocationClient(BaseApplication.getContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener listener = new MyLocationListener();
        //注册监听
        locationClient.registerLocationListener(listener);
        //高精度，gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates arrive in gcj02, and mLat and mLng are sent to the list request in that
        // system.
        option.setCoorType("gcj02");//坐标类型gcj02
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否开启Gps定位
        option.setOpenGps(true);
        //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setIsNeedAltitude(false);
        //设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者，该模式定位耗电，不建议使用
        option.setOpenAutoNotifyMode();
        //设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者
        option.setOpenAutoNotifyMode(3000, 1, 1);

        // All options are set on the client before start(), so the first fix already uses gcj02
        // and the 1000 ms span.
        locationClient.setLocOption(option);
        //开始定位
        locationClient.start();
    }

    private void init() {
        initLocationClient();
        llLife.setBackgroundColor(Color.parseColor("#000000"));
        // Alpha 10 out of 255 gives a faint grey tint.
        llLife.setBackgroundColor(Color.argb(10, 79, 79, 79));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msdvLife.setLayoutManager(manager);
        msdvLife.setLoadingListener(this);
        // Every result of a reqeust call is delivered to a new lifrCall, through success or fail.
        lifeListPersenter = new LifeListPersenter(new lifrCall());
        lifeListAdapter = new liftListAdapter();
        msdvLife.setAdapter(lifeListAdapter);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over at page 1, so success() replaces lifeList rather than
        // appending.
        page = 1;
        lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
    }

    /**
     * page is raised before the request is sent. For example, 1 becomes 2: success then appends
     * the rows, while fail lowers page back to 1.
     */
    @Override
    public void onLoadMore() {
        page++;
        lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止定位，避免视图解绑后继续回调
        if (locationClient != null) {
            locationClient.stop();
        }
        unbinder.unbind();
        // The presenter is made again with the view; a late result is dropped.
        lifeListPersenter.unBind();
        // Filters return to empty so that a new view starts unfiltered. page and lifeList keep
        // their values.
        mType = "";
        mRadius = "";
        mLat = "";
        mLng = "";
        mName = "";

    }

    private class lifrCall implements DataCall<LifeListBean<List<LifeMessageBean>>> {
        @Override
        public void success(LifeListBean<List<LifeMessageBean>> listLifeListBean) {
            loadingDialog.dismiss();
            // An empty page is taken as any other: page 1 empties the list, and the popups close.
            if (listLifeListBean.getData() != null) {
                window.dismiss();
                window2.dismiss();
                // Worked example: after two full pages of 10 rows, a page-3 result with 10 rows
                // appends them and lifeList grows from 20 to 30.
                if (page > 1) {
                    lifeList.addAll(listLifeListBean.getData());
                    lifeListAdapter.notifyDataSetChanged();
                    msdvLife.loadMoreComplete();
                } else {
                    lifeList.clear();
                    lifeList.addAll(listLifeListBean.getData());
                    lifeListAdapter.notifyDataSetChanged();
                    msdvLife.refreshComplete();
                }
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            // Errors end whichever indicator runs, give a failed load-more's page back and show a
            // toast; lifeList keeps its previous contents.
            msdvLife.refreshComplete();
            msdvLife.loadMoreComplete();
            // A failed page 3 goes back to 2, so the next load-more asks for page 3 again. Page 1
            // stays at 1.
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, getActivity());
        }
    }

    /**
     * Renders lifeList directly, so lifeList must be changed before notifyDataSetChanged is called.
     */
    private class liftListAdapter extends RecyclerView.Adapter<liftListAdapter.LiftListHolder> {

        @NonNull
        @Override
        public LiftListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_life, parent, false);

            return new LiftListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LiftListHolder holder, final int position) {

            LifeMessageBean lifeMessageBean = lifeList.get(position);
            // SimpleDraweeView loads the image from the URI string asynchronously.
            holder.mSDv.setImageURI(lifeMessageBean.getStation_img());
            holder.mTvAddress.setText("地址:" + lifeMessageBean.getStation_addr());
            holder.mTvTitle.setText(lifeMessageBean.getStation_name());
            holder.mTvMessage.setText(lifeMessageBean.getStation_desc());
            LogUtils.e("=========地址=========" + lifeMessageBean.getStation_addr());
            // Each bind installs a new listener that captures this row's position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads lifeList at the bound position when tapped, so the detail screen gets
                    // that row's current values.
                    Intent intent = new Intent(getActivity(), LifeDetailsActivity.class);
                    intent.putExtra("longitude", lifeList.get(position).getLongitude());
                    intent.putExtra("latitude", lifeList.get(position).getLatitude());
                    intent.putExtra("name", lifeList.get(position).getStation_name());
                    intent.putExtra("tel", lifeList.get(position).getStation_tel());
                    intent.putExtra("time", lifeList.get(position).getOpen_time());
                    intent.putExtra("address", lifeList.get(position).getStation_addr());
                    intent.putExtra("img", lifeList.get(position).getStation_img());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty and gives 0 rows.
            return lifeList == null ? 0 : lifeList.size();
        }

        /**
         * Looks up the four row views once per holder, so binding only sets their content.
         */
        class LiftListHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView mSDv;
            private final TextView mTvTitle;
            private final TextView mTvAddress;
            private final TextView mTvMessage;

            public LiftListHolder(@NonNull View itemView) {
                super(itemView);
                mSDv = itemView.findViewById(R.id.msdv_rv);
                mTvTitle = itemView.findViewById(R.id.mtv_title);
                mTvAddress = itemView.findViewById(R.id.mtv_address);
                mTvMessage = itemView.findViewById(R.id.mtv_message);
            }
        }
    }

    /**
     * Each fix stores the position and, while page 1 is shown, asks it again with the current
     * filters, so the list is replaced; later pages are left to the user's paging.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // String.valueOf turns a double such as 45.5 into "45.5", the string form the request
            // fields hold.
            mLat = String.valueOf(bdLocation.getLatitude());
            mLng = String.valueOf(bdLocation.getLongitude());
            LogUtils.e("------latitude--------" + mLat);
            LogUtils.e("-------longitude-------" + mLng);
            LogUtils.e("--------------" + bdLocation.getAddrStr());
            if (page == 1) {
                lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
            }
        }
    }
}
