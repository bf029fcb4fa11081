/*
 * Lists volunteers for three fixed categories in one paged list. initView builds the list and the
 * tabs, then asks VolunteerProjectPersenter for page 1 of the first category. Tab changes,
 * pull-to-refresh and load-more all set the shared page counter and then call reqeust(limit, page,
 * category). The VolunteerList callback reads that same counter when the answer arrives, to decide
 * whether to replace the list or append to it. So page must be set before each request, and only
 * one answer should be expected at a time.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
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
import com.example.hegangresident.bean.VolunteerProjectBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.VolunteerProjectPersenter;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者: one tab per volunteer category over one list, paged; the tab's text is the category
 * sent. A row opens the volunteer in VolunteerProjectDetailsActivity.
 */
public class VolunteerProjectActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tab_volunteer_list)
    TabLayout tabVolunteerList;
    @BindView(R.id.list_volunteer_list)
    XRecyclerView listVolunteerList;

    /**
     * A tab's position is the index into this array, and the chosen string is the category sent to
     * the server.
     */
    private String[] tabTitles = {"助老助残", "环境保护", "文明劝导"};
    /**
     * Page size sent with every request. Page 3, for example, asks for rows 31 to 45.
     */
    private int limit = 15;
    /**
     * Shared between the request triggers and success. A value of 1 means replace the list, and
     * anything above 1 means append.
     */
    private int page = 1;
    private List<VolunteerProjectBean.DataBean> volunteerData = new ArrayList<>();
    private VolunteerListAdapter volunteerListAdapter;
    private VolunteerProjectPersenter volunteerProjectPersenter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_project;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("志愿者");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        loadingDialog = LoadingDialog.getInstance(this);
        listVolunteerList.setLayoutManager(new LinearLayoutManager(this));
        listVolunteerList.setLoadingListener(this);
        volunteerListAdapter = new VolunteerListAdapter();
        listVolunteerList.setAdapter(volunteerListAdapter);
        // Every answer from this presenter comes back through VolunteerList below.
        volunteerProjectPersenter = new VolunteerProjectPersenter(new VolunteerList());

        // The tabs are added before the listener is registered. Adding the first tab selects it,
        // but no listener exists yet, so that selection sends no request; the explicit call
        // further down loads it.
        for (String title : tabTitles) {
            tabVolunteerList.addTab(tabVolunteerList.newTab().setText(title));
        }
        tabVolunteerList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting to 1 makes success clear the old category's rows instead of appending
                // the new category after them.
                page = 1;
                volunteerProjectPersenter.reqeust(limit, page, tabTitles[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first load is the only place the dialog is shown. Each answer dismisses it anyway,
        // which does nothing when it is not showing.
        volunteerProjectPersenter.reqeust(limit, page, tabTitles[0]);
        loadingDialog.show();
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
        page = 1;
        volunteerProjectPersenter.reqeust(limit, page, tabTitles[tabVolunteerList.getSelectedTabPosition()]);
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so success sees page > 1 and appends the rows.
        page++;
        volunteerProjectPersenter.reqeust(limit, page, tabTitles[tabVolunteerList.getSelectedTabPosition()]);
    }

    private class VolunteerList implements DataCall<VolunteerProjectBean> {
        @Override
        public void success(VolunteerProjectBean data) {
            loadingDialog.dismiss();
            // Page 1 replaces the list and ends the refresh; a later page is appended.
            if (page > 1) {
                volunteerData.addAll(data.getData());
                listVolunteerList.loadMoreComplete();
            } else {
                volunteerData.clear();
                volunteerData.addAll(data.getData());
                listVolunteerList.refreshComplete();
            }
            volunteerListAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ApiException e) {
            loadingDialog.dismiss();
            // The callback cannot tell whether a refresh or a load-more failed, so it ends both
            // spinners.
            listVolunteerList.refreshComplete();
            listVolunteerList.loadMoreComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, VolunteerProjectActivity.this);
        }
    }

    private class VolunteerListAdapter extends RecyclerView.Adapter<VolunteerListAdapter.VolunteerHolder> {

        @NonNull
        @Override
        public VolunteerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the mygroup_list_item row, whose two text views are looked up in
            // VolunteerHolder.
            View view = LayoutInflater.from(VolunteerProjectActivity.this).inflate(R.layout.mygroup_list_item, parent, false);
            return new VolunteerHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VolunteerHolder holder, final int position) {
            VolunteerProjectBean.DataBean dataBean = volunteerData.get(position);
            // One line made of name, sex and service, each separated by two spaces.
            holder.texttitle.setText(dataBean.getUsername() + "  " + dataBean.getSex() + "  " + dataBean.getService());
            holder.texttime.setText(dataBean.getJoin_time());
            // A new listener is set on each bind. The position captured here is read back from
            // volunteerData only when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VolunteerProjectActivity.this, VolunteerProjectDetailsActivity.class);
                    // The details screen gets the volunteer under the extra key "volunteer_id".
                    intent.putExtra("volunteer_id", volunteerData.get(position).getVolunteer_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return volunteerData.size();
        }

        class VolunteerHolder extends RecyclerView.ViewHolder {
            TextView texttitle;
            TextView texttime;

            public VolunteerHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime = itemView.findViewById(R.id.text_notice_time);
            }
        }
    }
}
