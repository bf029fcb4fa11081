/*
 * Shows a paged list of community-service entries for one of twelve categories, picked from a tab
 * strip. initView sets up the list, sends the first request for the first category and then builds
 * the tabs. Tab changes, pull-to-refresh and load-more all call the presenter with the shared
 * limit and page and the category text for the selected tab position. Results come back through
 * SqServiceData, which replaces csb_data when page is 1 and appends to it otherwise, then notifies
 * the adapter. Tapping a row opens ListNoticeActivity with that entry's H5 url.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.CommunityServiceListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.CommunityServiceListPersenter;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener so the list calls onRefresh on pull-down and onLoadMore
 * when scrolled to the end.
 */
public class CommunityServiceListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @BindView(R.id.comm_service_tab)
    TabLayout commServiceTab;
    @BindView(R.id.list_notice_list)
    XRecyclerView listNoticeList;

    /**
     * Created in initView; every request goes through it, and each result or error comes back to
     * the SqServiceData instance passed in.
     */
    private CommunityServiceListPersenter communityServiceListPersenter;
    /**
     * Array order is the tab order, and the switch and both if-chains repeat these strings by
     * index, so reordering or adding a title needs matching changes in all three places.
     */
    private String tabTitles[] = {"为老服务", "助残服务", "医疗保健", "爱心行动", "社工服务", "文化活动", "法律服务", "教育科普", "社区治安", "社团服务", "就业服务", "其他服务"};
    /**
     * Page size sent with every request; each successful page adds up to this many rows.
     */
    private int limit = 15;
    /**
     * One-based page number shared by all categories; it is reset to 1 on tab change or refresh,
     * raised by load-more and lowered on a failed load-more, and success reads it to choose append
     * or replace.
     */
    private int page = 1;
    private List<String> tabTitleList;
    /**
     * Backing list the adapter reads by position; only the success callback changes it.
     */
    private List<CommunityServiceListBean.DataBean> csb_data = new ArrayList<>();
    private CommunityListView communityListAdapter;
    /**
     * Shown once in initView and dismissed by both callbacks, so later requests run without it.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void initView() {

        // Matches the first category requested below, because no tab selection event fires for the
        // initial tab.
        tvToolBarTitle.setText("为老服务");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // 弹出弹窗
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.show();

        // Routes the list's pull and scroll-to-end gestures to onRefresh and onLoadMore.
        listNoticeList.setLoadingListener(this);
        listNoticeList.setLayoutManager(new LinearLayoutManager(this));


        communityServiceListPersenter = new CommunityServiceListPersenter(new SqServiceData());

        // First load: page 1 of the first category, before any tab exists.
        communityServiceListPersenter.reqeust(limit, page, "为老服务");

        communityListAdapter = new CommunityListView();
        listNoticeList.setAdapter(communityListAdapter);

        // The tabs are built after the first request, and their listener is attached only after
        // all tabs are added. TabLayout selects the first tab added to an empty strip, so adding
        // the listener last keeps that default selection from sending a second request.
        initTabLayout();

    }

    private void initTabLayout() {


        // Adds one tab per title in array order, so tab position i maps to tabTitles[i].
        tabTitleList = Arrays.asList(tabTitles);
        for (int i = 0; i < tabTitleList.size(); i++) {
            commServiceTab.addTab(commServiceTab.newTab().setText(tabTitleList.get(i)));
        }

        commServiceTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换分类时从第一页开始加载
                page = 1;
                // The tab position picks the category; for example, position 2 requests page 1 of
                // "医疗保健" and then sets the toolbar title to match.
                switch (tab.getPosition()) {
                    case 0:

                        // 为老服务
                        communityServiceListPersenter.reqeust(limit, page, "为老服务");

                        tvToolBarTitle.setText("为老服务");

                        break;
                    case 1:

                        // 助残服务
                        communityServiceListPersenter.reqeust(limit, page, "助残服务");

                        tvToolBarTitle.setText("助残服务");

                        break;
                    case 2:

                        // 医疗保健
                        communityServiceListPersenter.reqeust(limit, page, "医疗保健");

                        tvToolBarTitle.setText("医疗保健");

                        break;
                    case 3:

                        // 爱心行动
                        communityServiceListPersenter.reqeust(limit, page, "爱心行动");

                        tvToolBarTitle.setText("爱心行动");

                        break;
                    case 4:

                        // 社工服务
                        communityServiceListPersenter.reqeust(limit, page, "社工服务");

                        tvToolBarTitle.setText("社工服务");

                        break;
                    case 5:

                        // 文化活动
                        communityServiceListPersenter.reqeust(limit, page, "文化活动");

                        tvToolBarTitle.setText("文化活动");

                        break;
                    case 6:

                        // 法律服务
                        communityServiceListPersenter.reqeust(limit, page, "法律服务");

                        tvToolBarTitle.setText("法律服务");

                        break;
                    case 7:

                        // 教育科普
                        communityServiceListPersenter.reqeust(limit, page, "教育科普");

                        tvToolBarTitle.setText("教育科普");

                        break;
                    case 8:

                        // 社区治安
                        communityServiceListPersenter.reqeust(limit, page, "社区治安");

                        tvToolBarTitle.setText("社区治安");

                        break;
                    case 9:

                        // 社团服务
                        communityServiceListPersenter.reqeust(limit, page, "社团服务");

                        tvToolBarTitle.setText("社团服务");

                        break;
                    case 10:

                        // 就业服务
                        communityServiceListPersenter.reqeust(limit, page, "就业服务");

                        tvToolBarTitle.setText("就业服务");

                        break;

                    case 11:

                        // 其他服务
                        communityServiceListPersenter.reqeust(limit, page, "其他服务");

                        tvToolBarTitle.setText("其它服务");

                        break;

                }
            }

            // Unselect needs no action because the next onTabSelected resets page and reloads.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing; reloading the current category is
            // left to pull-to-refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Resetting page to 1 makes the success callback clear csb_data and call refreshComplete
     * instead of appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Same position-to-category mapping as the tab listener; if no tab is selected,
        // getSelectedTabPosition returns -1, no branch matches and no request is sent.
        if (commServiceTab.getSelectedTabPosition() == 0) {
            // 为老服务
            communityServiceListPersenter.reqeust(limit, page, "为老服务");

        } else if (commServiceTab.getSelectedTabPosition() == 1) {
            // 助残服务
            communityServiceListPersenter.reqeust(limit, page, "助残服务");

        } else if (commServiceTab.getSelectedTabPosition() == 2) {
            // 医疗保健
            communityServiceListPersenter.reqeust(limit, page, "医疗保健");

        } else if (commServiceTab.getSelectedTabPosition() == 3) {
            // 爱心行动
            communityServiceListPersenter.reqeust(limit, page, "爱心行动");

        } else if (commServiceTab.getSelectedTabPosition() == 4) {
            // 社工服务
            communityServiceListPersenter.reqeust(limit, page, "社工服务");

        } else if (commServiceTab.getSelectedTabPosition() == 5) {
            // 文化活动
            communityServiceListPersenter.reqeust(limit, page, "文化活动");

        } else if (commServiceTab.getSelectedTabPosition() == 6) {
            // 法律服务
            communityServiceListPersenter.reqeust(limit, page, "法律服务");

        } else if (commServiceTab.getSelectedTabPosition() == 7) {
            // 教育科普
            communityServiceListPersenter.reqeust(limit, page, "教育科普");

        } else if (commServiceTab.getSelectedTabPosition() == 8) {
            // 社区治安
            communityServiceListPersenter.reqeust(limit, page, "社区治安");

        } else if (commServiceTab.getSelectedTabPosition() == 9) {
            // 社团服务
            communityServiceListPersenter.reqeust(limit, page, "社团服务");

        } else if (commServiceTab.getSelectedTabPosition() == 10) {
            // 就业服务
            communityServiceListPersenter.reqeust(limit, page, "就业服务");

        } else if (commServiceTab.getSelectedTabPosition() == 11) {
            // 其他服务
            communityServiceListPersenter.reqeust(limit, page, "其他服务");

        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; for example, after the first page it becomes 2,
        // and a success appends those rows, while a failure lowers it back to 1.
        page++;
        if (commServiceTab.getSelectedTabPosition() == 0) {
            // 为老服务
            communityServiceListPersenter.reqeust(limit, page, "为老服务");

        } else if (commServiceTab.getSelectedTabPosition() == 1) {
            // 助残服务
            communityServiceListPersenter.reqeust(limit, page, "助残服务");

        } else if (commServiceTab.getSelectedTabPosition() == 2) {
            // 医疗保健
            communityServiceListPersenter.reqeust(limit, page, "医疗保健");

        } else if (commServiceTab.getSelectedTabPosition() == 3) {
            // 爱心行动
            communityServiceListPersenter.reqeust(limit, page, "爱心行动");

        } else if (commServiceTab.getSelectedTabPosition() == 4) {
            // 社工服务
            communityServiceListPersenter.reqeust(limit, page, "社工服务");

        } else if (commServiceTab.getSelectedTabPosition() == 5) {
            // 文化活动
            communityServiceListPersenter.reqeust(limit, page, "文化活动");

        } else if (commServiceTab.getSelectedTabPosition() == 6) {
            // 法律服务
            communityServiceListPersenter.reqeust(limit, page, "法律服务");

        } else if (commServiceTab.getSelectedTabPosition() == 7) {
            // 教育科普
            communityServiceListPersenter.reqeust(limit, page, "教育科普");

        } else if (commServiceTab.getSelectedTabPosition() == 8) {
            // 社区治安
            communityServiceListPersenter.reqeust(limit, page, "社区治安");

        } else if (commServiceTab.getSelectedTabPosition() == 9) {
            // 社团服务
            communityServiceListPersenter.reqeust(limit, page, "社团服务");

        } else if (commServiceTab.getSelectedTabPosition() == 10) {
            // 就业服务
            communityServiceListPersenter.reqeust(limit, page, "就业服务");

        } else if (commServiceTab.getSelectedTabPosition() == 11) {
            // 其他服务
            communityServiceListPersenter.reqeust(limit, page, "其他服务");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-icon click handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Nothing is released here, so the presenter and dialog stay referenced until the activity
     * itself is discarded.
     */
    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {

        // Layout resource for this screen; it holds the toolbar, tab strip and list ids bound
        // above.
        return R.layout.activity_community_service_list;
    }


    /**
     * Adapter that reads rows straight from csb_data, so the callbacks must call
     * notifyDataSetChanged after each change to that list.
     */
    private class CommunityListView extends RecyclerView.Adapter<CommunityListView.CommunityHolder> {

        @NonNull
        @Override
        public CommunityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with the parent for layout params but does not attach, because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(CommunityServiceListActivity.this).inflate(R.layout.mygroup_list_item, viewGroup, false);
            return new CommunityHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommunityHolder communityHolder, final int i) {

            // The position indexes csb_data directly; each row shows the entry's title and
            // creation time.
            CommunityServiceListBean.DataBean dataBean = csb_data.get(i);
            communityHolder.texttitle.setText(dataBean.getShequfuwu_title());
            communityHolder.texttime.setText(dataBean.getCreate_time());
            // A new listener is set on each bind, so a recycled row always opens the entry it now
            // shows.
            communityHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(CommunityServiceListActivity.this, ListNoticeActivity.class);
                    // Passes a fixed "num" of 8 and the entry's H5 url under "url_community" for
                    // ListNoticeActivity to read.
                    intent.putExtra("num",8);
                    intent.putExtra("url_community",csb_data.get(i).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {

            // Reports 0 rows when the list is null, otherwise its current size.
            return csb_data == null ? 0 : csb_data.size();

        }

        /**
         * Caches the title and time views once per row, so binding avoids repeated lookups.
         */
        class CommunityHolder extends RecyclerView.ViewHolder {
            TextView texttitle;
            TextView texttime;

            public CommunityHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }


    /**
     * Receives every presenter response; success decides between refresh and load-more by the page
     * value that was used for the request.
     */
    private class SqServiceData implements DataCall<CommunityServiceListBean> {
        @Override
        public void success(CommunityServiceListBean data) {
            // Dismissed on every response; after the first one this is a repeat call on the
            // already hidden dialog.
            loadingDialog.dismiss();
            List<CommunityServiceListBean.DataBean> result = data.getData();
            // Page above 1 means load-more: page 2 appends its rows after page 1's. Page 1 means
            // first load, tab change or refresh: the old category's rows are cleared and replaced.
            if (page > 1) {
                csb_data.addAll(result);
                communityListAdapter.notifyDataSetChanged();
                // Ends the list's footer loading state so another load-more can fire.
                listNoticeList.loadMoreComplete();
            } else {
                csb_data.clear();
                csb_data.addAll(result);
                communityListAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh header animation.
                listNoticeList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            // Ends both spinners, takes back a page raised by load-more and shows a short toast.
            listNoticeList.refreshComplete();
            listNoticeList.loadMoreComplete();
            // Page never drops below 1, so a failed first-page request leaves page at 1.
            if (page > 1) {
                page--;
            }
            // Shows a short toast in the middle of the screen for any request failure.
            StringUtils.midToast("网络开小差",Toast.LENGTH_SHORT,CommunityServiceListActivity.this);
        }
    }
    /**
     * The left toolbar icon closes this screen; the binding calls this method through a debouncing
     * click listener.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
