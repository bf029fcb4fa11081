/*
 * Screen that either registers a resident account or recovers a forgotten password, chosen once
 * from the Intent extra "type", where "find" means recovery and any other value, null included,
 * means registration. The code button checks the ID card (registration only) and the phone, then
 * asks SendCode2Persenter or SendCodePersenter for a verification code. Both replies go to
 * SendCodeData, which saves the returned key. The submit button checks both password fields,
 * passes the password through MD5Utils and sends phone, code, hash and that saved key to
 * RegisterPersenter or FindPassPersenter. Their replies close the screen on code "200" and
 * otherwise toast the server's message.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.FindPassBean;
import com.example.hegangresident.bean.SendCodeBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.FindPassPersenter;
import com.example.hegangresident.presenter.RegisterPersenter;
import com.example.hegangresident.presenter.SendCode2Persenter;
import com.example.hegangresident.presenter.SendCodePersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.StringUtils;
import com.example.hegangresident.util.TimeCountUtils;

import java.security.NoSuchAlgorithmException;

/**
 * 注册页面，同时用于找回密码：
 *      由 Intent 的 "type" 参数区分，"find" 表示找回密码，其余为注册。
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_usercard)
    EditText etUsercard;
    @BindView(R.id.ll_user_idcard)
    LinearLayout llUserIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    /**
     * A Button despite its prefix; initView hands it to TimeCountUtils, which runs the code-resend
     * countdown on it.
     */
    @BindView(R.id.tv_verification_code)
    Button tvVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;    //注册按钮
    private SendCodePersenter sendCodePersenter;
    /**
     * Re-read from etUsercard on every click of the code or submit button; only the registration
     * request sends it.
     */
    private String userCard;
    /**
     * Compared only with "find"; a missing extra leaves it null, which selects registration.
     */
    private String type;
     //获取页面类型
    private String key;
    private TimeCountUtils time;  //倒计时
    private String phone;
    /**
     * Kept across clicks, so if hashing throws, the hash from the previous attempt is sent (null
     * on the first attempt).
     */
    private String toMD5_pass;
    private FindPassPersenter findPassPersenter;
    private SendCode2Persenter sendCode2Persenter;
    private RegisterPersenter registerPersenter;

    /**
     * type must be set before initView, because initView hides the ID-card row and relabels the
     * screen when it equals "find".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        initView();
    }
    @Override
    protected void initView() {
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // 60000 ms in total with a 1000 ms step, so the countdown runs 60 one-second ticks on the
        // code button.
        time = new TimeCountUtils(60000,1000,tvVerificationCode);
        //更改输入框文字大小
        SpannableString IdCardString = new SpannableString("输入本人身份证号");
        SpannableString PhoneString = new SpannableString("输入手机号");
        SpannableString CodeString = new SpannableString("输入手机验证码");
        SpannableString passString = new SpannableString("8-16位数字字母组合，不区分大小写");
        SpannableString againPassString = new SpannableString("再次输入密码");
        // The same 14dp span goes on all five hint strings, so every hint is drawn at one size
        // whatever the EditText's own text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);//第二个参数boolean dip
        IdCardString.setSpan(ass,0,IdCardString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        PhoneString.setSpan(ass,0,PhoneString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CodeString.setSpan(ass,0,CodeString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passString.setSpan(ass,0,passString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        againPassString.setSpan(ass,0,againPassString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //属性赋值
        etUsercard.setHint(new SpannableString(IdCardString));
        // Each hint is a copy of its spanned string, so the size applies only to the hint and not
        // to text the user types.
        etPhone.setHint(new SpannableString(PhoneString));
        etYanzhengma.setHint(new SpannableString(CodeString));
        etPassword.setHint(new SpannableString(passString));
        etPasswordAgain.setHint(new SpannableString(againPassString));
        //设置输入数字键盘
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only phone and code get a numeric keypad; the ID-card and password fields keep the
        // layout's input type.
        etYanzhengma.setInputType(InputType.TYPE_CLASS_NUMBER);
        //判断是找回密码还是注册页面
        if ("find".equals(type)){
            // Recovery needs no ID card, so its row is removed from the layout (GONE) and the
            // title and button are relabelled; registration keeps the layout's own labels.
            tvType.setText("找回密码");
            btnRegister.setText("确认提交");
            llUserIdcard.setVisibility(View.GONE);
        }
        // Both code presenters report to their own SendCodeData, so a code requested in either
        // mode stores its key the same way.
        sendCodePersenter = new SendCodePersenter(new SendCodeData());
        sendCode2Persenter = new SendCode2Persenter(new SendCodeData());
        findPassPersenter = new FindPassPersenter(new FindPassData());
        // Registration replies are parsed as FindPassBean, the same reply shape as recovery, and
        // handled by RegistData.
        registerPersenter = new RegisterPersenter(new RegistData());
    }

    /**
     * The five input fields are bound here too, but the switch has no case for them, so tapping a
     * field does nothing extra.
     */
    @OnClick({R.id.btn_register, R.id.iv_toolBar_left, R.id.et_usercard, R.id.et_yanzhengma, R.id.tv_verification_code, R.id.et_phone,R.id.et_password, R.id.et_password_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register: //注册确认按钮
                //输入密码
                String password = etPassword.getText().toString().trim();
                //再输入一次密码
                String password_again = etPasswordAgain.getText().toString().trim();
                //验证码
                String getYanZhengMa = etYanzhengma.getText().toString().trim();
                //提交时的身份证号与手机号
                userCard = etUsercard.getText().toString().trim();
                // Phone and ID card are re-read here rather than reused from the code request, so
                // edits made after requesting the code are the ones submitted.
                phone = etPhone.getText().toString().trim();
                //密码为MD5密文
                try {
                    // Hashing runs before the checks below, so toMD5_pass is refreshed even when
                    // validation then rejects the input.
                    toMD5_pass = MD5Utils.toMD5(password);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                //判断密码是否输入
                if (StringUtils.isEmpty(password)){
                    // Checks stop at the first failure and show one toast: empty, then length,
                    // then character mix, then the confirmation field.
                    StringUtils.midToast("请输入您的密码",Toast.LENGTH_SHORT,RegisterActivity.this);
                    return;
                }else if (password.length()<8 || password.length()>16){
                    StringUtils.midToast("密码长度应在8-16位之间",Toast.LENGTH_SHORT,RegisterActivity.this);
                    return;
                }else if (!StringUtils.isLetterDigit(password)){
                    StringUtils.midToast("密码必须是字母数字组合",Toast.LENGTH_SHORT,RegisterActivity.this);
                    return;
                }
                //判断第二次输入的密码是否为空
                if (StringUtils.isEmpty(password_again)){
                    // Only emptiness is checked here; any other difference is caught by the
                    // equality check that follows.
                    StringUtils.midToast("请输入您的确认密码",Toast.LENGTH_SHORT,RegisterActivity.this);
                    return;
                }
                //判断两次输入密码是否正确
                if (!password.equals(password_again)){
                    // Passes only on an exact, case-sensitive match of the two trimmed strings.
                    StringUtils.midToast("两次密码不一致",Toast.LENGTH_SHORT,RegisterActivity.this);
                    return;
                }
                //这是找回密码时
                if ("find".equals(type)){
                    // The code field is sent as typed, unchecked; key is whatever SendCodeData
                    // last saved and stays null until a code request returns "200". Argument order
                    // differs: recovery takes phone, hash, code, key; registration takes ID card,
                    // phone, code, hash, key.
                    findPassPersenter.reqeust(phone,toMD5_pass,getYanZhengMa,key);

                }else {
                    //这是注册账号时
                    registerPersenter.reqeust(userCard,phone,getYanZhengMa,toMD5_pass,key);

                }
                break;
            case R.id.iv_toolBar_left:
                // The toolbar's back arrow just closes the screen; nothing is saved.
                finish();
                break;
            case R.id.tv_verification_code:
                //获取输入的身份证号
                userCard =etUsercard.getText().toString().trim();
                //获取输入的手机号
                phone = etPhone.getText().toString().trim();
                // Recovery checks only the phone; registration checks the ID card first and then
                // the phone, toasting the first failure.
                if ("find".equals(type)){
                    //判断phone输入是否为空
                    if (StringUtils.isEmpty(phone)){
                        StringUtils.midToast("请输入您的手机号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }else if (!StringUtils.isMobileNO(phone)){//判断是否为手机号
                        StringUtils.midToast("请输入正确的手机号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }
                    // In recovery mode the countdown is not started here; SendCodeData starts it
                    // only after a "200" reply.
                    sendCodePersenter.reqeust(phone);
                }else {
                    //判断usercaard输入是否为空
                    if (StringUtils.isEmpty(userCard)){
                        StringUtils.midToast("请输入您的身份证号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }else if (!(StringUtils.isLegalId(userCard))){//判断是否为身份证号
                        StringUtils.midToast("请输入正确的身份证号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }
                    //判断phone输入是否为空
                    if (StringUtils.isEmpty(phone)){
                        StringUtils.midToast("请输入您的手机号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }else if (!StringUtils.isMobileNO(phone)){//判断是否为手机号
                        StringUtils.midToast("请输入正确的手机号",Toast.LENGTH_SHORT,RegisterActivity.this);
                        return;
                    }

                    // In registration mode the countdown starts before the request goes out, and
                    // SendCodeData calls time.start() again when a "200" reply arrives.
                    time.start(); //开始倒计时60秒后才能继续点击
                    sendCode2Persenter.reqeust(phone,userCard);
                }
                break;

        }
    }
    /**
     * Reply handler shared by both code presenters: on "200" it saves the key that the submit
     * button later sends and starts the countdown, otherwise it toasts the server's message; code
     * and key are logged for every reply.
     */
    private class SendCodeData implements DataCall<SendCodeBean>{

        @Override
        public void success(SendCodeBean data) {
            if (data.getCode().equals("200")){
                //初始化key
                key = data.getKey();
                time.start();//验证码发送成功后就开始60秒倒计时
                StringUtils.midToast("验证码已发送，请注意查收",Toast.LENGTH_SHORT,RegisterActivity.this);
            }else {
                StringUtils.midToast(data.getMsg(),Toast.LENGTH_SHORT,RegisterActivity.this);
            }
            LogUtils.e(data.getCode()+"-----RegisterActivity  code-----");
            LogUtils.e(data.getKey()+"------RegisterActivity  key------");
        }

        @Override
        public void fail(ApiException e) {
            // A transport failure leaves key unchanged, so an earlier key stays usable for the
            // submit.
            StringUtils.midToast("网络开小差",Toast.LENGTH_SHORT,RegisterActivity.this);
            LogUtils.e("------------RegisterActivity 请求失败-------------"+e.getDisplayMessage());
        }
    }

    //验证成功后显示
    private class FindPassData implements DataCall<FindPassBean>{

        @Override
        public void success(FindPassBean data) {
            // On "200" the screen closes after the toast; any other code shows the server message
            // and keeps the screen open so the user can retry.
            if (data.getCode().equals("200")){
                StringUtils.midToast("成功找回",Toast.LENGTH_SHORT,RegisterActivity.this);
                finish();
            }else {
                StringUtils.midToast(data.getMsg(),Toast.LENGTH_SHORT,RegisterActivity.this);
            }
            // Message and code are logged for every reply, not only for success.
            LogUtils.e("------------RegisterActivity找回密码 请求成功-------------"+data.getMsg());
            LogUtils.e("------------RegisterActivity找回密码 请求成功-------------"+data.getCode());
        }

        @Override
        public void fail(ApiException e) {
            StringUtils.midToast("网络开小差",Toast.LENGTH_SHORT,RegisterActivity.this);
            LogUtils.e("------------RegisterActivity找回密码 请求失败-------------"+e.getDisplayMessage());
        }
    }
    /**
     * Same flow as FindPassData for registration replies, except that only non-"200" messages are
     * logged.
     */
    private class RegistData implements DataCall<FindPassBean>{

        @Override
        public void success(FindPassBean data) {
            if (data.getCode().equals("200")){
                StringUtils.midToast("注册成功",Toast.LENGTH_SHORT,RegisterActivity.this);
                finish();
            }else {
                StringUtils.midToast(data.getMsg(),Toast.LENGTH_SHORT,RegisterActivity.this);
                LogUtils.e("------------RegisterActivity注册 请求成功-------------"+data.getMsg());
            }
        }

        @Override
        public void fail(ApiException e) {
            StringUtils.midToast("网络开小差",Toast.LENGTH_SHORT,RegisterActivity.this);
            // Logs both the error code and the display message; the user sees only the generic
            // toast.
            LogUtils.e("------------RegisterActivity注册 请求失败-------------"+e.getCode());
            LogUtils.e("------------RegisterActivity注册 请求失败-------------"+e.getDisplayMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void destoryData() {

    }

}
