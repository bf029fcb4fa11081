/*
 * Shows the signed-in user's property records as a paged list that can be filtered by review
 * status. initView sets up the toolbar and list, shows a loading dialog, and calls
 * getMyHouseInfoList, which creates the single presenter that is reused afterwards.
 * Pull-to-refresh, load-more and the filter popup all call that presenter. Each one turns the
 * toolbar's right-hand label into a status code ("" for all, "1" to "4"). The MyHouseList callback
 * then replaces or appends to myHouseListData, which the adapter reads. The label text and the
 * page field are shared state, and the presenter must exist before refresh, load-more or a filter
 * click runs.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.MyHouseInfoBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.MyHouseInfoPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.example.hegangresident.view.custom.PopWinStatus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的房产信息的页面
 */
public class MyHouseInfoActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Assigned by MyHouseInfoActivity_ViewBinding. The left icon, the right label and the right
     * icon also send their clicks to onViewClicked.
     */
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.list_my_house_list)
    XRecyclerView listMyHouseList;
    /**
     * Reads myHouseListData directly, so every change to that list must be followed by a notify
     * call.
     */
    private MyHouseListAdapter myHouseListAdapter;
    /**
     * Page size, sent unchanged with every request.
     */
    private int limit = 10;
    /**
     * One-based page number. Refresh and filter clicks reset it to 1, load-more increments it, and
     * a failure decrements it when it is above 1. The success callback reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private SpAccessUtil spAccessUtil;
    @Override
    protected void onRestart() {
        // Reloads page 1 with the status the toolbar label shows, so the list is replaced.
        super.onRestart();
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_house_info;
    }

    /**
     * The loading dialog shown here is dismissed by the MyHouseList callback on both success and
     * failure.
     */
    @Override
    protected void initView() {
        tvToolBarTitle.setText("房产信息");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        tvToolBarRight.setVisibility(View.VISIBLE);
        tvToolBarRight.setText("全部");
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.solid_triangle);
        spAccessUtil = SpAccessUtil.getInstance(this);

        listMyHouseList.setLayoutManager(new LinearLayoutManager(this));
        listMyHouseList.setLoadingListener(this);

        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.show();

        // The first request uses the empty status code, which matches the initial label "全部". The
        // adapter is attached afterwards, but it already reads myHouseListData, so the later
        // notify call picks up the rows.
        getMyHouseInfoList(page);
        myHouseListAdapter = new MyHouseListAdapter();
        listMyHouseList.setAdapter(myHouseListAdapter);
    }

private String userToken;
private String api_token;
private LoadingDialog loadingDialog;
    private MyHouseInfoPersenter myHouseInfoPersenter;
    /**
     * Builds the request token and creates the presenter that every later request reuses.
     */
    private void getMyHouseInfoList(int pageNum) {
        userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();

        String todayDate = StringUtils.getTodayDate();
        try {
            // The token is an MD5 of a fixed prefix, today's date and the stored user secret. If
            // MD5 is unavailable, the stack trace is printed and api_token keeps its earlier
            // value, which is null on the first call.
            api_token = MD5Utils.toMD5("Fangchanget_list" + todayDate + userSecret);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The MyHouseList instance receives the results of this request and of every later request
        // on this presenter.
        myHouseInfoPersenter = new MyHouseInfoPersenter(userToken, api_token, new MyHouseList());
        myHouseInfoPersenter.reqeust(limit, pageNum, "");
    }

    @Override
    protected void destoryData() {

    }

    /**
     * Clicking the right-hand label does nothing; only the triangle icon opens the filter popup.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.tv_toolBar_right, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.tv_toolBar_right:

                break;
            case R.id.iv_toolBar_right:
                // The popup is built on the first click and reused afterwards. It dismisses itself
                // when its content view loses focus.
                if (popWinStatus == null) {
                    OnClickLintener clickLintener = new OnClickLintener();
                    // Both sizes are given in dp and converted to pixels.
                    popWinStatus = new PopWinStatus(this, clickLintener, UIUtils.dip2px(90), UIUtils.dip2px(150));
                    popWinStatus.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus == false) {
                                popWinStatus.dismiss();
                            }
                        }
                    });
                }
                // The popup is made focusable before it is shown so that it can take focus.
                // update() applies the change if the popup is already showing.
                popWinStatus.setFocusable(true);
                popWinStatus.showAsDropDown(ivToolBarRight, 0, 0);// 这个方法是相对ivToolBarRight的左下
                popWinStatus.update();
                break;
        }
    }

    /**
     * 下拉刷新的逻辑
     */
    @Override
    public void onRefresh() {
        // Maps the label to a status code: "全部" to "", "待处理" to "1", "通过" to "2", "未通过" to "3",
        // "撤销" to "4". Any other label sends no request. For example, with the label "通过", page 1
        // is requested with "2".
        page = 1;
        String trim = tvToolBarRight.getText().toString().trim();
        if ("全部".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "");
        } else if ("待处理".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "1");
        } else if ("通过".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "2");
        } else if ("未通过".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "3");
        } else if ("撤销".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "4");
        }
    }

    /**
     * 上拉加载的逻辑
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request is made. If it fails, fail() steps it back, so a
        // failed request for page 3 leaves page at 2.
        page++;
        String trim = tvToolBarRight.getText().toString().trim();
        if ("全部".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "");
        } else if ("待处理".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "1");
        } else if ("通过".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "2");
        } else if ("未通过".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "3");
        } else if ("撤销".equals(trim)) {
            myHouseInfoPersenter.reqeust(limit, page, "4");
        }

    }

    /**
     * 筛选弹窗中各状态的onClick
     * tv_all：全部
     * tv_examine_wait：待处理
     * tv_unexamine：撤销
     * tv_examine_img：通过
     * tv_examine：未通过
     * 点击后按对应状态重新请求数据
     */
    private PopupWindow popWinStatus;

    /**
     * The status codes here must match the label mapping in onRefresh and onLoadMore, because
     * those methods later read back the label set here.
     */
    private class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Each case writes the label that onRefresh and onLoadMore later read back, then
            // requests page 1, so success replaces the list.
            page = 1;
            switch (view.getId()) {
                case R.id.tv_all:
                    tvToolBarRight.setText("全部");
                    myHouseInfoPersenter.reqeust(limit, page, "");
                    popWinStatus.dismiss();
                    break;
                case R.id.tv_examine:
                    tvToolBarRight.setText("未通过");
                    myHouseInfoPersenter.reqeust(limit, page, "3");
                    popWinStatus.dismiss();
                    break;
                case R.id.tv_examine_wait:
                    tvToolBarRight.setText("待处理");
                    myHouseInfoPersenter.reqeust(limit, page, "1");
                    popWinStatus.dismiss();
                    break;
                case R.id.tv_unexamine:
                    tvToolBarRight.setText("撤销");
                    myHouseInfoPersenter.reqeust(limit, page, "4");
                    popWinStatus.dismiss();
                    break;
                case R.id.tv_examine_img:
                    tvToolBarRight.setText("通过");
                    myHouseInfoPersenter.reqeust(limit, page, "2");
                    popWinStatus.dismiss();
                    break;
            }
        }
    }

    /**
     * 展示的adapter
     * 点击item的事件
     */
    private class MyHouseListAdapter extends RecyclerView.Adapter<MyHouseListAdapter.MyHouseListHolder> {
        /**
         * Inflates against the parent without attaching it, because RecyclerView adds the view
         * itself.
         */
        @NonNull
        @Override
        public MyHouseListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyHouseInfoActivity.this).inflate(R.layout.item_real_estate, parent, false);
            return new MyHouseListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHouseListHolder holder, final int position) {
            // The position indexes myHouseListData directly, so the list and the adapter count
            // must change together.
            MyHouseInfoBean.DataBean myHouseBean = myHouseListData.get(position);
            String fangchan_img = myHouseBean.getFangchan_img();
            // fangchan_img is a comma-separated list and only the first entry is shown. When it is
            // null or empty, the row shows no image.
            if (fangchan_img != null && !fangchan_img.equals("")) {
                String[] split1 = fangchan_img.split(",");
                // For example, "a.jpg,b.jpg" shows only "a.jpg".
                holder.imgReal.setImageURI(split1[0]);
            } else {
                // Holders are recycled, so without this a row with no image would keep the
                // previous row's picture.
                holder.imgReal.setImageURI((String) null);
            }
            holder.tvRealOne.setText(myHouseBean.getFangchan_desc());
            holder.tvRealTwo.setText(myHouseBean.getUpdate_time());

            // Status values outside 1–4 show no status text.
            int fangchan_status = myHouseBean.getFangchan_status();
            if (fangchan_status == 1) {
                holder.tvRealFour.setText("待处理");
                holder.tvRealFour.setTextColor(Color.RED);
            } else if (fangchan_status == 2) {
                holder.tvRealFour.setText("通过");
                holder.tvRealFour.setTextColor(Color.RED);
            } else if (fangchan_status == 3) {
                holder.tvRealFour.setText("未通过");
                holder.tvRealFour.setTextColor(Color.RED);
            } else if (fangchan_status == 4) {
                holder.tvRealFour.setText("撤销");
                holder.tvRealFour.setTextColor(Color.RED);
            } else {
                // This clears the status text a recycled holder may still show from its earlier
                // row.
                holder.tvRealFour.setText("");
            }

            // At click time the list is read again at the bound position, and the detail screen
            // receives the constant 2 together with that record's fangchan_id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyHouseInfoActivity.this, MyHouseInfoDetailsActivity.class);
                    intent.putExtra("fc_details_num", 2);
                    intent.putExtra("fangchan_id", myHouseListData.get(position).getFangchan_id());
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null; otherwise the row count equals the list size.
            return myHouseListData == null ? 0 : myHouseListData.size();
        }

        class MyHouseListHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView imgReal;
            TextView tvRealOne;
            TextView tvRealTwo;
            TextView tvRealThree;
            TextView tvRealFour;

            public MyHouseListHolder(@NonNull View itemView) {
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
     * Created once and never reassigned. Only the success callback changes it, and the adapter
     * reads it.
     */
    private List<MyHouseInfoBean.DataBean> myHouseListData = new ArrayList<>();

    /**
     * Receives every presenter result, whether it came from the initial load, a refresh, load-more
     * or a filter click.
     */
    private class MyHouseList implements DataCall<MyHouseInfoBean> {
        @Override
        public void success(MyHouseInfoBean myHouseInfoBean) {
            loadingDialog.dismiss();
            List<MyHouseInfoBean.DataBean> data = myHouseInfoBean.getData();

            // On a later page the rows are appended and load-more is ended. On page 1 the list is
            // replaced and refresh is ended, so a filter change starts from an empty list.
            if (page > 1) {
                myHouseListData.addAll(data);
                myHouseListAdapter.notifyDataSetChanged();
                listMyHouseList.loadMoreComplete();
            } else {
                myHouseListData.clear();
                myHouseListData.addAll(data);
                myHouseListAdapter.notifyDataSetChanged();
                listMyHouseList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            // Both indicators are ended because the failed request may have come from either a
            // refresh or a load-more.
            listMyHouseList.refreshComplete();
            listMyHouseList.loadMoreComplete();
            // Undoes the increment made by onLoadMore, so the next load-more asks for the same
            // page again.
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, MyHouseInfoActivity.this);
        }
    }
}
