/*
 * Shows notices for the user's region in one list, with no paging. initView and both list gestures
 * request by the region code read from SpAccessUtil. On success, NoticeList stores the response
 * list, ends both spinners and attaches a fresh adapter. On failure it keeps the old rows and
 * shows a toast. Tapping a row opens ListNoticeActivity with num 0 and that notice's page URL.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class NoticeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @BindView(R.id.list_noticea)
    XRecyclerView listNotice;

    private NoticeListPersenter noticeListPersenter;
    /**
     * Replaced, not changed in place, by each successful response. It stays null until the first
     * success, and no adapter is set before then, so nothing reads it early.
     */
    private List<NoticeListBean.DataBean> noticeList;
    private NoticeListBean.DataBean noticeBean;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("通知公告");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        mLinearLayoutManager = new LinearLayoutManager(NoticeActivity.this);
        listNotice.setLoadingListener(this);
        listNotice.setLayoutManager(mLinearLayoutManager);

        // The region code is read again here and in onRefresh and onLoadMore, so a code saved in
        // between is used by the next request.
        String userRegionCode = SpAccessUtil.getInstance(this).getUserRegionCode();
        noticeListPersenter = new NoticeListPersenter(new NoticeList());
        noticeListPersenter.reqeust(userRegionCode);
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both ask again for the user's region. Each response replaces the
        // whole list, so there is no paging.
        noticeListPersenter.reqeust(SpAccessUtil.getInstance(this).getUserRegionCode());
    }

    @Override
    public void onLoadMore() {
        noticeListPersenter.reqeust(SpAccessUtil.getInstance(this).getUserRegionCode());
    }

    private class NoticeList implements DataCall<NoticeListBean> {
        @Override
        public void success(NoticeListBean noticeListBean) {
            // Both spinners end because the first load, a refresh or a load-more may have sent the
            // request.
            listNotice.refreshComplete();
            listNotice.loadMoreComplete();
            noticeList = noticeListBean.getData();
          // A new adapter is built per response and rebinds every row from noticeList.
          listNotice.setAdapter(new MyListView());
            Log.i("aa", "success: " + noticeList.toString());
        }

        @Override
        public void fail(ApiException e) {
            // On failure the previous adapter and noticeList stay in place, so the rows shown are
            // unchanged.
            listNotice.refreshComplete();
            listNotice.loadMoreComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, NoticeActivity.this);
        }
        /**
         * Declared inside the callback, it reads the activity's noticeList field on every call
         * rather than a copy taken when it was built.
         */
        private class MyListView extends RecyclerView.Adapter<MyListView.MyHolder>{


            @NonNull
            @Override
            public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View inflate = LayoutInflater.from(NoticeActivity.this).inflate(R.layout.mygroup_list_item, viewGroup,false);
                return new MyHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull MyHolder viewHolder, int i) {
                // noticeBean is a shared field overwritten on each bind. The click handler
                // reads noticeList.get(i) with the bind-time position instead.
                noticeBean = noticeList.get(i);
                viewHolder.texttitle.setText(noticeBean.getNotice_title());
                viewHolder.texttime.setText(noticeBean.getCreate_time());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NoticeActivity.this, ListNoticeActivity.class);
                        // num 0 is paired with the url_notice key; NewsListActivity sends 3 to 6
                        // with other keys.
                        intent.putExtra("num", 0);
                        intent.putExtra("url_notice",noticeList.get(i).getH5url());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public int getItemCount() {
                // The row count follows whatever list the last successful response stored.
                return noticeList.size();
            }

            class MyHolder extends RecyclerView.ViewHolder{

                TextView texttitle;
                TextView texttime;

               public MyHolder(@NonNull View itemView) {
                   super(itemView);
                   texttitle = itemView.findViewById(R.id.text_notice_title);
                   texttime = itemView.findViewById(R.id.text_notice_time);
               }
           }
        }
    }



}
