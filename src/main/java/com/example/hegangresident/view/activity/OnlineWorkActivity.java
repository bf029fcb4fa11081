/*
 * Shows a paged list of online service items, filtered by a status label in the toolbar. initView
 * signs requests with an MD5 of a fixed prefix, today's date and the stored user secret, builds
 * one presenter with the user token, and asks for page 1. Refresh, load-more and the popup filter
 * options each read or set the toolbar label and the page, then call the presenter with a status
 * code from 0 to 4. The OnlineWorkData callback writes results into onlineWorkListData, which
 * OnlineAdapter reads. The callback uses the shared page value to choose between replacing and
 * appending, and lowers it again when a later page fails.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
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
import com.example.hegangresident.bean.OnlineWorkBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.OnlineWorkListPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener, so the list's pull-to-refresh and scroll-to-end
 * gestures call onRefresh and onLoadMore.
 */
public class OnlineWorkActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @BindView(R.id.list_online_list)
    XRecyclerView listOnlineList;
    /**
     * MD5 signature computed once in initView; it stays null if MD5 is unavailable, and the
     * presenter receives it as is.
     */
    private String api_token;
    private OnlineWorkListPersenter onlineWorkListPersenter;
    /**
     * Rows read by OnlineAdapter. The field is null until the first successful response, and
     * getItemCount counts that as zero rows.
     */
    private List<OnlineWorkBean.DataBean> onlineWorkListData;
    /**
     * Filter dropdown. initQrCodePopWindow builds a new window each time the dropdown is opened,
     * so this field always points at the newest one.
     */
    private PopupWindow mQrCodePopWindow;
    /**
     * Page size and 1-based page index sent with every list request. Refresh and a new filter go
     * back to page 1; load-more raises it.
     */
    private int limit = 10;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_work;
    }

    @Override
    protected void initView() {

        tvToolBarTitle.setText("办事指南");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        tvToolBarRight.setVisibility(View.VISIBLE);
        tvToolBarRight.setText("全部");
        ivToolBarRight.setVisibility(View.VISIBLE);
        ivToolBarRight.setImageResource(R.mipmap.solid_triangle);

        listOnlineList.setLayoutManager(new LinearLayoutManager(this));
        listOnlineList.setLoadingListener(this);

        // The token goes to the presenter unchanged; the secret is used only inside the hashed
        // signature.
        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        String token = instance.getUserToken();
        String secret = instance.getUserSecret();

        String date = StringUtils.getTodayDate();
        // The signature input is the literal prefix, the date string and the secret joined with no
        // separators. Because it is hashed here only once, every later request keeps the date from
        // when the screen opened.
        String api_token_str = "Onlineget_list" + date +  secret;
        try {
            api_token = MD5Utils.toMD5(api_token_str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This one presenter and callback serve every later request from this screen.
        onlineWorkListPersenter = new OnlineWorkListPersenter(token , api_token , new OnlineWorkData());

        // The label was set just above, so this first request always takes the first branch, with
        // status 0.
        String allStatus = tvToolBarRight.getText().toString().trim();
        // Label-to-status mapping, repeated in onRefresh and onLoadMore: 全部 0, 待处理 1, 审批中 2, 已驳回
        // 3, 已上报 4. A label that matches none of these sends no request.
        if (allStatus.equals("全部")){
            onlineWorkListPersenter.reqeust(limit , page , 0);
        }else if (allStatus.equals("待处理")){
            onlineWorkListPersenter.reqeust(limit , page , 1);
        }else if (allStatus.equals("审批中")){
            onlineWorkListPersenter.reqeust(limit , page , 2);
        }else if (allStatus.equals("已驳回")){
            onlineWorkListPersenter.reqeust(limit , page , 3);
        }else if (allStatus.equals("已上报")){
            onlineWorkListPersenter.reqeust(limit , page , 4);
        }
    }

    @Override
    public void onRefresh() {

        // Resetting page before the request sends success down its replace branch.
        page = 1;
        String allStatus = tvToolBarRight.getText().toString().trim();
        if (allStatus.equals("全部")){
            onlineWorkListPersenter.reqeust(limit , page , 0);
        }else if (allStatus.equals("待处理")){
            onlineWorkListPersenter.reqeust(limit , page , 1);
        }else if (allStatus.equals("审批中")){
            onlineWorkListPersenter.reqeust(limit , page , 2);
        }else if (allStatus.equals("已驳回")){
            onlineWorkListPersenter.reqeust(limit , page , 3);
        }else if (allStatus.equals("已上报")){
            onlineWorkListPersenter.reqeust(limit , page,4);
        }
    }

    /**
     * Example: after the first 10 rows, page goes from 1 to 2 and the request asks for page 2. If
     * that request fails, fail returns page to 1, so the next scroll asks for page 2 again.
     */
    @Override
    public void onLoadMore() {

        // Asks for the next page; same mapping as onRefresh.
        page++;
        String allStatus = tvToolBarRight.getText().toString().trim();
        if (allStatus.equals("全部")){
            onlineWorkListPersenter.reqeust(limit , page , 0);
        }else if (allStatus.equals("待处理")){
            onlineWorkListPersenter.reqeust(limit , page , 1);
        }else if (allStatus.equals("审批中")){
            onlineWorkListPersenter.reqeust(limit , page , 2);
        }else if (allStatus.equals("已驳回")){
            onlineWorkListPersenter.reqeust(limit , page , 3);
        }else if (allStatus.equals("已上报")){
            onlineWorkListPersenter.reqeust(limit , page,4);
        }
    }

    /**
     * Receives list responses. Page 1 replaces the whole list; a later page is appended.
     */
    private class OnlineWorkData implements DataCall<OnlineWorkBean> {

        @Override
        public void success(OnlineWorkBean data) {

            // Both completion calls run on every success, whichever gesture started the request,
            // so neither spinner is left running.
            listOnlineList.loadMoreComplete();
            listOnlineList.refreshComplete();

            // Page 1 replaces the list, and a new adapter makes the view redraw from this data. A
            // later page is appended in the same adapter.
            if (page > 1) {
                // The append path needs onlineWorkListData and the adapter to exist already from
                // an earlier page-1 success.
                onlineWorkListData.addAll(data.getData());
                listOnlineList.getAdapter().notifyDataSetChanged();
            } else {
                // Keeps the list object returned by getData(), so later pages are added into that
                // same object.
                onlineWorkListData = data.getData();
                listOnlineList.setAdapter(new OnlineAdapter());
            }
        }

        @Override
        public void fail(ApiException e) {
            listOnlineList.refreshComplete();
            listOnlineList.loadMoreComplete();
            // Undoes the increment from onLoadMore so a retry asks for the same page; page 1 stays
            // at 1.
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, OnlineWorkActivity.this);
        }
    }

    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                this.finish();
                break;
            case R.id.iv_toolBar_right:
                // Tapping the arrow while the popup is showing closes it; otherwise a fresh popup
                // is built and shown below the arrow.
                if(mQrCodePopWindow != null && mQrCodePopWindow.isShowing()){
                    mQrCodePopWindow.dismiss();
                }else {
                    initQrCodePopWindow();
                    mQrCodePopWindow.showAsDropDown(view);
                }
                break;
        }
    }


    private void initQrCodePopWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_up, null, false);
        // The width is 85 dp converted to pixels; the height wraps the popup layout's content.
        int winW = UIUtils.dip2px(85);

        mQrCodePopWindow = new PopupWindow(popupView, winW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mQrCodePopWindow.setFocusable(true);

        // Each option sets the toolbar label first, because refresh and load-more later read the
        // filter from that label. It then resets to page 1, requests with the option's status code
        // and closes the popup.
        popupView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToolBarRight.setText("全部");

                page = 1;
                onlineWorkListPersenter.reqeust( limit , page , 0);

                mQrCodePopWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_examine_wait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToolBarRight.setText("待处理");
                page = 1;
                onlineWorkListPersenter.reqeust( limit , page , 1);
                mQrCodePopWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_examine_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToolBarRight.setText("审批中");

                page = 1;
                onlineWorkListPersenter.reqeust( limit , page , 2);

                mQrCodePopWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_examine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToolBarRight.setText("已驳回");

                page = 1;
                onlineWorkListPersenter.reqeust( limit , page , 3);

                mQrCodePopWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_unexamine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToolBarRight.setText("已上报");

                page = 1;
                onlineWorkListPersenter.reqeust( limit , page , 4);

                mQrCodePopWindow.dismiss();
            }
        });

    }


    /**
     * Reads onlineWorkListData directly, so after a notify it shows whatever that list holds.
     */
    private class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.OnlineHolder> {

        @NonNull
        @Override
        public OnlineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(OnlineWorkActivity.this).inflate(R.layout.item_online_work , parent , false);
            return new OnlineHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull OnlineHolder holder, int position) {

            OnlineWorkBean.DataBean dataBean = onlineWorkListData.get(position);

            holder.tvEvent.setText(dataBean.getProcess_title());

            // Status codes 1 to 4 each set a label. Any other value leaves the text that the
            // recycled row view showed before.
            if (dataBean.getOnline_status() == 1){
                holder.tvStatus.setText("待处理");
            }else if (dataBean.getOnline_status() == 2){
                holder.tvStatus.setText("审批中");
            }else if (dataBean.getOnline_status() == 3){
                holder.tvStatus.setText("已驳回");
            }else if (dataBean.getOnline_status() == 4){
                holder.tvStatus.setText("已上报");
            }

            // The click reads the item again by the position bound here and passes its online_id
            // under the key that OnlineWorkDetailsActivity reads.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(OnlineWorkActivity.this , OnlineWorkDetailsActivity.class);
                    intent.putExtra("online_id" , onlineWorkListData.get(position).getOnline_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first response the list is null, and the count is 0 instead of throwing.
            return onlineWorkListData == null ? 0 : onlineWorkListData.size();
        }

        /**
         * Looks up the two text views once per inflated row, so binding a row does not search its
         * view tree again.
         */
        class OnlineHolder extends RecyclerView.ViewHolder{

            TextView tvEvent;
            TextView tvStatus;
            public OnlineHolder(@NonNull View itemView) {
                super(itemView);
                tvEvent = itemView.findViewById(R.id.tv_event);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
