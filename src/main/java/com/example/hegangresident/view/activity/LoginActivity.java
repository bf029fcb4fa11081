/*
 * Drives the login screen. When the view is set up it requests a verification code, shows it in
 * the code view about a second later, and keeps the code and its key. On the login button it trims
 * the three inputs, hashes the password with MD5Utils and checks phone, password and code locally,
 * then sends them with the key through LoginPersenter. A reply with code 200 stores the user's
 * details in SpAccessUtil and finishes with result code 2, carrying the username and region.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.LoginBean;
import com.example.hegangresident.bean.YzmBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.LoginPersenter;
import com.example.hegangresident.presenter.SendYzmPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.UIUtils;
import com.example.hegangresident.view.custom.VerificationCodeView;

import java.security.NoSuchAlgorithmException;

public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_password)
    EditText etUserPassword;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_findpass)
    TextView tvFindpass;
    @BindView(R.id.tv_quickreg)
    TextView tvQuickreg;
    @BindView(R.id.verifycodeview)
    VerificationCodeView verifycodeview;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.tv_password_tip)
    TextView tvPasswordTip;
    @BindView(R.id.tv_yzm_tip)
    TextView tvYzmTip;
    /**
     * Code from the last SendYzm success; it is null until the first reply arrives, so a login
     * attempt before then fails the code check.
     */
    private String yzm_code;
    /**
     * Key returned with the code and sent back with the login request; it is replaced each time a
     * new code arrives.
     */
    private String yzm_key;
    private SendYzmPersenter sendYzmPersenter;
    private LoginPersenter loginPersenter;
    private SpAccessUtil spAccessUtil;

    /**
     * Created on the thread that constructs the activity, so handleMessage runs there and may
     * update verifycodeview; msg.obj must be a String or the cast fails.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String code = (String) msg.obj;
            verifycodeview.setvCode(code);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with StringUtils under the name "LoginActivity".
        StringUtils.addDestoryActivity(this,"LoginActivity");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        spAccessUtil = SpAccessUtil.getInstance(this);

        toolBar.setBackgroundResource(R.color.color_097cd7);

       sendYzmPersenter= new SendYzmPersenter(new SendYzm());
        // A code is requested as soon as the views are ready, so one is normally shown before the
        // user taps login.
        sendYzmPersenter.reqeust();
        loginPersenter = new LoginPersenter(new LoginData());

        SpannableString sp_phone = new SpannableString("输入手机号");
        SpannableString sp_password = new SpannableString("输入密码");
        SpannableString sp_yzm = new SpannableString("输入验证码");

        //增加文本样式
        AbsoluteSizeSpan s = new AbsoluteSizeSpan(14, true);
        // One 14 dp span (the true flag means density-independent pixels) is shared by all three
        // hints, each covering its string from 0 to its length.
        sp_phone.setSpan(s, 0, sp_phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp_password.setSpan(s, 0, sp_password.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp_yzm.setSpan(s, 0, sp_yzm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each hint is wrapped in a fresh SpannableString, which keeps the size span.
        etUserPhone.setHint(new SpannableString(sp_phone));
        etUserPassword.setHint(new SpannableString(sp_password));
        etYanzhengma.setHint(new SpannableString(sp_yzm));

        // The number input class brings up a numeric keyboard for the phone field.
        etUserPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void destoryData() {

    }


    /**
     * Clicks on the three input fields also arrive here but match no case, so they do nothing.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.et_user_phone, R.id.et_user_password, R.id.et_yanzhengma, R.id.verifycodeview, R.id.btn_login, R.id.tv_findpass, R.id.tv_quickreg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Inputs are trimmed, so a code typed as " ab12 " is compared and sent as "ab12".
                String phone = etUserPhone.getText().toString().trim();
                String password = etUserPassword.getText().toString().trim();
                String yzm = etYanzhengma.getText().toString().trim();


                // Hashing happens before any check; if the algorithm is unavailable the trace is
                // printed and passwordmd5 stays null, and that null is what gets sent.
                String   passwordmd5 = null;
                try
                {
                    passwordmd5 = MD5Utils.toMD5(password);
                } catch (NoSuchAlgorithmException e)
                {
                    e.printStackTrace();
                }
                // Checks run in this order and the first failure shows its toast and returns:
                // empty phone, phone rejected by isMobileNO, empty password, empty code, then code
                // not equal to yzm_code.
                if(StringUtils.isEmpty(phone)){
                    StringUtils.midToast("请输入您的手机号",Toast.LENGTH_SHORT,LoginActivity.this);
                    return;
                }
                if(!StringUtils.isMobileNO(phone)){
                    StringUtils.midToast("请输入正确的手机号",Toast.LENGTH_SHORT,LoginActivity.this);
                    return;
                }
                if(StringUtils.isEmpty(password)){
                    StringUtils.midToast("密码不能为空",Toast.LENGTH_SHORT,LoginActivity.this);
                    return;
                }
                if(StringUtils.isEmpty(yzm)){
                    StringUtils.midToast("验证码不能为空",Toast.LENGTH_SHORT,LoginActivity.this);
                    return;
                }
                // The comparison is case-sensitive and uses the code last received, so after a
                // refresh the old code no longer passes.
                if(!yzm.equals(yzm_code)){
                    StringUtils.midToast("验证码不正确",Toast.LENGTH_SHORT,LoginActivity.this);
                    return;
                }


                // The typed code and the key from the same SendYzm reply travel together.
                loginPersenter.reqeust(phone, passwordmd5, yzm, yzm_key);
                break;
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.tv_quickreg:
                // Registration and password recovery open the same RegisterActivity, told apart by
                // the "type" extra: "register" here, "find" below.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type","register");
                startActivity(intent);
                break;
            case R.id.tv_findpass:
                Intent intent2 = new Intent(LoginActivity.this, RegisterActivity.class);
                intent2.putExtra("type","find");
                startActivity(intent2);
                break;
            case R.id.verifycodeview:
                // The typed code is cleared before a new one is requested, so an old entry is not
                // compared with the fresh code.
                etYanzhengma.setText("");
                sendYzmPersenter.reqeust();
                break;


        }
    }

    /**
     * The binding attaches this to the root view, so taps that reach the root call it, and it does
     * nothing.
     */
    @OnClick()
    public void onViewClicked() {
    }


    /**
     * Receives the code request result; each success overwrites both yzm_code and yzm_key.
     */
    private class SendYzm implements DataCall<YzmBean> {

        @Override
        public void success(YzmBean data) {
            yzm_code = data.getCode();
            yzm_key = data.getKey();
            // After 1000 ms the runnable sends yzm_code through handler, and handleMessage puts it
            // in verifycodeview. The field is read when the runnable runs, so if a newer reply
            // arrives within that second, the newer code is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.obj = yzm_code;
                    handler.sendMessage(msg);
                }
            }, 1000);
            LogUtils.e(data.getCode() + "-----code-----");
            LogUtils.e(data.getKey() + "------key------");

        }

        @Override
        public void fail(ApiException e) {
            // A failure only shows a toast and logs; yzm_code keeps its previous value, so the
            // earlier code still passes the check.
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, LoginActivity.this);
            LogUtils.e("------------LoginActivity 请求失败-------------" + e.getDisplayMessage());
            LogUtils.e("------------LoginActivity 请求失败-------------" + e.getCode());
        }
    }


    /**
     * Handles the login reply; only code 200 counts as success, and any other code shows the
     * server's msg.
     */
    private class LoginData implements DataCall<LoginBean> {

        @Override
        public void success(LoginBean data) {

            if (data.getCode() == 200) {
                LogUtils.e("------------LoginActivity 难道你进来了-------------");

                LoginBean.DataBean dataBeans = data.getData();
                LogUtils.e(data.getMsg() + "-----getMsg-----");
                LogUtils.e(data.getCode() + "-----getMsg-----");

                // Values come from two places: the token is read from the outer reply, and the
                // other fields from the nested getData() object.
                spAccessUtil.setUserId(dataBeans.getResident_id());
                spAccessUtil.setUserNickname(dataBeans.getUsername());
                spAccessUtil.setUserToken(data.getToken());
                spAccessUtil.setUserCreateTime(dataBeans.getCreate_time());

                spAccessUtil.setUserSecret(dataBeans.getSecret());
                spAccessUtil.setUserRegion(dataBeans.getRegion_name());
                spAccessUtil.setUserRegionCode(dataBeans.getRegion_code());
                LogUtils.e(dataBeans.getUsername() + "------Username------");

                    //关闭当前登录界面并返回用户信息
                    Intent intent = new Intent();
                    intent.putExtra("username", dataBeans.getUsername());
                    intent.putExtra("region", dataBeans.getRegion_name());
                    // The caller receives result code 2 with "username" and "region" extras, and
                    // finish returns to it right after.
                    setResult(2, intent);
                    finish();

            } else {
                UIUtils.showToastSafe(data.getMsg());
            }

        }

        @Override
        public void fail(ApiException e) {
            // On failure nothing is stored and the screen stays open, so the user can try again.
            StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, LoginActivity.this);
            LogUtils.e("------------LoginActivity 请求失败 1-------------" + e.getDisplayMessage());
            LogUtils.e("------------LoginActivity 请求失败 1-------------" + e.getCode());
        }
    }
}
