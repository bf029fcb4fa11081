/*
 * Shows a paged list of nearby service stations under two drop-down filters: a category grid, and
 * a picker that offers either distances or district names. The filter state lives in mType,
 * mRadius, mLat, mLng and mName, and every request sends all five together with limit and page.
 * onCreateView builds the popup windows and their adapters, binds the layout, and wires click
 * handlers that set page to 1 and call lifeListPersenter.reqeust; pull-to-refresh and load-more
 * call it too. Results come back through lifrCall, which replaces or extends lifeList for
 * liftListAdapter to draw. A location listener stores each fix in CacheManager and repeats the
 * request while page is 1, and onDestroyView stops it and clears the filters.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.hegangresident.CacheManager;
import com.example.hegangresident.R;
import com.example.hegangresident.adapter.LeftAdapter;
import com.example.hegangresident.adapter.LifeAdapter;
import com.example.hegangresident.adapter.PopGvAdapter;
import com.example.hegangresident.adapter.RightAdapter;
import com.example.hegangresident.bean.LifeListBean;
import com.example.hegangresident.bean.LifeMessageBean;
import com.example.hegangresident.bean.Location;
import com.example.hegangresident.core.BaseApplication;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.LifeListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.view.activity.LifeDetailsActivity;
import com.example.hegangresident.view.activity.MapActivity;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener so that msdvLife calls onRefresh and onLoadMore. Those
 * callbacks and every filter change share page, and lifrCall reads page only when a response
 * arrives, so the result is judged by the page value at that moment.
 */
public class SurroundingLifeFragment extends Fragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.mrl_classification)
    RelativeLayout mrlClassification;
    @BindView(R.id.mrl_location)
    RelativeLayout mrlLocation;
    @BindView(R.id.msdv_life)
    XRecyclerView msdvLife;
    @BindView(R.id.ll_life)
    LinearLayout llLife;
    @BindView(R.id.mrb_classification)
    CheckBox mrbClassification;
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
    /**
     * The grid inside the category popup. Its items come from popGvAdapter, and a tap on one sets
     * mType.
     */
    private GridView mGvLife;
    /**
     * window holds the category grid layout, and window2 holds the two-column distance or district
     * picker. Both are created once in initPopupWindows.
     */
    private PopupWindow window;
    private PopupWindow window2;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Contents of the picker: list_Life is the left column, list_Right the district names and
     * list_Right2 the distances. addData fills them, and the left column swaps the right column
     * between the last two.
     */
    ArrayList<String> list_Life = new ArrayList<>();
    ArrayList<String> list_Right = new ArrayList<>();
    ArrayList<String> list_Right2 = new ArrayList<>();
    private PopGvAdapter popGvAdapter;
    private View inflate;
    private View inflate1;
    private LoadingDialog loadingDialog;
    private LifeListPersenter lifeListPersenter;
    private liftListAdapter lifeListAdapter;
    private LifeAdapter lifeAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recycleView1;
    private RecyclerView recycleView2;
    private LinearLayoutManager layoutManager1;
    private LocationClient locationClient;
    /**
     * limit is the page size sent with every request. page starts at 1, onLoadMore raises it, a
     * refresh or filter change sets it back to 1, and a failed load-more lowers it again.
     */
    private int limit = 10;
    private int page = 1;
    //类型
    private String mType = "";
    //半径
    private String mRadius = "";
    //纬度
    private String mLat = "";
    //经度
    private String mLng = "";
    //名称
    private String mName = "";
    Unbinder unbinder;
    //用于上拉加载
    private List<LifeMessageBean> lifeList =new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before initPopupWindows(), because initPopupWindows() hands list_Life and
        // list_Right2 to the adapters as their first contents.
        addData();
        // Creates leftAdapter, rightAdapter, mGvLife, popGvAdapter, window and window2. The
        // listeners set below use all of them, so this call must come before them.
        initPopupWindows();
        View view = inflater.inflate(R.layout.fragment_surrounding_life, container, false);
        // Fills the @BindView fields through SurroundingLifeFragment_ViewBinding, so the toolbar
        // and checkbox calls below need it first. unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        //隐藏左边的ImageView按钮并且设置中间的文字
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarTitle.setText("周边生活");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        //右边显示 显示位置Imageview
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.ditu);
        // The dialog stays up until lifrCall gets either a result or an error. onCreateView sends
        // no request itself, so the first one comes from the location listener's first fix or from
        // a user action.
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.show();
        //左侧recyclerView的点击事件监听
        leftAdapter.setOnItemClickListenter(new LeftAdapter.OnItemClickListenter() {
            @Override
            public void onItemClick(int position) {
                //点击哪一个设置哪一个的颜色
                leftAdapter.setSeclection(position);
                //刷新页面
                leftAdapter.notifyDataSetChanged();
                // Position 0 is the "附近" entry, which addData puts first, and it shows the
                // distances in list_Right2. Any other position shows the districts in list_Right.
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
        // Starts the location client and creates lifeListPersenter and lifeListAdapter, which the
        // handlers below and the location listener call into.
        init();

        rightAdapter.setOnClick(new RightAdapter.onClick() {
            @Override
            public void onclick(int position) {
                ArrayList<String> list = rightAdapter.getList();
                // A new filter starts again at page 1, so success() replaces the list.
                page = 1;
                // The picked text decides the request mode, because only the distance entries
                // contain "km".
                mName = list.get(position);
                if (mName.contains("km")) {
                    // Turns a distance into a plain number string: "10km" becomes "10" plus "000",
                    // which is "10000".
                    mRadius = mName.replace("km", "") + "000";
                    //请求数据的时候让名字为空
                    mName = "";
                    // The coordinates are taken from the last fix stored in CacheManager, not from
                    // mLat and mLng.
                    mLat = String.valueOf(CacheManager.getLocation().getLatitude());
                    mLng = String.valueOf(CacheManager.getLocation().getLongitude());
                    lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
                } else {
                    // A district is sent by name, with radius and coordinates set to empty.
                    mRadius = "";
                    mLat = "";
                    mLng = "";
                    lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
                }
                // Labels the checkbox with the picked entry plus three spaces. It reads the list
                // again because mName has already been cleared in the km branch.
                mrbLocation.setText(list.get(position) + "   ");

            }
        });

        // Picking a category replaces mType with the entry from popGvAdapter's array and keeps the
        // other four filters. The request then restarts at page 1 so that success() replaces the
        // list.
        mGvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                //点击哪一个设置哪一个的颜色
                popGvAdapter.setSeclection(position);
                //刷新页面
                popGvAdapter.notifyDataSetChanged();
                String[] list = popGvAdapter.getList();
                mType = list[position];
                page = 1;
                lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
                mrbClassification.setText(mType + "   ");
            }
        });
        // The adapter is attached after its click listener and after mGvLife was created in
        // initPopupWindows.
        mGvLife.setAdapter(popGvAdapter);


        // Checking the category box shows window below it. The box is then disabled so it can't be
        // toggled while the popup is open, and the dismiss listener set below enables it again.
        mrbClassification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                         @Override
                                                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                                             if (isChecked) {
                                                                 //设置popupwindow能获取焦点
                                                                 window.setTouchable(true);
                                                                 window.setFocusable(true);
                                                                 window.setOutsideTouchable(true);
                                                                 window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                                                 //展示popupwindow（在复选框下面展示）
                                                                 window.showAsDropDown(mrbClassification);
                                                                 // Unchecking the other box only changes its look,
                                                                 // because its listener acts on true alone.
                                                                 mrbLocation.setChecked(false);
                                                                 //弹窗显示时禁止点击按钮
                                                                 mrbClassification.setClickable(false);
                                                                 mrbClassification.setEnabled(false);
                                                             }

                                                         }


                                                     }
        );
        // Runs whether window is closed by an outside touch or by lifrCall.success. It returns the
        // category box to an unchecked, clickable state.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //让复选框显示不选状态
                mrbClassification.setChecked(false);
                //让复选框能点击
                mrbClassification.setEnabled(true);
                //让复选框能点击
                mrbClassification.setClickable(true);
            }
        });

        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mrbLocation.setChecked(false);
                //让复选框能点击
                mrbLocation.setEnabled(true);
                //让复选框能点击
                mrbLocation.setClickable(true);
            }
        });
        // Works like the category box, but this box stays enabled while window2 is open. Checking
        // it unchecks the category box.
        mrbLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置popupwindow能获取焦点
                    window2.setTouchable(true);
                    window2.setFocusable(true);
                    window2.setOutsideTouchable(true);
                    window2.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    //展示popupwindow（在复选框下面展示）
                    window2.showAsDropDown(mrbLocation);
                    mrbClassification.setChecked(false);

                }
            }
        });

        return view;
    }

    //recyclerView
    private void initPopupWindows() {
        // 弹出第一个popuWindow的多选控件布局
        inflate = View.inflate(getContext(), R.layout.life_dialog, null);
        // 弹出第二个popuWindow的多选控件布局
        inflate1 = View.inflate(getContext(), R.layout.pop2_item, null);
        // The left column lists list_Life vertically.
        recycleView1 = inflate1.findViewById(R.id.recycleView1);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView1.setLayoutManager(layoutManager);

        // The right column's layout manager is set after its adapter, at the end of this block.
        recycleView2 = inflate1.findViewById(R.id.recycleView2);
        layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        //设置适配器
        leftAdapter = new LeftAdapter(getContext());
        rightAdapter = new RightAdapter(getContext());

        // These lists are already filled by addData, so the picker opens with the distances in the
        // right column.
        leftAdapter.addData(list_Life);
        rightAdapter.addData(list_Right2);
        //适配器
        recycleView1.setAdapter(leftAdapter);
        recycleView2.setAdapter(rightAdapter);
        //布局管理器
        recycleView2.setLayoutManager(layoutManager1);
        mGvLife = inflate.findViewById(R.id.mgv_life);
        // A transparent selector hides the grid's default press highlight, so only
        // popGvAdapter.setSeclection marks the chosen item.
        mGvLife.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // window is as wide as the screen and as tall as its content. window2 has a fixed height
        // of 450 pixels, so the two columns scroll inside it.
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window2 = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, 450);
        // Attached to mGvLife later in onCreateView, once the item listener is set.
        popGvAdapter = new PopGvAdapter(inflate.getContext());
    }

    //添加弹窗列表的数据
    private void addData() {
        // The lists are cleared first because this runs on every onCreateView, and the lists
        // outlive the view. Without the clear, a recreated view would show every entry twice.
        list_Life.clear();
        list_Right.clear();
        list_Right2.clear();
        // The order matters: index 0 must be the nearby entry, because the left-click handler maps
        // position 0 to list_Right2.
        list_Life.add("附近");
        list_Life.add("行政区");
        list_Right.add("东山区");
        list_Right.add("兴安区");
        list_Right.add("向阳区");
        list_Right.add("工农区");
        list_Right.add("兴山区");
        // Each entry must end in "km" for the radius branch of the right-column handler. For
        // example, "5km" is sent as "5000".
        list_Right2.add("1km");
        list_Right2.add("2km");
        list_Right2.add("3km");
        list_Right2.add("5km");
        list_Right2.add("10km");

    }


    @OnClick(R.id.iv_toolBar_right)
    public void onViewClicked() {

        //跳转地图页面
        Intent intent = new Intent(getActivity(), MapActivity.class);
        // The longitude goes under the key "mInt". Both values are empty strings until the first
        // fix.
        intent.putExtra("mLat", mLat);
        intent.putExtra("mInt", mLng);
        startActivity(intent);
    }

    /**
     * 初始化定位控件的方法
     */
    private void initLocationClient() {
        // The listener is registered before start(), so the first fix reaches it.
        locationClient = new LocationClient(BaseApplication.getContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener bdLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(bdLocationListener);
        //设置定位的模式：高精度、Sensor(仅设备)、节能(仅网络)
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");//国测局经纬度坐标系
        //设置定位的频率：1秒/次
        option.setScanSpan(1000);
        //设置定位获取详细地址类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        //在网络定位时,是否需要设备方向
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        //打开自动设置定位模式
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1,1);
        locationClient.setLocOption(option);
        // Starts delivery to MyLocationListener. onDestroyView stops it.
        locationClient.start();
    }
    private void init() {
        initLocationClient();
        llLife.setBackgroundColor(Color.parseColor("#000000"));
        // This second call is the one that sets the final background: grey 79,79,79 at alpha 10
        // out of 255.
        llLife.setBackgroundColor(Color.argb(10, 79, 79, 79));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msdvLife.setLayoutManager(manager);
        // Connects pull-to-refresh and load-more on msdvLife to onRefresh and onLoadMore.
        msdvLife.setLoadingListener(this);
        // The presenter reports results to a new lifrCall and is unbound in onDestroyView.
        lifeListPersenter = new LifeListPersenter(new lifrCall());
        lifeListAdapter = new liftListAdapter();
        msdvLife.setAdapter(lifeListAdapter);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting page to 1 makes success() clear lifeList before it adds the new page.
        page = 1;
        lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // page is raised before the request, so success() sees a value above 1 and appends.
        page++;
        lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
    }

    //请求周边的接口自定义 DataCall
    private class lifrCall implements DataCall<LifeListBean<List<LifeMessageBean>>> {
        @Override
        public void success(LifeListBean<List<LifeMessageBean>> listLifeListBean) {
            // Any success closes both popups, and their dismiss listeners reset the checkboxes.
            loadingDialog.dismiss();
            window.dismiss();
            window2.dismiss();
            //判断是否是下啦刷新还是上啦加載
            if (page>1){
                //上啦加載
                lifeList.addAll(listLifeListBean.getData());
                // Appending leaves the positions of earlier rows unchanged.
                lifeListAdapter.notifyDataSetChanged();
                msdvLife.loadMoreComplete();
            }else {
                //下啦刷新
                lifeList.clear();
                // Runs after the clear above, so a refresh, a filter change or a location fix
                // replaces the whole list.
                lifeList.addAll(listLifeListBean.getData());
                lifeListAdapter.notifyDataSetChanged();
                msdvLife.refreshComplete();
            }


        }

        @Override
        public void fail(ApiException e) {
            // Ends whichever indicator runs, and a failed load-more gives its page back.
            loadingDialog.dismiss();
            // Both indicators are ended because fail() can't tell a refresh from a load-more.
            msdvLife.refreshComplete();
            msdvLife.loadMoreComplete();
            // Example: a load-more from page 1 set page to 2. The failure sets it back to 1, so
            // the next load-more asks for page 2 again.
            if (page > 1) {
                page--;
            }
        }
    }

    //百度地图定位监听器
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Every fix overwrites mLat and mLng, even after a district pick cleared them, and
            // while page 1 is shown asks it again with the current filters, so the list is replaced.
            mLat = String.valueOf(bdLocation.getLatitude());
            // The same fix is also stored in CacheManager below, which is where the distance
            // handler reads it.
            mLng = String.valueOf(bdLocation.getLongitude());
            //日志打印
            LogUtils.e("------latitude--------" + mLat);
            LogUtils.e("-------longitude-------" + mLng);
            LogUtils.e("--------------" + bdLocation.getAddrStr());
            //业务处理
            CacheManager.setLocation(new Location(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude())));
            // 周边生活请求
            if (page == 1) {
                // Because a fix can come every second, the page-1 request repeats while the user
                // stays on the first page.
                lifeListPersenter.reqeust(limit, page, mName, mType, mRadius, mLat, mLng);
            }
        }

    }

    //生活列表的 RecyclerView.Adapter
    private class liftListAdapter extends RecyclerView.Adapter<liftListAdapter.LiftListHolder> {
        @NonNull
        @Override
        public LiftListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_life, parent, false);
            return new LiftListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LiftListHolder holder, final int position) {
            //数据
            final LifeMessageBean bean = lifeList.get(position);
            // The bean is read at bind time. The click handler below reads lifeList.get(position)
            // again when the row is tapped.
            holder.mSDv.setImageURI(bean.getStation_img());
            holder.mTvAddress.setText("地址:" + bean.getStation_addr());
            holder.mTvTitle.setText(bean.getStation_name());
            holder.mTvMessage.setText(bean.getStation_desc());
            //日志打印
            LogUtils.e("=========地址=========" + bean.getStation_addr());
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends seven fields of the tapped station to LifeDetailsActivity under fixed
                    // keys.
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
            // Returns 0 when lifeList is null.
            return lifeList == null ? 0 : lifeList.size();
        }

        /**
         * Finds the four child views of a row once, when the row is inflated, so binding doesn't
         * search for them again.
         */
        class LiftListHolder extends RecyclerView.ViewHolder {

            private final SimpleDraweeView mSDv;
            private final TextView mTvTitle;
            private final TextView mTvAddress;
            private final TextView mTvMessage;

            public LiftListHolder(@NonNull View view) {
                super(view);
                mSDv = view.findViewById(R.id.msdv_rv);
                mTvTitle = view.findViewById(R.id.mtv_title);
                mTvAddress = view.findViewById(R.id.mtv_address);
                mTvMessage = view.findViewById(R.id.mtv_message);
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client and the presenter are made again with the view; a late result is dropped.
        locationClient.stop();
        // Sets the @BindView fields to null, so no callback may touch them after this point.
        unbinder.unbind();
        // Detaches lifrCall from the presenter. init() creates a new presenter when the view is
        // built again.
        lifeListPersenter.unBind();
        // Filters are reset so that a recreated view starts unfiltered. lifeList and page are kept.
        mType = "";
        //半径
        mRadius = "";
        //纬度
        mLat = "";
        //经度
        mLng = "";
        //名称
        mName = "";
    }

}
