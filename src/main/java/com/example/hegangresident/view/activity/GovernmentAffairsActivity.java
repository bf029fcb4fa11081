/*
 * Shows paged lists of community-service items under six tabs that share three presenters. Tabs 0,
 * 3 and 4 load news, tab 1 loads community overview entries, and tabs 2 and 5 load government
 * entries. The "num" extra picks the starting tab, title and adapter and sends the first request.
 * After that, the tab listener, pull-to-refresh and load-more each call the presenter for the
 * selected tab position, and each presenter answers through its own DataCall callback. A callback
 * fills one of three lists that its adapter reads. One page counter is shared by every tab, and
 * the callbacks read it to decide whether to append or replace.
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
import com.example.hegangresident.bean.GovernmentListBean;
import com.example.hegangresident.bean.NewsListBean;
import com.example.hegangresident.bean.SheqListBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.GovernmentListPersenter;
import com.example.hegangresident.presenter.NewsListPersenter;
import com.example.hegangresident.presenter.SheqListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own XRecyclerView loading listener, so pulling down reaches onRefresh and
 * scrolling to the end reaches onLoadMore.
 */
public class GovernmentAffairsActivity extends BaseActivity
        implements XRecyclerView.LoadingListener {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.government_tab)
    TabLayout governmentTab;
    @BindView(R.id.list_government_list)
    XRecyclerView listGovernmentList;

    /**
     * Tab texts in tab-position order; initTabLayout adds the same texts as literals in this
     * order.
     */
    private String[] tabTitles = new String[]{"新闻发布", "社区概况", "政务公开", "专题报道", "社区动态", "政策解读"};
    private List<String> ga_title_tab;
    private LoadingDialog loadingDialog;
    private NewsListPersenter newsListPersenter;
    private NewsListAdapter newsListAdapter;
    //存放新闻列表数据
    private List<NewsListBean.DataBean> newsListData = new ArrayList<>();
    //存放社区概况列表数据
    private List<SheqListBean.DataBean> shequData = new ArrayList<>();
    //存放政务公开列表数据
    private List<GovernmentListBean.DataBean> governmentData = new ArrayList<>();
    private SheqListPersenter sheqListPersenter;
    /**
     * Launch choice from the intent: 0, 1 and 11 select a starting tab, and it is -1 when the
     * extra is absent.
     */
    private int num;
    private ShequListAdpter shequListAdpter;
    private GovernmentAdapter governmentAdapter;
    private GovernmentListPersenter governmentListPersenter;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    /**
     * One-based page index shared by all tabs and all three callbacks; refresh and tab changes
     * reset it, load-more raises it, and a failed load-more lowers it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_government_affairs;
    }

    @Override
    protected void initView() {
        num = getIntent().getIntExtra("num", -1);

        toolBar.setBackgroundResource(R.color.color_097cd7);
        listGovernmentList.setLayoutManager(new LinearLayoutManager(this));
        listGovernmentList.setLoadingListener(this);
        // The three presenters are built once and reused for every tab, each reporting to its own
        // inner callback.
        newsListPersenter = new NewsListPersenter(new NewsList());
        sheqListPersenter = new SheqListPersenter(new ShequList());
        governmentListPersenter = new GovernmentListPersenter(new GovernmentData());
        // initTabLayout adds the tabs before it registers the selection listener, so the
        // preselected tab fires no onTabSelected and the branch below must make the first request
        // and set the adapter itself.
        initTabLayout();
        loadingDialog = LoadingDialog.getInstance(this);
        // num 0 starts on the news tab, 1 on the government tab and 11 on the community tab,
        // matching the tab initTabLayout creates selected; any other value adds no tab and sends
        // no request.
        if (num == 0){
            tvToolBarTitle.setText("新闻中心");
            newsListPersenter.reqeust(limit,page,"新闻发布");
            newsListAdapter = new NewsListAdapter();
            listGovernmentList.setAdapter(newsListAdapter);
        }else if (num == 1){
            tvToolBarTitle.setText("政务公开");
            governmentListPersenter.reqeust(limit,page,"政务公开");
            governmentAdapter = new GovernmentAdapter();
            listGovernmentList.setAdapter(governmentAdapter);
        }else if (num == 11){
            tvToolBarTitle.setText("社区概况");
            sheqListPersenter.reqeust(limit,page);
            shequListAdpter = new ShequListAdpter();
            listGovernmentList.setAdapter(shequListAdpter);
        }
        // Whichever callback answers dismisses this, on success or on failure.
        loadingDialog.show();
    }

    @Override
    protected void destoryData() {

    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the callback clears its list and replaces it instead of appending.
        page=1;
        // Same position-to-request mapping as onTabSelected: 0, 3 and 4 go to the news presenter
        // with their category, 1 to the community presenter with no category, and 2 and 5 to the
        // government presenter.
        if (governmentTab.getSelectedTabPosition() == 0){
            newsListPersenter.reqeust(limit,page,"新闻发布");
        }else if (governmentTab.getSelectedTabPosition() == 1){
            sheqListPersenter.reqeust(limit,page);
        }else if (governmentTab.getSelectedTabPosition() == 2){
            governmentListPersenter.reqeust(limit,page,"政务公开");
        }else if (governmentTab.getSelectedTabPosition() == 3){
            newsListPersenter.reqeust(limit,page,"专题报道");
        }else if (governmentTab.getSelectedTabPosition() == 4){
            newsListPersenter.reqeust(limit,page,"社区动态");
        }else if (governmentTab.getSelectedTabPosition() == 5){
            governmentListPersenter.reqeust(limit,page,"政策解读");
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callback sees page > 1 and appends; if it fails the
        // callback lowers it again, e.g. page 2 fails, page returns to 1, and the next load-more
        // asks for page 2 again.
        page++;
        if (governmentTab.getSelectedTabPosition() == 0){
            newsListPersenter.reqeust(limit,page,"新闻发布");
        }else if (governmentTab.getSelectedTabPosition() == 1){
            sheqListPersenter.reqeust(limit,page);
        }else if (governmentTab.getSelectedTabPosition() == 2){
            governmentListPersenter.reqeust(limit,page,"政务公开");
        }else if (governmentTab.getSelectedTabPosition() == 3){
            newsListPersenter.reqeust(limit,page,"专题报道");
        }else if (governmentTab.getSelectedTabPosition() == 4){
            newsListPersenter.reqeust(limit,page,"社区动态");
        }else if (governmentTab.getSelectedTabPosition() == 5){
            governmentListPersenter.reqeust(limit,page,"政策解读");
        }
    }

    //新闻列表数据的回调
    private class NewsList implements DataCall<NewsListBean> {

        @Override
        public void success(NewsListBean data) {
            loadingDialog.dismiss();
            List<NewsListBean.DataBean> dataBeans = data.getData();
            if (page > 1) {
                newsListData.addAll(dataBeans);
                newsListAdapter.notifyDataSetChanged();
                listGovernmentList.loadMoreComplete();
            } else {
                //清空数据（添加刷新数据来达到）
                newsListData.clear();
                newsListData.addAll(dataBeans);
                newsListAdapter.notifyDataSetChanged();
                listGovernmentList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            listGovernmentList.refreshComplete();
            listGovernmentList.loadMoreComplete();
            // Undoes the increment made by onLoadMore so a retry asks for the same page; the check
            // keeps page from going below 1.
            if (page > 1) {
                page--;
            }
            // Of the three callbacks, only this one logs the error code and message before the
            // toast.
            LogUtils.e(e.getCode() + "------------GovernmentAffairsActivity 新闻发布 请求失败-------------" + e.getDisplayMessage());
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, GovernmentAffairsActivity.this);
        }
    }

    //初始化tab标签
    private void initTabLayout() {
        ga_title_tab = Arrays.asList(tabTitles);
        // Each branch adds the same six tabs and differs only in which tab is created selected;
        // onRefresh, onLoadMore and the listener switch on positions 0 to 5.
        if (num == 0){
            governmentTab.addTab(governmentTab.newTab().setText("新闻发布"), true);
            governmentTab.addTab(governmentTab.newTab().setText("社区概况"), false);
            governmentTab.addTab(governmentTab.newTab().setText("政务公开"), false);
            governmentTab.addTab(governmentTab.newTab().setText("专题报道"), false);
            governmentTab.addTab(governmentTab.newTab().setText("社区动态"), false);
            governmentTab.addTab(governmentTab.newTab().setText("政策解读"), false);
        }else if (num == 1){
            governmentTab.addTab(governmentTab.newTab().setText("新闻发布"), false);
            governmentTab.addTab(governmentTab.newTab().setText("社区概况"), false);
            governmentTab.addTab(governmentTab.newTab().setText("政务公开"), true);
            governmentTab.addTab(governmentTab.newTab().setText("专题报道"), false);
            governmentTab.addTab(governmentTab.newTab().setText("社区动态"), false);
            governmentTab.addTab(governmentTab.newTab().setText("政策解读"), false);
        }else if (num == 11){
            governmentTab.addTab(governmentTab.newTab().setText("新闻发布"), false);
            governmentTab.addTab(governmentTab.newTab().setText("社区概况"), true);
            governmentTab.addTab(governmentTab.newTab().setText("政务公开"), false);
            governmentTab.addTab(governmentTab.newTab().setText("专题报道"), false);
            governmentTab.addTab(governmentTab.newTab().setText("社区动态"), false);
            governmentTab.addTab(governmentTab.newTab().setText("政策解读"), false);
        }

        // Registered only after the tabs exist, so it reacts to later selections and not to the
        // initial one.
        governmentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change starts from page 1 so its first answer replaces whatever the shared
                // list held.
                page = 1;
                switch (tab.getPosition()) {
                    case 0:
                        newsListPersenter.reqeust(limit,page,"新闻发布");
                        tvToolBarTitle.setText("新闻中心");
                        // A new adapter is set on each selection, but it reads the same list
                        // field, so rows from an earlier tab of the same kind stay visible until
                        // the new answer clears them.
                        newsListAdapter = new NewsListAdapter();
                        listGovernmentList.setAdapter(newsListAdapter);

                        break;
                    case 1:
                        sheqListPersenter.reqeust(limit,page);
                        tvToolBarTitle.setText("社区概况");
                        shequListAdpter = new ShequListAdpter();
                        listGovernmentList.setAdapter(shequListAdpter);
                        break;
                    case 2:
                        governmentListPersenter.reqeust(limit,page,"政务公开");
                        tvToolBarTitle.setText("政务公开");
                        governmentAdapter = new GovernmentAdapter();
                        listGovernmentList.setAdapter(governmentAdapter);
                        break;
                    case 3:
                        newsListPersenter.reqeust(limit,page,"专题报道");
                        tvToolBarTitle.setText("专题报道");
                        newsListAdapter = new NewsListAdapter();
                        listGovernmentList.setAdapter(newsListAdapter);
                        break;
                    case 4:
                        newsListPersenter.reqeust(limit,page,"社区动态");
                        tvToolBarTitle.setText("社区动态");
                        newsListAdapter = new NewsListAdapter();
                        listGovernmentList.setAdapter(newsListAdapter);
                        break;
                    case 5:
                        governmentListPersenter.reqeust(limit,page,"政策解读");
                        tvToolBarTitle.setText("政策解读");
                        governmentAdapter = new GovernmentAdapter();
                        listGovernmentList.setAdapter(governmentAdapter);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected sends no request; only a refresh reloads
            // it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Bound in the generated binding class, which wraps this in a debouncing click listener.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        //关闭
        finish();
    }

    //新闻列表适配器
    private class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListHolder> {

        @NonNull
        @Override
        public NewsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All three adapters inflate the same row layout and bind a title and a time into its
            // two text views.
            View v = LayoutInflater.from(GovernmentAffairsActivity.this)
                    .inflate(R.layout.mygroup_list_item, parent, false);
            return new NewsListHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsListHolder holder, final int position) {
            NewsListBean.DataBean dataBean = newsListData.get(position);
            holder.texttitle.setText(dataBean.getNews_title());
            holder.texttime.setText(dataBean.getCreate_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到一个h5界面
                    Intent intent = new Intent(GovernmentAffairsActivity.this, ListNoticeActivity.class);
                    // Each adapter opens ListNoticeActivity with its own num (3 here, 7 for
                    // community, 6 for government) and its own extra key carrying the item's
                    // h5url.
                    intent.putExtra("num", 3);
                    intent.putExtra("url_news", newsListData.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return newsListData == null ? 0 : newsListData.size();
        }

        /**
         * Keeps the two text views so each bind skips searching the row again.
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

    //社区概况列表数据的回调
    private class ShequList implements DataCall<SheqListBean> {

        @Override
        public void success(SheqListBean data) {
            loadingDialog.dismiss();
            List<SheqListBean.DataBean> dataBeans = data.getData();
            if (page > 1) {
                shequData.addAll(dataBeans);
                shequListAdpter.notifyDataSetChanged();
                listGovernmentList.loadMoreComplete();
            } else {
                shequData.clear();
                shequData.addAll(dataBeans);
                shequListAdpter.notifyDataSetChanged();
                listGovernmentList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            // Ends both spinners, takes back a page raised by load-more and shows a toast, as the
            // other two callbacks do.
            loadingDialog.dismiss();
            listGovernmentList.refreshComplete();
            listGovernmentList.loadMoreComplete();
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, GovernmentAffairsActivity.this);
        }
    }

    //社区概况列表适配器
    private class ShequListAdpter extends RecyclerView.Adapter<ShequListAdpter.ShequListHolder> {

        @NonNull
        @Override
        public ShequListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(GovernmentAffairsActivity.this)
                    .inflate(R.layout.mygroup_list_item, parent, false);
            return new ShequListHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ShequListHolder holder, final int position) {
            SheqListBean.DataBean dataBean = shequData.get(position);
            // The row title comes from the region name instead of a headline field.
            holder.texttitle.setText(dataBean.getRegion_name());
            holder.texttime.setText(dataBean.getCreate_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到一个h5界面
                    Intent intent = new Intent(GovernmentAffairsActivity.this, ListNoticeActivity.class);
                    intent.putExtra("num", 7);
                    intent.putExtra("url_govaff", shequData.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shequData == null ? 0 : shequData.size();
        }

        class ShequListHolder extends RecyclerView.ViewHolder {
            TextView texttitle;
            TextView texttime;

            public ShequListHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }

    //政务公开列表数据的回调
    private class GovernmentData implements DataCall<GovernmentListBean> {

        @Override
        public void success(GovernmentListBean data) {
            loadingDialog.dismiss();
            List<GovernmentListBean.DataBean> dataBeans = data.getData();
            if (page > 1) {
                governmentData.addAll(dataBeans);
                governmentAdapter.notifyDataSetChanged();
                listGovernmentList.loadMoreComplete();
            } else {
                governmentData.clear();
                governmentData.addAll(dataBeans);
                governmentAdapter.notifyDataSetChanged();
                listGovernmentList.refreshComplete();
            }
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            listGovernmentList.refreshComplete();
            listGovernmentList.loadMoreComplete();
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, GovernmentAffairsActivity.this);
        }
    }

    //政务公开适配器
    private class GovernmentAdapter extends RecyclerView.Adapter<GovernmentAdapter.GovernmentHolder> {

        @NonNull
        @Override
        public GovernmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(GovernmentAffairsActivity.this)
                    .inflate(R.layout.mygroup_list_item, parent, false);
            return new GovernmentHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull GovernmentHolder holder, final int position) {
            GovernmentListBean.DataBean dataBean = governmentData.get(position);
            // The row title comes from the policy title field.
            holder.texttitle.setText(dataBean.getPolicy_title());
            holder.texttime.setText(dataBean.getCreate_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到一个h5界面
                    Intent intent = new Intent(GovernmentAffairsActivity.this, ListNoticeActivity.class);
                    intent.putExtra("num", 6);
                    intent.putExtra("url_government", governmentData.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return governmentData == null ? 0 : governmentData.size();
        }

        class GovernmentHolder extends RecyclerView.ViewHolder {

            TextView texttitle;
            TextView texttime;

            public GovernmentHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }
}
