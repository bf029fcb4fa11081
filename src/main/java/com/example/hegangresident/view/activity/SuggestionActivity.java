/*
 * Collects a title and content and submits them as a suggestion through SuggestionAddPersenter,
 * using the stored user token and an api_token built in initView. SuggestionAddData reads the
 * reply. Code 200 shows a success toast and finishes the screen, which returns to
 * HistorySuggestActivity. Any other code, or a failure, shows the message as a toast and keeps the
 * input.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.SuggestionAddBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.SuggestionAddPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;

import java.security.NoSuchAlgorithmException;

/**
 * @Description 提交建议意见. Opened from HistorySuggestActivity, which reloads its list when this
 * screen finishes.
 */
public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_suggestion_title)
    EditText etSuggestionTitle;
    @BindView(R.id.et_suggestion_content)
    EditText etSuggestionContent;
    @BindView(R.id.btn_suggestion_submit)
    Button btnSuggestionSubmit;

    /**
     * Both are filled once in initView and used for every submit from this screen.
     */
    private String user_token;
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

        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        user_token = instance.getUserToken();
        try {
            // api_token is the MD5 of "Adviceadd", today's yyyy-MM-dd date and the stored secret,
            // joined with no separator; evaluations use the same pattern with "Evaluateadd". It
            // carries the date from when the screen opened.
            api_token = MD5Utils.toMD5("Adviceadd" + StringUtils.getTodayDate() + instance.getUserSecret());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destoryData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @OnClick({R.id.iv_toolBar_left, R.id.btn_suggestion_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.btn_suggestion_submit:
                // Both fields are trimmed before the checks, so input made only of spaces counts
                // as empty. The title is checked first, so when both are blank only the title
                // message appears.
                String title = etSuggestionTitle.getText().toString().trim();
                String content = etSuggestionContent.getText().toString().trim();
                if (StringUtils.isEmpty(title)) {
                    StringUtils.midToast("标题不能为空", Toast.LENGTH_SHORT, this);
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    StringUtils.midToast("内容不能为空", Toast.LENGTH_SHORT, this);
                    return;
                }
                SuggestionAddPersenter suggestionAddPersenter = new SuggestionAddPersenter(user_token, api_token, new SuggestionAddData());
                // The title goes first and the content second, matching the order of the
                // presenter's reqeust parameters.
                suggestionAddPersenter.reqeust(title, content);
                break;
        }
    }

    //提交建议意见
    private class SuggestionAddData implements DataCall<SuggestionAddBean> {
        @Override
        public void success(SuggestionAddBean data) {
            // Only the code "200" means success; finishing then lets HistorySuggestActivity reload
            // its list.
            if (data.getCode().equals("200")) {
                StringUtils.midToast("提交成功", Toast.LENGTH_SHORT, SuggestionActivity.this);
                finish();
            } else {
                StringUtils.midToast(data.getMsg(), Toast.LENGTH_SHORT, SuggestionActivity.this);
            }
        }

        @Override
        public void fail(ApiException e) {
            // The failure's display message is shown, and the typed title and content stay in
            // place for a retry.
            StringUtils.midToast(e.getDisplayMessage(), Toast.LENGTH_SHORT, SuggestionActivity.this);
        }
    }
}
