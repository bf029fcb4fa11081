/*
 * Shows the notice list for the user's stored region. initView reads the region code from
 * SpAccessUtil, creates a presenter with the inner Notice callback and sends the first request.
 * Every result comes back to Notice, which ends the pull-to-refresh and load-more indicators. On
 * success it also replaces the notices list and installs a new MyListView adapter that reads from
 * that list. Tapping a row opens ListNoticeActivity with that row's H5 URL, pull-to-refresh and
 * load-more both repeat the same region request, and onDestroyView releases the view bindings and
 * the presenter.
 */
package com.example.hegangresident.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.NoticeListBean;
import com.example.hegangresident.core.BaseFragment;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.NoticeListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.activity.ListNoticeActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Registers itself as the XRecyclerView loading listener in initView, so the list calls onRefresh
 * and onLoadMore on this fragment.
 */
public class NoticeAnnouncementFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.view_toolBar)
    View viewToolBar;
    @BindView(R.id.ly_toolBar)
    RelativeLayout lyToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.list_notice)
    XRecyclerView listNotice;
    Unbinder unbinder;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Only Notice.success assigns this list, and the adapter and click handlers read it, so it
     * stays null until the first successful response.
     */
    private List<NoticeListBean.DataBean> notices;
    private String userRegionCode;
    private NoticeListPersenter noticeListPersenter;
    /**
     * Every onBindViewHolder call overwrites this with the row being bound, so it holds whichever
     * item was bound last rather than a selection.
     */
    private NoticeListBean.DataBean notice;

    @Override
    protected void initView() {
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarTitle.setText("通知公告");
        ivToolBarRight.setVisibility(View.GONE);
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // The region code is read only once here and is reused by every later refresh and
        // load-more request.
        userRegionCode = SpAccessUtil.getInstance(getActivity()).getUserRegionCode();

        noticeListPersenter = new NoticeListPersenter(new Notice());
        // The first load is sent before the layout manager and listener are set, and the list
        // shows nothing until success sets an adapter.
        noticeListPersenter.reqeust(userRegionCode);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        listNotice.setLoadingListener(NoticeAnnouncementFragment.this);
        listNotice.setLayoutManager(mLinearLayoutManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind constructs NoticeAnnouncementFragment_ViewBinding for this fragment,
        // which fills the @BindView fields from rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_announcement;
    }


    private class Notice implements DataCall<NoticeListBean> {
        @Override
        public void success(NoticeListBean data) {
            // Both indicators are ended because this one callback serves the first load,
            // pull-to-refresh and load-more alike.
            listNotice.refreshComplete();
            listNotice.loadMoreComplete();
            notices = data.getData();
            // Each response gets a new adapter instead of a notify on the old one, so the whole
            // list is rebuilt from the replaced notices.
            listNotice.setAdapter(new MyListView());
            LogUtils.e(data.toString());
            LogUtils.e(notices.toString());

        }

        @Override
        public void fail(ApiException e) {
            listNotice.refreshComplete();
            listNotice.loadMoreComplete();
            // Any list already shown stays in place, and the failure adds only a short
            // network-error toast.
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, getActivity());
        }
    }

    private class MyListView extends RecyclerView.Adapter<MyListView.MyHolder> {
        @NonNull
        @Override
        public MyListView.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mygroup_list_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyListView.MyHolder holder, final int position) {

            notice = notices.get(position);
            holder.texttitle.setText(notice.getNotice_title());
            holder.texttime.setText(notice.getCreate_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ListNoticeActivity.class);
                    intent.putExtra("num",1);
                    // The list is read at click time with the captured position. If a later
                    // response has replaced notices, the URL therefore comes from the new list at
                    // that index.
                    intent.putExtra("notice_frag",notices.get(position).getH5url());
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            return notices.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView texttitle;
            private TextView texttime;
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                texttitle = itemView.findViewById(R.id.text_notice_title);
                texttime=itemView.findViewById(R.id.text_notice_time);
            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws. The presenter is made again with the
        // view, so a late result is dropped.
        unbinder.unbind();
        noticeListPersenter.unBind();
    }

    @Override
    public void onRefresh() {
        noticeListPersenter.reqeust(userRegionCode);
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh, with no page or offset, so its result
        // replaces the list instead of extending it.
        noticeListPersenter.reqeust(userRegionCode);
    }
}
