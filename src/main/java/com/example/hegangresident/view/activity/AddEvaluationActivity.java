/*
 * Shows a staff member's details from the intent extras and submits a star score with a comment
 * for them. initView fills in the details and prepares the signed-in user's token and a per-action
 * api_token. The submit click checks the input and sends it through EvalutionAddPersenter, whose
 * result comes back to EvaluationAddData. On a 200 code the screen closes; otherwise the server's
 * message or the error's display message is shown as a toast.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.EvalutionAddPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.view.custom.StarBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.security.NoSuchAlgorithmException;

/**
 * Evaluates one staff member, passed in by EvaluationManagementActivity's extras: a star score
 * and a comment.
 */
public class AddEvaluationActivity extends BaseActivity {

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
    @BindView(R.id.et_eva_content)
    EditText etEvaContent;
    @BindView(R.id.btn_eva_submit)
    Button btnEvaSubmit;
    /**
     * The token, api_token and staff id are set once in initView and read on every submit.
     */
    private String userToken;
    private String api_token;
    /**
     * Holds the id of the staff member being evaluated, taken from the "id" extra, not the
     * signed-in user's id.
     */
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evaluation;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("考评管理");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        Intent intent = getIntent();
        user_id = intent.getStringExtra("id");
        sdvEva.setImageURI(intent.getStringExtra("head"));
        tvEvaName.setText("姓名   " + intent.getStringExtra("name"));
        // Optional details go through orNone, so a missing value shows a placeholder; name and job
        // are shown exactly as passed.
        tvEvaSex.setText("性别   " + orNone(intent.getStringExtra("sex")));
        tvEvaEtu.setText("学历   " + orNone(intent.getStringExtra("edu")));
        tvEvaPhone.setText("电话   " + orNone(intent.getStringExtra("phone")));
        tvEvaJob.setText("职位   " + intent.getStringExtra("job"));
        tvEvaWorktime.setText("上岗时间   " + orNone(intent.getStringExtra("worktime")));

        SpAccessUtil spAccessUtil = SpAccessUtil.getInstance(this);
        userToken = spAccessUtil.getUserToken();
        try {
            // api_token is the MD5 of "Evaluateadd", today's yyyy-MM-dd date and the stored user
            // secret, joined with no separator. It is computed once here, so it carries the date
            // from when the screen opened.
            api_token = MD5Utils.toMD5("Evaluateadd" + StringUtils.getTodayDate() + spAccessUtil.getUserSecret());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private String orNone(String value) {
        // TextUtils.isEmpty covers null and "", but a value made only of spaces is shown as it is.
        return TextUtils.isEmpty(value) ? "暂无信息" : value;
    }

    @Override
    protected void destoryData() {

    }

    @OnClick({R.id.iv_toolBar_left, R.id.btn_eva_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.btn_eva_submit:
                // A score of 0 is treated as no rating chosen and stops the submit.
                int score = starNum.getStarMark();
                // The content is trimmed first, so a comment made only of spaces is rejected as
                // empty.
                String content = etEvaContent.getText().toString().trim();
                if (score == 0) {
                    StringUtils.midToast("请选择评分", Toast.LENGTH_SHORT, this);
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    StringUtils.midToast("评价内容不能为空", Toast.LENGTH_SHORT, this);
                    return;
                }
                EvalutionAddPersenter evalutionAddPersenter = new EvalutionAddPersenter(userToken, api_token, new EvaluationAddData());
                // The score is sent as a string, so 4 becomes "4". It goes after the staff id and
                // before the comment.
                evalutionAddPersenter.reqeust(user_id, "" + score, content);
                break;
        }
    }

    private class EvaluationAddData implements DataCall<FindPassBean> {
        @Override
        public void success(FindPassBean data) {
            // Only the code "200" counts as success; any other code keeps the screen open and
            // shows the server's msg.
            if (data.getCode().equals("200")) {
                StringUtils.midToast("评价成功", Toast.LENGTH_SHORT, AddEvaluationActivity.this);
                finish();
            } else {
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, AddEvaluationActivity.this);
            }
        }

        @Override
        public void fail(ApiException e) {
            // Failures arrive here as ApiException; its display message is shown as a toast and
            // the screen stays open.
            StringUtils.midToast(e.getDisplayMessage(), Toast.LENGTH_SHORT, AddEvaluationActivity.this);
        }
    }
}
