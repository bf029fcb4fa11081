/*
 * Shows a paged list of community news in five categories chosen by tabs. initView reads the
 * user's region code, sets up the list and adapter, asks the presenter for page 1 of the first
 * category, builds the tabs and shows the loading dialog. Tab changes, pull-to-refresh and
 * load-more all call the presenter with the page size, the current page, the category text and the
 * region code. The CommunityList callback then replaces or extends newsListData, which the adapter
 * reads. The page field is shared by both sides, so it must be set before each request, because
 * the callback decides between append and replace from it.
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
import com.example.hegangresident.bean.NewsListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.CommunityThematicPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区专题
 */
public class CommunityThematicActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.iv_toolBar_left)//返回键
            ImageView ivToolBarLeft;//返回键
    @BindView(R.id.tv_toolBar_title)//标题名
            TextView tvToolBarTitle;//标题名
    @BindView(R.id.view_toolBar)//上件距视图
            View viewToolBar;//上件距视图
    @BindView(R.id.toolBar)//标题栏
            Toolbar toolBar;//标题栏
    @BindView(R.id.community_tab)//社区tab
            TabLayout communityTab;//社区tab
    @BindView(R.id.list_community_list)//列表
            XRecyclerView listCommunityList;//列表

    private NewsListAdapter newsListAdapter;
    private LoadingDialog loadingDialog;
    private CommunityThematicPersenter communityThematicPersenter;
    /**
     * Each entry is at once the tab label, the toolbar title and the category sent to the
     * presenter; its index equals the tab position, 0 to 4.
     */
    private String tabTitles[] = {"新闻头条", "信息发布", "通知公告", "社区动态", "专题报道"};
    /**
     * Page size passed with every request.
     */
    private int limit = 20;
    /**
     * One-based page number shared with the callback: 1 means the response replaces the list,
     * anything above 1 means it is appended.
     */
    private int page = 1;
    /**
     * Backing list for NewsListAdapter, which reads it by position, so every change here is
     * followed by notifyDataSetChanged.
     */
    private List<NewsListBean.DataBean> newsListData = new ArrayList<>();
    /**
     * Read once in initView and sent with every request, so a region change made while this screen
     * is open is not picked up.
     */
    private String userRegionCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_thematic;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("新闻头条");//标题名
        toolBar.setBackgroundResource(R.color.color_097cd7);//标题栏
        userRegionCode = SpAccessUtil.getInstance(this).getUserRegionCode();

        listCommunityList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down and pull-up on the list call onRefresh and onLoadMore on this activity.
        listCommunityList.setLoadingListener(this);
        //弹出框
        loadingDialog = LoadingDialog.getInstance(this);
        //数据加载类
        communityThematicPersenter = new CommunityThematicPersenter(new CommunityList());
        // The first request is sent here because initTabLayout selects tab 0 before it registers
        // its listener, so that selection sends no request.
        communityThematicPersenter.reqeust(limit, page, tabTitles[0], userRegionCode);
        //适配器
        newsListAdapter = new NewsListAdapter();
        listCommunityList.setAdapter(newsListAdapter);
        //初始化tab
        initTabLayout();

        // The dialog is closed by either success or fail in CommunityList.
        loadingDialog.show();
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Back to page 1 so the callback clears the list instead of appending to it.
        page = 1;
        // Each branch sends the tabTitles entry at the selected position; if no tab is selected
        // the position is -1 and no request is sent.
        if (communityTab.getSelectedTabPosition() == 0) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[0], userRegionCode);
        } else if (communityTab.getSelectedTabPosition() == 1) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[1], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 2) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[2], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 3) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[3], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 4) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[4], userRegionCode);

        }
    }

    /**
     * 更多
     */
    @Override
    public void onLoadMore() {
        // Raised before the request so the callback appends. For example, with pages 1 and 2
        // shown, page becomes 3 and 20 more rows are asked for; fail lowers it back to 2.
        page += 1;
        if (communityTab.getSelectedTabPosition() == 0) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[0], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 1) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[1], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 2) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[2], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 3) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[3], userRegionCode);

        } else if (communityTab.getSelectedTabPosition() == 4) {
            communityThematicPersenter.reqeust(limit, page, tabTitles[4], userRegionCode);

        }


    }

    /**
     * 初始化
     */
    private void initTabLayout() {
        // Tabs are added in tabTitles order so a tab's position is its index into the array; only
        // the first is selected.
        communityTab.addTab(communityTab.newTab().setText(tabTitles[0]), true);
        communityTab.addTab(communityTab.newTab().setText(tabTitles[1]), false);
        communityTab.addTab(communityTab.newTab().setText(tabTitles[2]), false);
        communityTab.addTab(communityTab.newTab().setText(tabTitles[3]), false);
        communityTab.addTab(communityTab.newTab().setText(tabTitles[4]), false);

        communityTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换tab时从第一页重新加载
                page = 1;
                // Requests page 1 of the chosen category and shows its name as the toolbar title;
                // the old rows stay visible until the response replaces them.
                switch (tab.getPosition()) {
                    case 0:
                        communityThematicPersenter.reqeust(limit, page, tabTitles[0], userRegionCode);
                        tvToolBarTitle.setText(tabTitles[0]);

                        break;
                    case 1:
                        communityThematicPersenter.reqeust(limit, page, tabTitles[1], userRegionCode);
                        tvToolBarTitle.setText(tabTitles[1]);

                        break;
                    case 2:
                        communityThematicPersenter.reqeust(limit, page, tabTitles[2], userRegionCode);
                        tvToolBarTitle.setText(tabTitles[2]);

                        break;
                    case 3:
                        communityThematicPersenter.reqeust(limit, page, tabTitles[3], userRegionCode);
                        tvToolBarTitle.setText(tabTitles[3]);

                        break;
                    case 4:
                        communityThematicPersenter.reqeust(limit, page, tabTitles[4], userRegionCode);
                        tvToolBarTitle.setText(tabTitles[4]);

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing, so the list is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /*
     * 内部类，数据回调
     * */
    private class CommunityList implements DataCall<NewsListBean> {

        /**
         * Closes the dialog, merges the response into newsListData according to page, then ends
         * the matching spinner.
         */
        @Override
        public void success(NewsListBean data) {
            loadingDialog.dismiss();
            List<NewsListBean.DataBean> dataBeanList = data.getData();
            // Load-more result: with 20 rows shown and page 2, a full page of 20 new rows makes
            // 40, and the load-more spinner ends.
            if (page > 1) {
                newsListData.addAll(dataBeanList);
                newsListAdapter.notifyDataSetChanged();
                listCommunityList.loadMoreComplete();
            } else {
                // Page 1 comes from the first load, a refresh or a tab switch, so old rows from
                // the previous category or from later pages are dropped first.
                newsListData.clear();
                newsListData.addAll(dataBeanList);
                newsListAdapter.notifyDataSetChanged();
                listCommunityList.refreshComplete();
            }

        }

        @Override
        public void fail(ApiException e) {
            // On failure the dialog closes, both spinners end, a page raised by load-more goes back
            // so the next load-more asks it again, and the error is logged and shown; the list is
            // left as it was.
            loadingDialog.dismiss();
            listCommunityList.refreshComplete();
            listCommunityList.loadMoreComplete();
            if (page > 1) {
                page--;
            }
            LogUtils.e(e.getCode() + "------------新闻头条  请求失败-------------" + e.getDisplayMessage());
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, CommunityThematicActivity.this);
        }
    }

    /*
     * 内部类，adapter
     * */
    private class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListHolder> {

        @NonNull
        @Override
        public NewsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(CommunityThematicActivity.this).inflate(R.layout.mygroup_list_item, parent
                    , false);
            return new NewsListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final NewsListHolder holder, final int position) {
            NewsListBean.DataBean dataBean = newsListData.get(position);
            String title = dataBean.getNews_title();
            holder.texttitle.setText(title);
            holder.texttime.setText(dataBean.getCreate_time());
            // A tap opens ListNoticeActivity with num 9 and the row's H5 link, read from
            // newsListData at the moment of the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommunityThematicActivity.this, ListNoticeActivity.class);
                    intent.putExtra("num", 9);
                    intent.putExtra("url_news", newsListData.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows newsListData; a null list counts as 0.
            return newsListData == null ? 0 : newsListData.size();
        }

        /**
         * Holds the title and time views of one row so onBindViewHolder does not look them up
         * again.
         */
        class NewsListHolder extends RecyclerView.ViewHolder {
            TextView texttitle;
            TextView texttime;

            public NewsListHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }
}
