/*
 * Shows the notices for the user's region in an XRecyclerView. initView sets up the list and
 * requests notices for the region code read from SpAccessUtil; pull-to-refresh and load-more
 * repeat that same request with no paging argument. Every reply ends both loading indicators,
 * replaces noticeListData and sets a fresh SheqListView adapter over it, so load-more shows the
 * list again rather than appending to it. Tapping a row opens ListNoticeActivity with that row's
 * H5 url.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.NoticeListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.NoticeListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SheqListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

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
    @BindView(R.id.list_sheq)
    XRecyclerView listsheq;
    private NoticeListPersenter noticeListPersenter;
    /**
     * Replaced as a whole by each successful reply; null until the first one, which getItemCount
     * treats as zero rows.
     */
    private List<NoticeListBean.DataBean> noticeListData;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds whichever row was bound last; the row click listener reads noticeListData by position
     * instead of using this field.
     */
    private NoticeListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("通知公告");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        mLinearLayoutManager = new LinearLayoutManager(this);

        // Routes the list's pull-down and scroll-to-end gestures to onRefresh and onLoadMore
        // below.
        listsheq.setLoadingListener(this);
        listsheq.setLayoutManager(mLinearLayoutManager);

        // Read here and again on every refresh, so a changed stored region code is picked up by
        // the next request.
        String userRegionCode = SpAccessUtil.getInstance(this).getUserRegionCode();

        noticeListPersenter = new NoticeListPersenter(new noticeData());
        noticeListPersenter.reqeust(userRegionCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheq_list;
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request; the reply replaces the whole list.
        noticeListPersenter.reqeust(SpAccessUtil.getInstance(this).getUserRegionCode());
    }

    @Override
    public void onLoadMore() {
        // Sends the same request as a refresh, so its reply replaces the list instead of adding a
        // page.
        noticeListPersenter.reqeust(SpAccessUtil.getInstance(this).getUserRegionCode());
    }

    private class noticeData implements DataCall<NoticeListBean> {

        @Override
        public void success(NoticeListBean data) {
            // Both states are completed because the same handler answers refresh, load-more and
            // the first load.
            listsheq.loadMoreComplete();
            listsheq.refreshComplete();
            noticeListData = data.getData();
            // A new adapter is set on every reply instead of notifying the old one, so the list
            // redraws from the first row.
            listsheq.setAdapter(new SheqListView());

        }

        @Override
        public void fail(ApiException e) {
            // On failure noticeListData is left as it was, so the last loaded list stays on
            // screen.
            LogUtils.e("------------SheqListActivity 请求失败-------------"+e.getDisplayMessage());
            LogUtils.e("------------SheqListActivity 请求失败-------------"+e.getCode());
            listsheq.loadMoreComplete();
            listsheq.refreshComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, SheqListActivity.this);
        }
    }
    private class SheqListView extends RecyclerView.Adapter<SheqListView.SheqHolder>{

        @NonNull
        @Override
        public SheqHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // adds the row itself.
            View sheqView = LayoutInflater.from(SheqListActivity.this).inflate(R.layout.mygroup_list_item,viewGroup,false);
            return new SheqHolder(sheqView);
        }

        @Override
        public void onBindViewHolder(@NonNull SheqHolder sheqHolder, int i) {
            // Rows are shown in the order the server returned them, with no sorting or filtering.
            dataBean = noticeListData.get(i);
            sheqHolder.texttitle.setText(dataBean.getNotice_title());
            sheqHolder.texttime.setText(dataBean.getCreate_time());
            // Each bind sets a new listener, so a recycled row always opens the notice at its
            // current position.
            sheqHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SheqListActivity.this, ListNoticeActivity.class);
                    intent.putExtra("num", 1);
                    // The value 1 under "num" is passed as is; the notice's H5 url goes under
                    // "notice_frag".
                    intent.putExtra("notice_frag",noticeListData.get(i).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, before the first reply arrives, counts as zero rows.
            return noticeListData == null ? 0 : noticeListData.size();
        }
        /**
         * Looks up the title and time views once per inflated row, so rebinding only sets their
         * text.
         */
        class SheqHolder extends RecyclerView.ViewHolder{

            TextView texttitle;
            TextView texttime;

            public SheqHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);

            }
        }
    }
}
