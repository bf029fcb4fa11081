/*
 * Lets a signed-in resident change their password. initView reads the user token and secret from
 * SpAccessUtil and derives a token tied to the current day. A tap on the modify button checks the
 * three inputs in order and stops at the first failure with a centred toast. Once all checks pass,
 * it hashes the old and new passwords with MD5 and sends them, with both tokens, through
 * ChangePasswordPersenter. ChangePassData turns the server's reply code into a message and closes
 * the screen on success.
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
import com.example.hegangresident.bean.ChangePasswordBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.ChangePasswordPersenter;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;

import java.security.NoSuchAlgorithmException;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseActivity {

  @BindView(R.id.iv_toolBar_left)
  ImageView ivToolBarLeft;
  @BindView(R.id.tv_toolBar_title)
  TextView tvToolBarTitle;
  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.et_original_password)
  EditText etOriginalPassword;
  @BindView(R.id.et_new_password)
  EditText etNewPassword;
  @BindView(R.id.et_new_password_again)
  EditText etNewPasswordAgain;
  @BindView(R.id.btn_modify)
  Button btnModify;
  /**
   * Read once in initView and reused for each request.
   */
  private String userToken;
  private String api_token;
  /**
   * MD5 of the entered old and new passwords, set again on each submit that passes the checks.
   */
  private String md5_origin;
  private String md5_new;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_password;
  }

  @Override
  protected void initView() {
    //初始化数据
    tvToolBarTitle.setText("账户信息");
    toolBar.setBackgroundResource(R.color.color_097cd7);
    SpAccessUtil instance = SpAccessUtil.getInstance(this);
    userToken = instance.getUserToken();
    String userSecret = instance.getUserSecret();
    String todayDate = StringUtils.getTodayDate();
    try {
      // The token is the MD5 of a fixed prefix, today's date from StringUtils and the user secret,
      // so its value changes when the date changes.
      api_token = MD5Utils.toMD5("Residentedit_pwd" + todayDate + userSecret);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

  }



  @Override
  protected void destoryData() {

  }

  /**
   * The three password fields are also bound, so taps on them reach this method, where they do
   * nothing.
   */
  @OnClick({R.id.iv_toolBar_left, R.id.btn_modify, R.id.et_original_password, R.id.et_new_password, R.id.et_new_password_again})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toolBar_left:
        finish();
        break;
      case R.id.et_original_password:
        break;
      case R.id.et_new_password:
        break;
      case R.id.et_new_password_again:
        break;
      case R.id.btn_modify:
        // Inputs are trimmed, so leading or trailing spaces never become part of a password.
        String original_password = etOriginalPassword.getText().toString().trim();
        String new_password = etNewPassword.getText().toString().trim();
        String new_password_again = etNewPasswordAgain.getText().toString().trim();
        if (StringUtils.isEmpty(original_password)) {
          StringUtils.midToast("原密码不能为空", Toast.LENGTH_SHORT, this);
          return;
        }

        if (StringUtils.isEmpty(new_password)) {
          StringUtils.midToast("新密码不能为空", Toast.LENGTH_SHORT, this);
          return;
        }
        // The rule itself lives in StringUtils; the toast below states the 8 to 16
        // letter-and-digit requirement it reports.
        boolean letterDigit = StringUtils.isLetterDigit(new_password);
        //密码必须为8-16位字母数字组合
        if (!letterDigit) {
          StringUtils.midToast("密码必须是8-16位数字字母组合", Toast.LENGTH_SHORT, this);
          return;
        }
        if (StringUtils.isEmpty(new_password_again)) {
          StringUtils.midToast("确认密码不能为空", Toast.LENGTH_SHORT, this);
          return;
        }
        // Compared after trimming, so "abc12345" and "abc12345 " count as equal.
        if (!new_password.equals(new_password_again)) {
          StringUtils.midToast("两次密码不一致", Toast.LENGTH_SHORT, this);
          return;
        }
        try {
          md5_origin = MD5Utils.toMD5(original_password);
          // Hashes the confirmation copy, which equals new_password once the check above has
          // passed.
          md5_new = MD5Utils.toMD5(new_password_again);
        } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
        }
        //发起请求
        ChangePasswordPersenter changePasswordPersenter =
            new ChangePasswordPersenter(userToken, api_token, new ChangePassData());
        changePasswordPersenter.reqeust(md5_origin, md5_new);
        break;
    }
  }


  /**
   * Maps the server's code: "200" shows success and closes the screen, "201" shows the server's
   * own message, and any other code is reported as a wrong password.
   */
  private class ChangePassData implements DataCall<ChangePasswordBean> {
    @Override
    public void success(ChangePasswordBean data) {
      String code = data.getCode();
      if (code.equals("200")) {
        StringUtils.midToast("修改成功", Toast.LENGTH_SHORT, ChangePasswordActivity.this);

        finish();

      } else if (code.equals("201")) {
        String msg = data.getMsg();
        StringUtils.midToast(msg, Toast.LENGTH_SHORT, ChangePasswordActivity.this);
      } else {
        StringUtils.midToast("密码错误", Toast.LENGTH_SHORT, ChangePasswordActivity.this);

      }
      // Runs after every branch above, logging the message and code.
      LogUtils.e("修改密码  成功信息 ：" + data.getMsg() + "   成功码 ：" + data.getCode());
    }

    @Override
    public void fail(ApiException e) {
      // Request failures get a generic toast, and the screen stays open so the user can try again.
      StringUtils.midToast("网络开小差", Toast.LENGTH_SHORT, ChangePasswordActivity.this);
      LogUtils.e("修改密码  错误信息 ：" + e.getDisplayMessage() + "   错误码 ："
          + e.getCode());
    }

  }
}
