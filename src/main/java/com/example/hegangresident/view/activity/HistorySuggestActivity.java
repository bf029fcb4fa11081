/*
 * Shows the signed-in user's past suggestions as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped row. initView builds an api_token from today's date and
 * the stored user secret, creates a HistorySuggestPersenter that reports to a HistorySugData
 * callback, and requests page 1. onRefresh and onLoadMore reuse that presenter with a changed page
 * number. The callback fills hisSugList, which HisSugAdapter reads directly, so the list and the
 * page field are state shared by the request, the callback and the adapter. getSuggestList must
 * run before onRefresh or onLoadMore, because those use the presenter it creates.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.HistorySuggestBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HistorySuggestPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 历史建议
 */
public class HistorySuggestActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ll_add_suggestion)
    LinearLayout llAddSuggestion;
    @BindView(R.id.list_history_suggest)
    XRecyclerView listHistorySuggest;

    private String api_token;
    private HistorySuggestPersenter historySuggestPersenter;
    private SpAccessUtil spAccessUtil;

    /**
     * Backing list that HisSugAdapter reads; HistorySugData replaces its contents for page 1 and
     * appends to it for later pages.
     */
    private List<HistorySuggestBean.DataBean> hisSugList = new ArrayList<>();
    private HisSugAdapter hisSugAdapter;

    /**
     * Page size and the 1-based page number sent with every request. page holds the page most
     * recently asked for, and HistorySugData uses it to choose between replacing and appending.
     */
    private int limit = 10;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        //页面标题
        tvToolBarTitle.setText("建议意见");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        //设置Recyclerview布局与加载监听
        listHistorySuggest.setLayoutManager(new LinearLayoutManager(this));
        listHistorySuggest.setLoadingListener(this);

        // Must be set before getSuggestList, which reads the stored token and secret from it.
        spAccessUtil = SpAccessUtil.getInstance(this);
        //获取历史建议列表信息
        getSuggestList(page);
    }

    //获取历史建议列表信息
    private void getSuggestList( int pagenum) {
        String user_token = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String todayDate = StringUtils.getTodayDate();
        try {
            //用户简单验证
            api_token = MD5Utils.toMD5("Adviceget_list" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtils.e("建议意见  =====   ");

        // Each call replaces the presenter that onRefresh and onLoadMore use, with HistorySugData
        // as its result callback.
        historySuggestPersenter = new HistorySuggestPersenter(user_token, api_token, new HistorySugData());
        historySuggestPersenter.reqeust(limit, pagenum);

        //设置Recyclerview适配器
        hisSugAdapter = new HisSugAdapter();
        listHistorySuggest.setAdapter(hisSugAdapter);

    }

    @Override
    protected void onRestart() {
        // Reloads the list from page 1 when the user comes back to this screen, for example from
        // SuggestionActivity after adding a suggestion.
        super.onRestart();
        //获取历史建议列表信息
        page = 1;
        getSuggestList(page);
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_suggest;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes HistorySugData clear the list and refill it rather than
        // append.
        page = 1;
        historySuggestPersenter.reqeust(limit, page);
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request lets the callback see page > 1 and append. If the request
        // fails, fail steps page back, so the next load-more asks for the same page again; for
        // example, after page 2 has loaded, a failed load-more goes from 3 back to 2.
        page = page + 1;
        historySuggestPersenter.reqeust(limit, page);
    }

    @OnClick({R.id.iv_toolBar_left, R.id.ll_add_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.ll_add_suggestion:
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
        }
    }

    //获取历史建议列表信息
    private class HistorySugData implements DataCall<HistorySuggestBean> {
        @Override
        public void success(HistorySuggestBean historySuggestBean) {
            // Append or replace is decided by the current page field, not by the response. Page 1
            // clears the list, refills it and ends the refresh spinner; any later page appends and
            // ends the load-more footer.
            List<HistorySuggestBean.DataBean> dataBeans = historySuggestBean.getData();
            if (page > 1) {
                hisSugList.addAll(dataBeans);
                hisSugAdapter.notifyDataSetChanged();
                listHistorySuggest.loadMoreComplete();
            } else {
                hisSugList.clear();
                hisSugList.addAll(dataBeans);
                hisSugAdapter.notifyDataSetChanged();
                listHistorySuggest.refreshComplete();
            }

        }

        @Override
        public void fail(ApiException e) {
            // Both indicators are stopped because the failed call may have been either a refresh
            // or a load-more.
            listHistorySuggest.refreshComplete();
            listHistorySuggest.loadMoreComplete();
            // Undoes the increment made by onLoadMore, so page never drops below 1.
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, HistorySuggestActivity.this);
        }
    }

    private class HisSugAdapter extends RecyclerView.Adapter<HisSugAdapter.HisSugHolder> {

        @NonNull
        @Override
        public HisSugHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(HistorySuggestActivity.this).inflate(R.layout.item_history_suggest, parent, false);
            return new HisSugHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HisSugHolder holder, final int position) {
            HistorySuggestBean.DataBean dataBean = hisSugList.get(position);
            holder.tvHissugTitle.setText(dataBean.getAdvice_title());
            // Status 1 shows the unanswered label; any other value shows the answered label.
            if (dataBean.getStatus() == 1) {
                holder.tvHissugStatus.setText("未回复");
            } else {
                holder.tvHissugStatus.setText("已回复");
            }
            holder.tvHissugTime.setText(dataBean.getUpdate_time());
            holder.tvHissugContext.setText(dataBean.getAdvice_content());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到历史详情界面
                    Intent intent = new Intent(HistorySuggestActivity.this, HistorySuggestDetailsActivity.class);
                    // The row's id is passed under the key advice_id, which
                    // HistorySuggestDetailsActivity reads back as an int.
                    intent.putExtra("advice_id", hisSugList.get(position).getAdvice_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return hisSugList == null ? 0 : hisSugList.size();
        }

        class HisSugHolder extends RecyclerView.ViewHolder {

            TextView tvHissugTitle;
            TextView tvHissugStatus;
            TextView tvHissugTime;
            TextView tvHissugContext;

            /**
             * Looks up the four text views once per holder, so binding a row only sets text.
             */
            public HisSugHolder(@NonNull View itemView) {
                super(itemView);
                tvHissugTitle = itemView.findViewById(R.id.tv_hissug_title);
                tvHissugStatus = itemView.findViewById(R.id.tv_hissug_status);
                tvHissugTime = itemView.findViewById(R.id.tv_hissug_time);
                tvHissugContext = itemView.findViewById(R.id.tv_hissug_context);
            }
        }
    }


}
