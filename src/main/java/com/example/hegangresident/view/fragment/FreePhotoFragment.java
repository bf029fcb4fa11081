/*
 * Shows a paged list of reported incidents from the server, with a header row, one row per item
 * and a footer row. initView sets up the toolbar and the XRecyclerView, and requests page 1 when a
 * user id is stored; onStart requests page 1 again on each start. Pull-to-refresh sets page to 1
 * and load-more raises it. IncidentResult reads the shared page field to decide whether the
 * response replaces or extends freePhotoData. A tap on a row opens its details by event_id, and
 * the add button opens the report screen, or the login screen when nobody is logged in.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.IncidentBean;
import com.example.hegangresident.core.BaseFragment;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.IncidentListPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.PhotoRecycleAdapter;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.activity.AddInvitation;
import com.example.hegangresident.view.activity.LoginActivity;
import com.example.hegangresident.view.activity.ParticulActivity;
import com.example.hegangresident.view.custom.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 随手拍
 */
public class FreePhotoFragment extends BaseFragment implements XRecyclerView.LoadingListener  {

    @BindView(R.id.xrecycle)
    XRecyclerView mXrecycle;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Request signature passed to the presenter, recomputed by each getFreePhotoList call; if MD5
     * is unavailable the catch leaves the previous value in place, which is null before the first
     * success.
     */
    private String toMD5;
    private SpAccessUtil spAccessUtil;
    /**
     * One list shared by the adapter and the result callback; adapter positions are this list's
     * indexes plus one for the header row.
     */
    private List<IncidentBean.DataBean> freePhotoData = new ArrayList<>();
    private String userToken;
    private FreePhotoAdapter freePhotoAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Replaced on every getFreePhotoList call; onRefresh and onLoadMore reuse the current one, so
     * they need getFreePhotoList to have run at least once or this field is still null.
     */
    private IncidentListPersenter incidentListPersenter;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * 1-based number of the page last requested; IncidentResult reads it when the response
     * arrives, and fail lowers it again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_photo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks page 1 again, so the response replaces the list however far it was paged.
        loadingDialog.show();
        page = 1;
        getFreePhotoList(page);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate =super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initView() {

        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarTitle.setText("随手拍");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        PhotoRecycleAdapter photoAdapter = new PhotoRecycleAdapter();
        //recycle布局样式
        mXrecycle.setLayoutManager( new LinearLayoutManager(getContext()));
        mXrecycle.setPullRefreshEnabled(true);
        mXrecycle.setLoadingMoreEnabled(true);
        mXrecycle.setLoadingListener(FreePhotoFragment.this);
        loadingDialog = LoadingDialog.getInstance(getActivity());
        spAccessUtil = SpAccessUtil.getInstance(getContext());
        // A user id of 0 means no login. The list is only requested when logged in; the adapter
        // is attached either way, so onStart can fill it once the user has logged in.
        freePhotoAdapter = new FreePhotoAdapter();
        mXrecycle.setAdapter(freePhotoAdapter);
        if (spAccessUtil.getUserId()==0){
            startActivity(new Intent(getActivity(), LoginActivity.class));

        }else {
            loadingDialog.show();
            getFreePhotoList(page);
        }
    }
    /**
     * Builds a fresh presenter from the stored token and a signature over the fixed prefix,
     * today's date and the stored user secret, then asks for the given page.
     */
    private void getFreePhotoList(int page) {
        userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String todayDate = StringUtils.getTodayDate();
        try {
            toMD5 = MD5Utils.toMD5("Eventget_list" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        incidentListPersenter = new IncidentListPersenter(userToken, toMD5, new IncidentResult());
        // Same limit and empty third argument as the refresh and load-more calls, so all three
        // differ only in page.
        incidentListPersenter.reqeust(limit, page, "");
    }
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Reuses the presenter built last, so its signature keeps the date from when
        // getFreePhotoList last ran.
        page = 1;
        incidentListPersenter.reqeust(limit, page, "");

    }

    @Override
    public void onLoadMore() {

        // Raised before the request; if the request fails, fail lowers it back.
        page++;
        incidentListPersenter.reqeust(limit, page, "");

    }
    /**
     * Receives list responses for all three kinds of request. page is read when the response
     * arrives, not when the request was sent. Example: after pages 1 and 2 the list holds 20
     * items; a refresh sets page to 1, so its response clears the list and leaves the 10 new
     * items.
     */
    private class IncidentResult implements DataCall<IncidentBean> {
        @Override
        public void success(IncidentBean data) {

            loadingDialog.dismiss();
            List<IncidentBean.DataBean> datas = data.getData();
            // Any page past the first is appended and ends the load-more spinner; page 1 replaces
            // the list and ends the refresh spinner.
            if (page > 1) {

                freePhotoData.addAll(datas);
                freePhotoAdapter.notifyDataSetChanged();
                mXrecycle.loadMoreComplete();
            }else {
                freePhotoData.clear();
                freePhotoData.addAll(datas);
                freePhotoAdapter.notifyDataSetChanged();
                mXrecycle.refreshComplete();
            }

        }

        @Override
        public void fail(ApiException error) {

            loadingDialog.dismiss();
            // Both spinners are stopped because the callback cannot tell whether a refresh or a
            // load-more failed.
            mXrecycle.refreshComplete();
            mXrecycle.loadMoreComplete();
            // A failed load-more gives its page back, so the next one asks it again.
            if (page > 1) {
                page--;
            }
            LogUtils.e("code  :  " + error.getCode() + "   message: " + error.getDisplayMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Lays rows out as header at 0, content at 1..n and footer at n+1. With 10 items, getItemCount
     * is 12, position 11 is the footer and position 5 shows freePhotoData index 4.
     */
    private class FreePhotoAdapter extends RecyclerView.Adapter {
        private static final int TYPE_HEAD = 0;
        private static final int TYPE_CONTENT = 1;
        private static final int TYPE_FOOTER = 2;
        private static final int HEAD_COUNT = 1;
        private static final int FOOT_COUNT = 1;

        //自定义一个方法获取RecyclerView的内容Item数
        public int getContentSize() {
            return freePhotoData.size();
        }

        //复写getItemViewType(int position)方法
        @Override
        public int getItemViewType(int position) {
            int contentSize = getContentSize();
            // Header is checked first, so an empty list still has the header at 0 and the footer
            // at 1.
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == (contentSize + 1)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_CONTENT;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Header and footer both inflate item_text and differ only in holder class.
            if (viewType == TYPE_HEAD) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_text, viewGroup, false);
                return new HeadHolder(inflate);
            } else if (viewType == TYPE_CONTENT) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.photo_item, viewGroup, false);
                return new MyHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_text, viewGroup, false);
                return new FootHolder(inflate);
            }

        }

        /**
         * The header row gets no data; the footer row only has its tip text made visible.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof HeadHolder) {

            } else if (holder instanceof MyHolder) {
                if (freePhotoData != null && freePhotoData.size()>0) {

                    // Shifts past the header row; valid because getItemViewType gives content only
                    // for positions 1..n.
                    IncidentBean.DataBean dataBean = freePhotoData.get(position - 1);

                    String report_pic = dataBean.getReport_pic();
                    // report_pic holds comma-separated picture URLs and only the first is shown.
                    // When it is null or empty, the image is cleared, so a recycled row shows no
                    // earlier item's picture.
                    if (report_pic!=null&&!report_pic.equals("")){
                        // For "a,b" split gives ["a","b"] and "a" is loaded; a value without
                        // commas gives that single string.
                        String[] split = report_pic.split(",");

                        ((MyHolder) holder).imageView.setImageURI(split[0]);
                    }else {
                        ((MyHolder) holder).imageView.setImageURI((String) null);
                    }
                    ((MyHolder) holder).title.setText(dataBean.getEvent_title());
                    ((MyHolder) holder).time.setText(dataBean.getCreate_time());
                    ((MyHolder) holder).content.setText(dataBean.getReport_note());
                    ((MyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ParticulActivity.class);
                            // Reads the list when the row is tapped, using the position captured
                            // at bind time, so the row opens that position's event_id in the list
                            // as it is then.
                            intent.putExtra("event_id",freePhotoData.get(position - 1).getEvent_id());
                            startActivity(intent);
                        }
                    });

                }

            } else {
                ((FootHolder) holder).tipText.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Two fixed rows are added to the item count, so even an empty list shows the header
            // and footer.
            return freePhotoData.size() + HEAD_COUNT + FOOT_COUNT;
        }

        class HeadHolder extends RecyclerView.ViewHolder {
            public HeadHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        class MyHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView imageView;
            TextView title;
            TextView time;
            TextView content;
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.item_image);
                title = itemView.findViewById(R.id.item_title);
                time = itemView.findViewById(R.id.item_time);
                content = itemView.findViewById(R.id.item_content);
            }
        }

        class FootHolder extends RecyclerView.ViewHolder {
            TextView tipText;

            public FootHolder(@NonNull View itemView) {
                super(itemView);
                tipText = itemView.findViewById(R.id.tip_text);
            }
        }

    }

    /**
     * Wired to the add_relat view by the binding class rather than by a listener set here.
     */
    @OnClick(R.id.add_relat)
    public void mAddRelat() {

        // Uses a fresh SpAccessUtil lookup instead of the spAccessUtil field, so it checks the
        // login state at click time; a user id of 0 sends the user to login.
        if (SpAccessUtil.getInstance(getActivity()).getUserId()==0){
            Intent intent =new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            Intent intent =new Intent(getContext(), AddInvitation.class);
            startActivity(intent);
        }

    }
}
