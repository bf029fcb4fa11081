/*
 * Shows a paged list of property listings, filtered by tab, and lets the user open a listing or,
 * through a popup menu, publish a listing or see their own. initView sets up the toolbar, tabs and
 * list, then asks the presenter for page 1 with an empty filter. Tab changes, pull-to-refresh and
 * load-more all call the same presenter with the shared page and limit fields and a filter text
 * picked by the selected tab position. Results come back to RealEstateInforData, which uses page
 * to decide whether to replace or append to realEstateList, the list the adapter reads. Both menu
 * actions send the user to the login screen while the stored user id is 0.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.RealEstateInforBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.RealEstateInforPersenter;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.example.hegangresident.view.custom.PopWinShare;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房产信息
 */
public class RealEstateInformationActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled in by RealEstateInformationActivity_ViewBinding; the two toolbar images also get
     * click handlers there that call onViewClicked.
     */
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tab_real_estate)
    TabLayout tabRealEstate;
    @BindView(R.id.list_real_estate_list)
    XRecyclerView listRealEstateList;
    /**
     * Order matters: tab position i is mapped to a filter text in onTabSelected, onRefresh and
     * onLoadMore, with position 0 sending an empty string and positions 1 to 4 sending these
     * labels.
     */
    private String[] tabTitles = {"全部", "求租", "求购", "出租", "出售"};
    private List<String> tablist;
    /**
     * Page size sent with every request, while page is 1-based: it is reset to 1 on tab change or
     * refresh, raised by load-more and lowered again if that load fails.
     */
    private int limit = 10;
    private int page = 1;
    private RealEstateInforPersenter realEstateInforPersenter;
    /**
     * Created up front so getItemCount has a list before the first response arrives; a page-1
     * result clears it and later pages append to it.
     */
    private List<RealEstateInforBean.DataBean> realEstateList = new ArrayList<>();
    private RealEstateAdapter realEstateAdapter;
    /**
     * Built on the first tap of the right toolbar image and reused after that.
     */
    private PopWinShare popWinShare;
    private LoadingDialog loadingDialog;

    @Override
    protected void destoryData() {

    }

    /**
     * Closes the popup menu when the user comes back from a screen opened from it, so it is not
     * still showing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (popWinShare != null) {
            popWinShare.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_estate_information;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("房产信息");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        //设置toolBar右侧图片显示
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.add_white);
        //加载中 (圆圈转动)
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.show();
        //设置列表布局管理器
        listRealEstateList.setLayoutManager(new LinearLayoutManager(this));
        //刷新、加载
        listRealEstateList.setLoadingListener(this);
        //请求数据
        initTabLayout();
        realEstateInforPersenter = new RealEstateInforPersenter(new RealEstateInforData());
        // Page 1 with an empty filter, which matches the first tab being selected at start.
        realEstateInforPersenter.reqeust(limit, page, "");
        //初始化适配器
        realEstateAdapter = new RealEstateAdapter();
        listRealEstateList.setAdapter(realEstateAdapter);
    }

    /**
     * tabLayout
     */
    private void initTabLayout() {
        // Fixed-size list view over tabTitles; one tab is added per label, five in all.
        tablist = Arrays.asList(tabTitles);
        for (int i = 0; i < tablist.size(); i++) {
            tabRealEstate.addTab(tabRealEstate.newTab().setText(tablist.get(i)));
        }
        tabRealEstate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //Tab选择时
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting page to 1 makes the success callback replace the list instead of
                // appending to it, and scrolling to the top keeps the old position from carrying
                // over.
                page = 1;
                listRealEstateList.scrollToPosition(0);
                // For example, picking the fourth tab (position 3) requests limit 10, page 1,
                // filter "出租".
                switch (tab.getPosition()) {
                    case 0:
                        realEstateInforPersenter.reqeust(limit, page, "");
                        break;
                    case 1:
                        realEstateInforPersenter.reqeust(limit, page, "求租");
                        break;
                    case 2:
                        realEstateInforPersenter.reqeust(limit, page, "求购");
                        break;
                    case 3:
                        realEstateInforPersenter.reqeust(limit, page, "出租");
                        break;
                    case 4:
                        realEstateInforPersenter.reqeust(limit, page, "出售");
                        break;
                    default:
                        break;
                }
            }

            //取消选择时
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            //再次选择时
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Click on the left image closes the screen; click on the right image opens the
     * add/my-listings popup under it.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.iv_toolBar_right:
                // Created once; when its content view loses focus it dismisses itself.
                if (popWinShare == null) {
                    //按钮点击事件
                    OnClickLintener lintener = new OnClickLintener();
                    // Menu buttons report to OnClickLintener; the 100 by 80 dp size is converted
                    // to pixels.
                    popWinShare = new PopWinShare(RealEstateInformationActivity.this, lintener, UIUtils.dip2px(100), UIUtils.dip2px(80));
                    popWinShare.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                popWinShare.dismiss();
                            }
                        }
                    });
                }
                // Made focusable so the focus listener above can fire, shown below the right image
                // with no offset, and update applies the change to the shown window.
                popWinShare.setFocusable(true);
                popWinShare.showAsDropDown(ivToolBarRight, 0, 0);
                popWinShare.update();
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh: starts again at page 1 with the filter of the selected tab; a position
     * outside 0 to 4 sends no request.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (tabRealEstate.getSelectedTabPosition() == 0) {
            realEstateInforPersenter.reqeust(limit, page, "");
        } else if (tabRealEstate.getSelectedTabPosition() == 1) {
            realEstateInforPersenter.reqeust(limit, page, "求租");
        } else if (tabRealEstate.getSelectedTabPosition() == 2) {
            realEstateInforPersenter.reqeust(limit, page, "求购");
        } else if (tabRealEstate.getSelectedTabPosition() == 3) {
            realEstateInforPersenter.reqeust(limit, page, "出租");
        } else if (tabRealEstate.getSelectedTabPosition() == 4) {
            realEstateInforPersenter.reqeust(limit, page, "出售");
        }
    }

    /**
     * Page is raised before the request, so the callback sees page > 1 and appends; for example,
     * going from page 2 to 3 asks for items 21 to 30 at limit 10.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (tabRealEstate.getSelectedTabPosition() == 0) {
            realEstateInforPersenter.reqeust(limit, page, "");
        } else if (tabRealEstate.getSelectedTabPosition() == 1) {
            realEstateInforPersenter.reqeust(limit, page, "求租");
        } else if (tabRealEstate.getSelectedTabPosition() == 2) {
            realEstateInforPersenter.reqeust(limit, page, "求购");
        } else if (tabRealEstate.getSelectedTabPosition() == 3) {
            realEstateInforPersenter.reqeust(limit, page, "出租");
        } else if (tabRealEstate.getSelectedTabPosition() == 4) {
            realEstateInforPersenter.reqeust(limit, page, "出售");
        }
    }

    /**
     * 申请数据回调
     */
    private class RealEstateInforData implements DataCall<RealEstateInforBean> {

        /**
         * Hides the loading circle on the first response; later calls dismiss it again.
         */
        @Override
        public void success(RealEstateInforBean realEstateInforBean) {
            //隐藏加载
            loadingDialog.dismiss();
            List<RealEstateInforBean.DataBean> data = realEstateInforBean.getData();
            // Page above 1 means a load-more result: append and end the load-more spinner. Page 1
            // means a fresh list: replace it and end the refresh spinner. For example, a second
            // page of 10 items grows the list from 10 to 20.
            if (page > 1) {
                realEstateList.addAll(data);
                realEstateAdapter.notifyDataSetChanged();
                listRealEstateList.loadMoreComplete();
            } else {
                realEstateList.clear();
                realEstateList.addAll(data);
                realEstateAdapter.notifyDataSetChanged();
                listRealEstateList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            //隐藏加载
            loadingDialog.dismiss();
            // Both spinners end and a page raised by load-more goes back, so the next load-more
            // asks it again. The same short toast is shown for every failure.
            listRealEstateList.refreshComplete();
            listRealEstateList.loadMoreComplete();
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, RealEstateInformationActivity.this);
        }
    }


    /**
     * 适配器
     */
    private class RealEstateAdapter extends RecyclerView.Adapter<RealEstateAdapter.RealEstateHolder> {

        @NonNull
        @Override
        public RealEstateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, so the RecyclerView does the
            // attaching.
            View view = LayoutInflater.from(RealEstateInformationActivity.this).inflate(R.layout.item_real_estate, parent, false);
            return new RealEstateHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RealEstateHolder holder, int position) {
            RealEstateInforBean.DataBean dataBean = realEstateList.get(position);
            String fangchan_img = dataBean.getFangchan_img();
            // The image field holds comma-separated values and only the first is shown;
            // "a.jpg,b.jpg" shows "a.jpg". A null or empty field leaves the image view as it is.
            if (fangchan_img != null && !fangchan_img.equals("")) {
                String[] imglist = fangchan_img.split(",");
                holder.imgReal.setImageURI(imglist[0]);
            }
            holder.tvRealOne.setText("标题： " + dataBean.getFangchan_title());
            holder.tvRealTwo.setText("时间： " + dataBean.getUpdate_time());
            // Made visible on every bind, since the shared item layout may have it hidden.
            holder.tvRealThree.setVisibility(View.VISIBLE);
            holder.tvRealThree.setText("发布人： " + dataBean.getFangchan_contacts());
            holder.tvRealFour.setText("地址： " + dataBean.getFangchan_addr());
            // The listing is read from realEstateList again at click time; the details screen gets
            // mode 1 under fc_details_num and the listing id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RealEstateInformationActivity.this, MyHouseInfoDetailsActivity.class);
                    intent.putExtra("fc_details_num", 1);
                    intent.putExtra("fangchan_id", realEstateList.get(position).getFangchan_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, so the RecyclerView shows no rows instead of
            // failing.
            return realEstateList == null ? 0 : realEstateList.size();
        }

        /**
         * Looks up the five item views once per holder, so binding only sets their content.
         */
        class RealEstateHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView imgReal;
            TextView tvRealOne;
            TextView tvRealTwo;
            TextView tvRealThree;
            TextView tvRealFour;

            public RealEstateHolder(@NonNull View itemView) {
                super(itemView);
                imgReal = itemView.findViewById(R.id.img_real);
                tvRealOne = itemView.findViewById(R.id.tv_real_one);
                tvRealTwo = itemView.findViewById(R.id.tv_real_two);
                tvRealThree = itemView.findViewById(R.id.tv_real_three);
                tvRealFour = itemView.findViewById(R.id.tv_real_four);

            }
        }
    }

    /**
     * 按钮设置点击事件
     */
    private class OnClickLintener implements View.OnClickListener {
        /**
         * Both menu items need a logged-in user: a stored user id of 0 opens LoginActivity instead
         * of the target screen.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_add_note:
                    //发布房产信息
                    if (0 == SpAccessUtil.getInstance(RealEstateInformationActivity.this).getUserId()) {
                        startActivity(new Intent(RealEstateInformationActivity.this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(RealEstateInformationActivity.this, AddHouseInfoActivity.class);
                        // AddHouseInfoActivity gets 0 under house_edit_num from this entry point.
                        intent.putExtra("house_edit_num", 0);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_my_release:
                    //我的发布
                    if (0 == SpAccessUtil.getInstance(RealEstateInformationActivity.this).getUserId()) {
                        startActivity(new Intent(RealEstateInformationActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(RealEstateInformationActivity.this, MyHouseInfoActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
