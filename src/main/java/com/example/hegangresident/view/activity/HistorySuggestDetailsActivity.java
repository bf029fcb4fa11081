/*
 * Shows one past suggestion and, once it has been answered, its reply. initView reads the
 * advice_id extra and builds an api_token from an action string, today's date and the stored user
 * secret. It then asks HistorySuggestDetailsPersenter for that record, and HisSugDetData fills the
 * text views from the result. The reply views are made visible only when the record's status is 2.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.HistorySuggestDetailsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.HistorySuggestDetailsPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;

import java.security.NoSuchAlgorithmException;

/**
 * @Description 历史详情
 */
public class HistorySuggestDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_his_sug_title)
    TextView tvHisSugTitle;
    @BindView(R.id.tv_his_sug_code)
    TextView tvHisSugCode;
    @BindView(R.id.tv_his_sug_time)
    TextView tvHisSugTime;
    @BindView(R.id.tv_his_sug_content)
    TextView tvHisSugContent;
    @BindView(R.id.tv_his_answer_name)
    TextView tvHisAnswerName;
    @BindView(R.id.tv_his_answer_time)
    TextView tvHisAnswerTime;
    @BindView(R.id.tv_his_answer_content)
    TextView tvHisAnswerContent;

    /**
     * Token sent with the detail request; it stays null if MD5 is unavailable.
     */
    private String api_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //页面标题
        tvToolBarTitle.setText("建议意见");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        //获取传递过来的详情ID
        int adviceId = getIntent().getIntExtra("advice_id", 0);
        String today = StringUtils.getTodayDate();
        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        String user_token = instance.getUserToken();
        String user_key = instance.getUserSecret();

        try {
            // Same scheme as the list screen but with a different action string, so each kind of
            // request gets its own daily token.
            api_token = MD5Utils.toMD5("Advicedetail" + today + user_key);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        //获取建议意见 详情信息
        HistorySuggestDetailsPersenter historySuggestDetailsPersenter = new HistorySuggestDetailsPersenter(user_token, api_token, new HisSugDetData());
        historySuggestDetailsPersenter.reqeust(adviceId);
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_suggest_details;
    }


    /**
     * Bound to the back icon; closing returns to the list screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    //获取建议意见 详情信息
    private class HisSugDetData implements DataCall<HistorySuggestDetailsBean> {
        @Override
        public void success(HistorySuggestDetailsBean historySuggestDetailsBean) {
            // Runs with the record returned for adviceId and copies its fields into the bound text
            // views, adding the fixed labels in code.
            tvHisSugTitle.setText(historySuggestDetailsBean.getAdvice_title());
            tvHisSugTime.setText("发布时间：" + historySuggestDetailsBean.getCreate_time());
            tvHisSugContent.setText(historySuggestDetailsBean.getAdvice_content());
            // Only status 2 reveals the reply block; for any other status the reply views keep
            // whatever visibility the layout gives them.
            if (historySuggestDetailsBean.getStatus() == 2) {
                tvHisAnswerName.setVisibility(View.VISIBLE);
                tvHisAnswerTime.setVisibility(View.VISIBLE);
                tvHisAnswerContent.setVisibility(View.VISIBLE);
                
                tvHisAnswerName.setText(historySuggestDetailsBean.getReply_name() + "回复：");
                tvHisAnswerTime.setText("回复时间：" + historySuggestDetailsBean.getReply_time());
                tvHisAnswerContent.setText(historySuggestDetailsBean.getReply_content());
            }

        }

        @Override
        public void fail(ApiException e) {

        }
    }
}
