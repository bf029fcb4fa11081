/*
 * Shows one of four paged lists, chosen by the "num" intent extra: 0 is news, 1 is government
 * policy files, 2 is jobs and 3 is housing. initView sets the title and sends the first request
 * for page 1 with limit 15. Pull-to-refresh resends it with page reset to 1, and load-more resends
 * it with page raised by one. Each presenter reports to its own callback class, which fills the
 * matching list in place and notifies the one shared adapter. The adapter switches on num again to
 * pick the list and fields to show, and a row tap opens ListNoticeActivity with that item's page
 * URL.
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
import com.example.hegangresident.bean.ConvenientPeopleListBean;
import com.example.hegangresident.bean.GovernmentListBean;
import com.example.hegangresident.bean.NewsListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.ConvenientPeopleListPersenter;
import com.example.hegangresident.presenter.GovernmentListPersenter;
import com.example.hegangresident.presenter.NewsListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity implements XRecyclerView.LoadingListener {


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

    @BindView(R.id.list_news)
    XRecyclerView listNews;

    /**
     * Feed selector read once from the intent. initView, onRefresh, onLoadMore, the adapter and
     * its click handler all branch on it, so the adapter always reads the list the callbacks last
     * filled for this feed.
     */
    private int num;
    /**
     * Scratch field that the feed-0 branch of onBindViewHolder overwrites on each bind; nothing
     * else reads it.
     */
    private NewsListBean.DataBean dataBean;
    /**
     * Scratch field that the feed-1 branch of onBindViewHolder overwrites on each bind.
     */
    private GovernmentListBean.DataBean gnListData;
    /**
     * Shown in initView; every success and fail callback dismisses it.
     */
    private  LoadingDialog loadingDialog;
    /**
     * One presenter per data source. Feeds 2 and 3 share convenientPeopleListPersenter and differ
     * only in the category string sent with each request.
     */
    private NewsListPersenter newsListPersenter;
    private GovernmentListPersenter governmentListPersenter;
    private ConvenientPeopleListPersenter convenientPeopleListPersenter;


    /**
     * The lists start empty and are cleared and refilled in place, so the adapter always reads the
     * same instance.
     */
    private List<NewsListBean.DataBean> newsListData=new ArrayList<>();
    /**
     * Filled by GovernmentList and read by the adapter when num is 1.
     */
    private List<GovernmentListBean.DataBean> governmentListData=new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    private int limit =15;
    /**
     * 1-based page of the latest request. onRefresh sets it to 1 and onLoadMore raises it before
     * asking. The callbacks read it to choose between replacing the rows (page 1) and appending
     * them (above 1). Example: from page 1, load-more asks for page 2 of 15 rows; if that fails,
     * page drops back to 1.
     */
    private int page=1;
    /**
     * Shared by feeds 2 and 3; ConvenientList fills it.
     */
    private List<ConvenientPeopleListBean.DataBean> convenientListData=new ArrayList<>();
    /**
     * One adapter for every feed; each callback notifies it after changing a list.
     */
    private NewsListView newsListAdapter;

    @Override
    protected int getLayoutId() {
       return R.layout.activity_news_list;
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Defaults to -1 when the extra is missing. No branch below matches -1, so no request is
        // sent and getItemCount returns 0.
        num = getIntent().getIntExtra("num", -1);
        LogUtils.e("-----------------"+num+"-----------------");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        //显示正在加载
        loadingDialog = LoadingDialog.getInstance(this);
        // Shown before the request goes out; NewList, GovernmentList and ConvenientList all
        // dismiss it, on success and on failure.
        loadingDialog.show();

        // The callbacks are inner classes, so they write this activity's lists, page and adapter
        // directly.
        newsListPersenter = new NewsListPersenter(new NewList());
        governmentListPersenter = new GovernmentListPersenter(new GovernmentList());
        convenientPeopleListPersenter = new ConvenientPeopleListPersenter(new ConvenientList());

        // For feed 1 the title is "政务公开" but the category sent is "政策文件". Feeds 2 and 3 use the
        // same presenter with different category strings.
        if(num==0){
            tvToolBarTitle.setText("新闻发布");
            newsListPersenter.reqeust(limit,page,"新闻发布");
          }else if(num==1){
            tvToolBarTitle.setText("政务公开");
            governmentListPersenter.reqeust(limit,page,"政策文件");
           }else if(num==2){
            tvToolBarTitle.setText("就业信息");
            convenientPeopleListPersenter.reqeust(limit,page,"就业信息");
           }else if(num==3){
            tvToolBarTitle.setText("房产信息");
            convenientPeopleListPersenter.reqeust(limit,page,"房产信息");
           }

        // The list's pull and scroll gestures call back into onRefresh and onLoadMore.
        listNews.setLoadingListener(this);
        listNews.setLayoutManager(new LinearLayoutManager(NewsListActivity.this));
        newsListAdapter = new NewsListView();
        listNews.setAdapter(newsListAdapter);


    }


    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the callback clears the list before adding the response rows.
        page=1;
        if(num==0){
            newsListPersenter.reqeust(limit,page,"新闻发布");
        }else if(num==1){
            governmentListPersenter.reqeust(limit,page,"政策文件");
        }else if(num==2){
            tvToolBarTitle.setText("就业信息");
            convenientPeopleListPersenter.reqeust(limit,page,"就业信息");
        }else if(num==3){
            tvToolBarTitle.setText("房产信息");
            convenientPeopleListPersenter.reqeust(limit,page,"房产信息");
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callback appends; a failed load-more lowers it again.
        page++;
        if(num==0){
            newsListPersenter.reqeust(limit,page,"新闻发布");
        }else if(num==1){
            governmentListPersenter.reqeust(limit,page,"政策文件");
        }else if(num==2){
            tvToolBarTitle.setText("就业信息");
            convenientPeopleListPersenter.reqeust(limit,page,"就业信息");
        }else if(num==3){
            tvToolBarTitle.setText("房产信息");
            convenientPeopleListPersenter.reqeust(limit,page,"房产信息");
        }
    }

    /**
     * Reads num on every call to choose among the three lists. Every row uses the same item
     * layout, with a title and a time.
     */
    private class NewsListView extends RecyclerView.Adapter<NewsListView.NewsHolder>{

        @NonNull
        @Override
        public NewsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(NewsListActivity.this).inflate(R.layout.mygroup_list_item, viewGroup,false);
            return new NewsHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsHolder viewHolder, int i) {
            if(num==0){
                dataBean = newsListData.get(i);
                viewHolder.texttitle.setText(dataBean.getNews_title());
                viewHolder.texttime.setText(dataBean.getCreate_time());
            }else if(num==1) {
                gnListData = governmentListData.get(i);
                viewHolder.texttitle.setText(gnListData.getPolicy_title());
                viewHolder.texttime.setText(gnListData.getCreate_time());
            }else if(num==2) {
                ConvenientPeopleListBean.DataBean dataBean = convenientListData.get(i);
                viewHolder.texttitle.setText(dataBean.getService_title());
                viewHolder.texttime.setText(dataBean.getCreate_time());
            }else if(num==3) {
                ConvenientPeopleListBean.DataBean dataBean = convenientListData.get(i);
                viewHolder.texttitle.setText(dataBean.getService_title());
                viewHolder.texttime.setText(dataBean.getCreate_time());
            }

            // The listener captures the bind-time position i. Each branch pairs a "num" value for
            // ListNoticeActivity with its own URL key: feed 0 sends 3 with url_news, 1 sends 6
            // with url_government, 2 sends 4 with url_job, and 3 sends 5 with url_house.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsListActivity.this, ListNoticeActivity.class);
                    if(num==0){
                        intent.putExtra("num", 3);
                        intent.putExtra("url_news",newsListData.get(i).getH5url());
                        startActivity(intent);
                    }else if(num==1){
                        intent.putExtra("num", 6);
                        intent.putExtra("url_government",governmentListData.get(i).getH5url());
                        startActivity(intent);
                    }else if(num==2) {
                        intent.putExtra("num", 4);
                        intent.putExtra("url_job", convenientListData.get(i).getH5url());
                        startActivity(intent);
                    }else if(num==3) {
                        intent.putExtra("num", 5);
                        intent.putExtra("url_house", convenientListData.get(i).getH5url());
                        startActivity(intent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The lists are never null; the checks only guard against that.
            if(num==0){
               return newsListData!=null?newsListData.size():0;
            }else if(num==1) {
                return governmentListData!=null?governmentListData.size():0;
            }else if(num==2) {
                return convenientListData!=null?convenientListData.size():0;
            }else if(num==3) {
                return convenientListData!=null?convenientListData.size():0;
            }
            // Any num outside 0–3 shows no rows.
            return 0;
        }

        /**
         * Caches the two text views so each bind does not search the item view again.
         */
        class NewsHolder extends RecyclerView.ViewHolder{
            TextView texttitle;
            TextView texttime;
            public NewsHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }

    /**
     * Callback for feed 0. Page 1 replaces newsListData and later pages append to it. Only the
     * spinner for the matching gesture is ended; the first load counts as a refresh.
     */
    private class NewList implements DataCall<NewsListBean> {
        @Override
        public void success(NewsListBean newsListBean) {

            loadingDialog.dismiss();
            List<NewsListBean.DataBean> data = newsListBean.getData();
            // Example: with 15 rows shown, a page-2 response of 15 rows leaves 30, and the list
            // keeps its earlier rows.
            if(page>1){
                newsListData.addAll(data);
                newsListAdapter.notifyDataSetChanged();
                listNews.loadMoreComplete();
            }else {
                newsListData.clear();
                newsListData.addAll(data);
                newsListAdapter.notifyDataSetChanged();
                listNews.refreshComplete();
            }
        }

        /**
         * On failure the current rows stay as they are. The dialog is hidden, both spinners end, a
         * page raised by load-more goes back so the next load-more asks it again, and a toast is
         * shown.
         */
        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            listNews.refreshComplete();
            listNews.loadMoreComplete();
            if(page>1){
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, NewsListActivity.this);
        }
    }
    /**
     * Callback for feed 1. Page 1 replaces governmentListData and later pages append to it, in the
     * same adapter. Both refresh and load-more are ended, since either may have triggered it.
     */
    private class GovernmentList implements DataCall<GovernmentListBean> {
        @Override
        public void success(GovernmentListBean governmentListBean) {

            loadingDialog.dismiss();
            listNews.refreshComplete();
            listNews.loadMoreComplete();
            if(page<=1){
                governmentListData.clear();
            }
            governmentListData.addAll(governmentListBean.getData());
            newsListAdapter.notifyDataSetChanged();
            // The first title is logged only when the page has rows, so an empty page is never
            // indexed.
            if (!governmentListBean.getData().isEmpty()) {
                LogUtils.e("------------HomePagerFragment 政务文件 请求成功-------------"+governmentListBean.getData().get(0).getPolicy_title());
            }
        }

        @Override
        public void fail(ApiException e) {

            loadingDialog.dismiss();
            listNews.refreshComplete();
            listNews.loadMoreComplete();
            if(page>1){
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, NewsListActivity.this);
        }
    }

    /**
     * Callback shared by feeds 2 and 3, which both write convenientListData. It follows the same
     * rule on page as NewList: page 1 replaces the rows, later pages append.
     */
    private class ConvenientList implements DataCall<ConvenientPeopleListBean> {
        @Override
        public void success(ConvenientPeopleListBean convenientPeopleListBean) {
            loadingDialog.dismiss();
            List<ConvenientPeopleListBean.DataBean> data = convenientPeopleListBean.getData();
            if(page>1){
                convenientListData.addAll(data);
                newsListAdapter.notifyDataSetChanged();
                listNews.loadMoreComplete();
            }else {
                convenientListData.clear();
                convenientListData.addAll(data);
                newsListAdapter.notifyDataSetChanged();
                listNews.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            listNews.refreshComplete();
            listNews.loadMoreComplete();
            if(page>1){
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, NewsListActivity.this);
        }
    }
}
