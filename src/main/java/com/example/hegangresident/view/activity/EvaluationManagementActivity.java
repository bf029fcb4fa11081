/*
 * Shows a list of people to evaluate and opens the evaluation form for one of them once the server
 * grants permission. initView reads the user token and secret, signs the list action with an MD5
 * token, and asks EvaluationManagementPersenter for the list. EvaluationData stores the returned
 * rows and attaches a fresh EvaluationListView. Tapping a row's button copies that row into
 * activity fields, then setManagerLimit sends a separately signed permission request. On code
 * "200", EvaluationLimitData reads those same fields back as Intent extras for
 * AddEvaluationActivity, so the fields must be written before that request is sent.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.AddIncidentBean;
import com.example.hegangresident.bean.EvaluationManagementBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.EvaluationManagementLimitPersenter;
import com.example.hegangresident.presenter.EvaluationManagementPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The list's pull-to-refresh and load-more callbacks are delivered here, and both trigger a full
 * reload.
 */
public class EvaluationManagementActivity extends BaseActivity implements XRecyclerView.LoadingListener {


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
    @BindView(R.id.list_evaluation)
    XRecyclerView listEvaluation;
    private EvaluationManagementPersenter evaluationManagementPersenter;
    /**
     * Token and secret come from SpAccessUtil in initView; the secret is never sent directly and
     * is only hashed into api_token.
     */
    private String userToken;
    private String userSecret;
    /**
     * Shared by both requests: initView fills it for the list call, and setManagerLimit overwrites
     * it for the permission call.
     */
    private String api_token;
    private String todayDate;
    /**
     * Stays null until the first successful list response, and each later success replaces it
     * whole.
     */
    private List<EvaluationManagementBean.DataBean> em_list_data;
    private EvaluationManagementBean.DataBean em_dataBean;
    /**
     * These fields hold the row whose button was tapped last; EvaluationLimitData reads them when
     * the permission response arrives.
     */
    private String head_url;
    private int user_id;
    private String username;
    private String sex;
    private String edu;
    private String tel;
    /**
     * This field has the same name as the adapter's position parameter, so the click listener
     * assigns it through EvaluationManagementActivity.this.
     */
    private String position;
    private String hire_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_management;
    }

    @Override
    protected void initView() {

        tvToolBarTitle.setText("考评管理");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        ivToolBarRight.setVisibility(View.VISIBLE);
        // The right icon is the entry to the history screen handled in onViewClicked.
        ivToolBarRight.setImageResource(R.mipmap.histroy_eva);

        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        userToken = spAccessUtil.getUserToken();
        userSecret = spAccessUtil.getUserSecret();
        // The date string is part of every signed token, so a token is only valid together with
        // the same day's date.
        todayDate = StringUtils.getTodayDate();


        try {
            // The token is the MD5 of the action name "Evaluateuser_list", then today's date, then
            // the secret, joined without separators; if MD5 is unavailable the exception is only
            // printed and api_token keeps its previous value, null on first use.
            api_token = MD5Utils.toMD5("Evaluateuser_list" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        evaluationManagementPersenter = new EvaluationManagementPersenter(userToken, api_token, new EvaluationData());
        // This sends the first load; the rows arrive in EvaluationData.success, which attaches the
        // adapter.
        evaluationManagementPersenter.reqeust();

        listEvaluation.setLayoutManager(new LinearLayoutManager(this));
        listEvaluation.setLoadingListener(this);


    }

    @Override
    protected void destoryData() {

    }


    @Override
    public void onRefresh() {
        evaluationManagementPersenter.reqeust();

    }

    @Override
    public void onLoadMore() {
        // No page or offset is passed, so load-more fetches the same full list as refresh, and
        // that list replaces the current rows.
        evaluationManagementPersenter.reqeust();

    }


    //点击考评某人后，判断是否权限的回调
    private class EvaluationLimitData implements DataCall<AddIncidentBean> {

        @Override
        public void success(AddIncidentBean data) {
            // Only the string code "200" opens the evaluation screen; any other code shows the
            // server message.
            if (data.getCode().equals("200")) {
                // The extras come from the fields the row click set; the id is sent as a string by
                // concatenating it with "".
                Intent intent = new Intent(EvaluationManagementActivity.this, AddEvaluationActivity.class);
                intent.putExtra("id", "" + user_id);
                intent.putExtra("head", head_url);
                intent.putExtra("name", username);
                intent.putExtra("sex", sex);
                intent.putExtra("edu", edu);
                intent.putExtra("phone", tel);
                intent.putExtra("job", position);
                intent.putExtra("worktime", hire_date);

                startActivity(intent);

            } else {
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, EvaluationManagementActivity.this);
            }
        }

        @Override
        public void fail(ApiException e) {
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, EvaluationManagementActivity.this);
        }
    }

    private void setManagerLimit() {
        try {
            // The permission call uses its own action name, "Evaluateto_evaluate", in the same MD5
            // scheme as the list call, and it replaces the shared api_token.
            api_token = MD5Utils.toMD5("Evaluateto_evaluate" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Each click builds a new presenter and callback; the selected user_id is sent as a
        // string.
        EvaluationManagementLimitPersenter evaluationManagementLimitPersenter = new EvaluationManagementLimitPersenter(userToken, api_token, new EvaluationLimitData());
        evaluationManagementLimitPersenter.reqeust(user_id + "");
    }

    /**
     * The left icon closes the screen and the right icon opens the evaluation history; the binding
     * class routes clicks on both views here.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.iv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.iv_toolBar_right:
                Intent intent = new Intent(EvaluationManagementActivity.this, HistoryEvaluationActivity.class);
                startActivity(intent);
                break;
        }
    }


    private class EvaluationData implements DataCall<EvaluationManagementBean> {
        @Override
        public void success(EvaluationManagementBean data) {
            // One callback serves both refresh and load-more, so both loading indicators are
            // stopped whichever gesture started the request.
            listEvaluation.refreshComplete();
            listEvaluation.loadMoreComplete();

            em_list_data = data.getData();
            // A new adapter is set on every response instead of notifying the old one, so the list
            // always shows exactly the latest rows.
            listEvaluation.setAdapter(new EvaluationListView());
        }

        @Override
        public void fail(ApiException e) {
            listEvaluation.refreshComplete();
            listEvaluation.loadMoreComplete();
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, EvaluationManagementActivity.this);
        }
    }

    /**
     * The adapter has no list of its own and reads the activity's em_list_data directly.
     */
    private class EvaluationListView extends RecyclerView.Adapter<EvaluationListView.EvaluationHolder> {

        @NonNull
        @Override
        public EvaluationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EvaluationManagementActivity.this).inflate(R.layout.evaluation_list_item, parent, false);
            return new EvaluationHolder(view);


        }

        @Override
        public void onBindViewHolder(@NonNull final EvaluationHolder holder, final int position) {
            em_dataBean = em_list_data.get(position);
            holder.simpleEvaluation.setImageURI(em_dataBean.getHead_url());
            // Sex and education are shown only when both are non-empty, after the name with three
            // spaces between parts; for example, an empty sex shows just the username.
            if (!TextUtils.isEmpty(em_dataBean.getSex()) && !TextUtils.isEmpty(em_dataBean.getEdu())) {
                holder.tvEvaluationInformation.setText(em_dataBean.getUsername() + "   " + em_dataBean.getSex() + "   " + em_dataBean.getEdu());
            } else {
                holder.tvEvaluationInformation.setText(em_dataBean.getUsername());

            }

            holder.tvEvalutionAdress.setText(em_dataBean.getPosition());
            // The listener looks up the row by the position given at bind time and copies all its
            // fields before setManagerLimit starts the permission request.
            holder.btnEvalutionComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_id = em_list_data.get(position).getUser_id();
                    head_url = em_list_data.get(position).getHead_url();
                    username = em_list_data.get(position).getUsername();
                    sex = em_list_data.get(position).getSex();
                    edu = em_list_data.get(position).getEdu();
                    tel = em_list_data.get(position).getTel();
                    EvaluationManagementActivity.this.position = em_list_data.get(position).getPosition();
                    hire_date = em_list_data.get(position).getHire_date();
                    setManagerLimit();
                }
            });
        }


        @Override
        public int getItemCount() {
            // Before the first successful load the list is null, so the adapter reports zero rows.
            return em_list_data == null ? 0 : em_list_data.size();
        }

        class EvaluationHolder extends RecyclerView.ViewHolder {


            SimpleDraweeView simpleEvaluation;
            TextView tvEvaluationInformation;
            TextView tvEvalutionAdress;
            Button btnEvalutionComment;

            public EvaluationHolder(@NonNull View itemView) {
                super(itemView);
                simpleEvaluation = itemView.findViewById(R.id.simple_evaluation);
                tvEvaluationInformation = itemView.findViewById(R.id.tv_evaluation_information);
                tvEvalutionAdress = itemView.findViewById(R.id.tv_evalution_address);

                btnEvalutionComment = itemView.findViewById(R.id.btn_evalution_comment);
            }
        }
    }
}
