/*
 * Shows a paged list of policy entries for the user's region. initView asks the presenter for page
 * 1 with 30 entries, the category "政策法规" and the stored region code. Pull-to-refresh resets page
 * to 1, and load-more raises it by one. PoliciesData reads page when the response arrives, either
 * replacing or extending policiesList, and MyListView shows that list. Tapping a row opens
 * ListNoticeActivity with the entry's H5 URL.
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
import com.example.hegangresident.bean.PoliciesRegulationsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.PoliciesRegulationsPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class PoliciesRegulationsActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.view_toolBar)
    View viewToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.list_policies)
    XRecyclerView listPolicies;

    private PoliciesRegulationsPersenter policiesRegulationsPersenter;
    /**
     * A single shared field that each bind overwrites, so it holds the most recently bound row and
     * not any particular one.
     */
    private PoliciesRegulationsBean.DataBean policyBean;
    private int limit = 30; // 每页加载的数据条数
    /**
     * Shared by onRefresh, onLoadMore and both callbacks. It is read when a response arrives, so
     * it must still match the page that was requested.
     */
    private int page = 1;    // 页数 默认1
    private String userRegionCode;

    private List<PoliciesRegulationsBean.DataBean> policiesList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_policies_regulations;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("政策法规");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // The region code is read once here and reused by every later refresh or load-more
        // request.
        userRegionCode = SpAccessUtil.getInstance(this).getUserRegionCode();
        policiesRegulationsPersenter=new PoliciesRegulationsPersenter(new PoliciesData());
        policiesRegulationsPersenter.reqeust(limit,page,"政策法规",userRegionCode);



        LinearLayoutManager mgr = new LinearLayoutManager(PoliciesRegulationsActivity.this);
        // The activity is the listener, so pulling down calls onRefresh and scrolling to the end
        // calls onLoadMore.
        listPolicies.setLoadingListener(this);
        listPolicies.setLayoutManager(mgr);

    }

    @Override
    protected void destoryData() {

    }


    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked(View view) {
        // Only the back-arrow id is handled; a view with any other id falls through with no
        // effect.
        switch (view.getId()){
            case R.id.iv_toolBar_left:
                finish();
                break;
        }
    }


    private class PoliciesData implements DataCall<PoliciesRegulationsBean>{
        @Override
        public void success(PoliciesRegulationsBean data) {
            listPolicies.refreshComplete();
            listPolicies.loadMoreComplete();
            // Page 1 replaces policiesList and a new adapter shows its entries; a later page is appended
            // in the same adapter.
            if (page > 1) {
                policiesList.addAll(data.getData());
                listPolicies.getAdapter().notifyDataSetChanged();
            } else {
                policiesList=data.getData();
                listPolicies.setAdapter(new MyListView());
            }
            LogUtils.e(data.toString());
            LogUtils.e(policiesList.toString());
        }

        @Override
        public void fail(ApiException e) {
            // Ends both indicators and takes back a page raised by load-more, so the next one asks
            // it again.
            listPolicies.refreshComplete();
            listPolicies.loadMoreComplete();
            if (page > 1) {
                page--;
            }
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, PoliciesRegulationsActivity.this);
        }
    }



    private class MyListView extends RecyclerView.Adapter<MyListView.MyHolder> {

        @NonNull
        @Override
        public MyListView.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(PoliciesRegulationsActivity.this)
                    .inflate(R.layout.mygroup_list_item, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            // Rows are read by adapter position, so policiesList must not change without notifying
            // the adapter.
            policyBean=policiesList.get(i);
            myHolder.texttitle.setText(policyBean.getPolicy_title());
            myHolder.texttime.setText(policyBean.getCreate_time());
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra "num" = 10 and the URL under "notice_frag" are read by
                    // ListNoticeActivity. The entry is looked up again by the position captured at
                    // bind time when the row is clicked.
                    Intent intent =new Intent(PoliciesRegulationsActivity.this, ListNoticeActivity.class);
                    //传递的页面标识
                    intent.putExtra("num", 10);
                    // 传递url
                    intent.putExtra("notice_frag", policiesList.get(i).getH5url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The adapter is only created after policiesList has been assigned in success(), so policiesList
            // is set here.
            return policiesList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder{
            TextView texttitle,texttime;
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                texttitle=itemView.findViewById(R.id.text_notice_title);
                texttime=itemView.findViewById(R.id.text_notice_time);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list and attach a fresh adapter.
        page=1;
        policiesRegulationsPersenter.reqeust(limit,page,"政策法规",userRegionCode);

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. If the request fails, fail() lowers it again, so
        // for example a failed load of page 3 leaves page at 2.
        page++;
        policiesRegulationsPersenter.reqeust(limit,page,"政策法规",userRegionCode);

    }
}
