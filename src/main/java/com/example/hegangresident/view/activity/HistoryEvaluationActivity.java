/*
 * Lists the signed-in user's past evaluations in an XRecyclerView and opens a detail screen for a
 * tapped row. initView builds a per-day request token from stored credentials, hands it to a
 * presenter and sends the request. The presenter answers through the HistoryEvaluation callback,
 * which stores the rows and installs a fresh adapter. Pull-to-refresh and load-more both resend
 * the same request, so each result replaces the whole list.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.HistoryEvaluationBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HistoryEvaluationPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.StarBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class HistoryEvaluationActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.list_history_evaluation)
    XRecyclerView listHistoryEvaluation;
    private HistoryEvaluationPersenter historyEvaluationPersenter;
    private String api_token;
    /**
     * Null until the first successful response; the adapter reports zero rows while it is null.
     */
    private List<HistoryEvaluationBean.DataBean> historyEvaData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("历史评价");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        listHistoryEvaluation.setLayoutManager(new LinearLayoutManager(this));
        listHistoryEvaluation.setLoadingListener(this);

        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        String userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String todayDate = StringUtils.getTodayDate();
        // The token is the MD5 of "Evaluateevaluate_history", today's date string and the user
        // secret joined in that order, so it changes each day. If MD5 is unavailable the exception
        // is only printed and api_token keeps its prior value, which is null on the first run.
        try {
            api_token = MD5Utils.toMD5("Evaluateevaluate_history" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtils.e(api_token);
        // The token is passed once here, so later refreshes in this activity reuse the token
        // computed at startup.
        historyEvaluationPersenter = new HistoryEvaluationPersenter(userToken, api_token, new HistoryEvaluation());
        historyEvaluationPersenter.reqeust();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_evaluation;
    }


    @Override
    protected void destoryData() {

    }

    /**
     * Both outcomes stop the refresh and load-more indicators, since either gesture may have
     * started the request.
     */
    private class HistoryEvaluation implements DataCall<HistoryEvaluationBean> {

        @Override
        public void success(HistoryEvaluationBean data) {
            listHistoryEvaluation.refreshComplete();
            listHistoryEvaluation.loadMoreComplete();
            historyEvaData = data.getData();
            // A new adapter is set on each success rather than notifying the old one; it reads
            // historyEvaData, which was just replaced.
            listHistoryEvaluation.setAdapter(new HistroyEvaAdapter());
        }

        @Override
        public void fail(ApiException e) {
            listHistoryEvaluation.refreshComplete();
            listHistoryEvaluation.loadMoreComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, HistoryEvaluationActivity.this);
        }
    }

    private class HistroyEvaAdapter extends RecyclerView.Adapter<HistroyEvaAdapter.HistroyHolder> {

        @NonNull
        @Override
        public HistroyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

            // attachToRoot is false because the RecyclerView adds the item view itself; the parent
            // is still used for layout params.
            View view = LayoutInflater.from(HistoryEvaluationActivity.this).inflate(R.layout.item_history_eva, parent, false);
            return new HistroyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final HistroyHolder holder, int position) {
            final HistoryEvaluationBean.DataBean dataBean = historyEvaData.get(position);
            holder.draweeView.setImageURI(dataBean.getHead_url());
            // Sex and education are appended only when both are non-empty; for example, a row with
            // sex set but education empty shows the user name alone.
            if (!TextUtils.isEmpty(dataBean.getSex()) && !TextUtils.isEmpty(dataBean.getEdu())) {
                holder.tvHisEva_People.setText(dataBean.getUsername() + "   " + dataBean.getSex() + "   " + dataBean.getEdu());
            } else {
                holder.tvHisEva_People.setText(dataBean.getUsername());
            }

            holder.tvHisEva_Job.setText(dataBean.getPosition());
            // Concatenating with an empty string yields a String, so the CharSequence overload of
            // setText is used whatever type the getter returns.
            holder.tvHisEva_Time.setText("" + dataBean.getCreate_time());
            holder.star_blue.setStarMark(dataBean.getScore());
            LogUtils.e(dataBean.getScore() + "");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HistoryEvaluationActivity.this, HistoryEvaluationDetailsActivity.class);
                    // HistoryEvaluationDetailsActivity reads this extra as an int with default 0.
                    intent.putExtra("evaluate_id", dataBean.getEvaluate_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return historyEvaData == null ? 0 : historyEvaData.size();
        }

        class HistroyHolder extends RecyclerView.ViewHolder {
            TextView tvHisEva_People, tvHisEva_Job, tvHisEva_Time;
            SimpleDraweeView draweeView;
            StarBar star_blue;

            public HistroyHolder(@NonNull View itemView) {
                super(itemView);
                draweeView = itemView.findViewById(R.id.dra_his_eva);
                tvHisEva_People = itemView.findViewById(R.id.tv_his_eva_people);
                tvHisEva_Job = itemView.findViewById(R.id.tv_his_eva_job);
                tvHisEva_Time = itemView.findViewById(R.id.tv_his_eva_time);
                star_blue = itemView.findViewById(R.id.star_blue);
            }
        }
    }


    /**
     * Refresh and load-more both rerun the full request with no page argument.
     */
    @Override
    public void onRefresh() {
        historyEvaluationPersenter.reqeust();
    }

    @Override
    public void onLoadMore() {
        historyEvaluationPersenter.reqeust();
    }

    /**
     * Bound by the generated view binding to the toolbar's left icon; closes this screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
