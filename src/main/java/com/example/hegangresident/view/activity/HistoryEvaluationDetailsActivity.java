/*
 * Shows one past evaluation: the rated person's photo and profile fields, a star score and the
 * comment text. initView reads the evaluate_id extra, signs a request for today with the stored
 * user secret and hands it to a presenter, whose HisEvaDetData callback fills the views. Tapping
 * the toolbar's left icon closes the screen.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.HistoryEvaluationDetailsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HistoryEvalutionDetailsPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.StarBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.security.NoSuchAlgorithmException;

public class HistoryEvaluationDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.sdv_eva)
    SimpleDraweeView sdvEva;
    @BindView(R.id.tv_eva_name)
    TextView tvEvaName;
    @BindView(R.id.tv_eva_sex)
    TextView tvEvaSex;
    @BindView(R.id.tv_eva_etu)
    TextView tvEvaEtu;
    @BindView(R.id.tv_eva_phone)
    TextView tvEvaPhone;
    @BindView(R.id.tv_eva_job)
    TextView tvEvaJob;
    @BindView(R.id.tv_eva_worktime)
    TextView tvEvaWorktime;
    @BindView(R.id.star_num)
    StarBar starNum;
    @BindView(R.id.tv_eva_comment)
    TextView tvEvaComment;
    /**
     * Set only in initView; stays null if MD5 is unavailable.
     */
    private String apiToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("考评管理");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // Falls back to 0 when the launching intent carries no evaluate_id.
        int evaluate_id = getIntent().getIntExtra("evaluate_id", 0);
        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        String userToken = spAccessUtil.getUserToken();
        String userSecret = spAccessUtil.getUserSecret();
        String todayDate = StringUtils.getTodayDate();
        try {
            // Same scheme as the list screen but with the "Evaluatedetail" prefix: the MD5 of the
            // prefix, today's date and the user secret.
            apiToken = MD5Utils.toMD5("Evaluatedetail" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HistoryEvalutionDetailsPersenter hisEvaDetailsPersenter = new HistoryEvalutionDetailsPersenter(userToken, apiToken, new HisEvaDetData());
        // The id is sent with the request; the token and user token were fixed when the presenter
        // was built.
        hisEvaDetailsPersenter.reqeust(evaluate_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_evaluation_details;
    }


    @Override
    protected void destoryData() {

    }


    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills every bound view from one response and expects data.getUserdata() to be non-null,
     * since it is read for each profile field.
     */
    private class HisEvaDetData implements DataCall<HistoryEvaluationDetailsBean> {
        @Override
        public void success(HistoryEvaluationDetailsBean data) {
            sdvEva.setImageURI(data.getUserdata().getHead_url());
            tvEvaName.setText("姓名   " + data.getUserdata().getUsername());
            // Sex, education, phone and hire date show "暂无信息" when null or empty, since
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(data.getUserdata().getSex())) {
                tvEvaSex.setText("性别   " + "暂无信息");
            } else {
                tvEvaSex.setText("性别   " + data.getUserdata().getSex());
            }
            if (TextUtils.isEmpty(data.getUserdata().getEdu())) {
                tvEvaEtu.setText("学历   " + "暂无信息");
            } else {
                tvEvaEtu.setText("学历   " + data.getUserdata().getEdu());
            }
            if (TextUtils.isEmpty(data.getUserdata().getTel())) {
                tvEvaPhone.setText("电话   " + "暂无信息");
            } else {
                tvEvaPhone.setText("电话   " + data.getUserdata().getTel());
            }
            // Name and position have no fallback; string concatenation prints a null value as the
            // text "null".
            tvEvaJob.setText("职位   " + data.getUserdata().getPosition());
            if (TextUtils.isEmpty(data.getUserdata().getHire_date())) {
                tvEvaWorktime.setText("上岗时间   " + "暂无信息");
            } else {
                tvEvaWorktime.setText("上岗时间   " + data.getUserdata().getHire_date());
            }
            starNum.setStarMark(data.getScore());
            starNum.setClickBool(false);
            tvEvaComment.setText(data.getContent());
        }

        /**
         * Does nothing on failure, so the views keep whatever the layout defined.
         */
        @Override
        public void fail(ApiException e) {

        }
    }
}
