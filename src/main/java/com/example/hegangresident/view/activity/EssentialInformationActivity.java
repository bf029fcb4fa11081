/*
 * Shows the logged-in resident's name, sex, ID card number and current address. initView reads the
 * token and secret from SpAccessUtil and builds an MD5 signature from a fixed prefix, today's date
 * and the secret. It then passes the token, the signature and the PersonData callback to
 * PersonInformationPersenter. On success the callback fills the four text views; on failure it
 * does nothing. The back arrow closes the screen and the "more" row opens InformationMoreActivity.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.PersonInformationBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.PersonInformationPersenter;
import com.example.hegangresident.util.MD5Utils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.util.StringUtils;

import java.security.NoSuchAlgorithmException;

public class EssentialInformationActivity extends BaseActivity {


    /**
     * Request signature computed in initView; it stays null if MD5 is not available.
     */
    private String toMD5;

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;

    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_usersex)
    TextView tvUsersex;
    @BindView(R.id.tv_usercard)
    TextView tvUsercard;
    @BindView(R.id.tv_useraddress)
    TextView tvUseraddress;
    @BindView(R.id.ll_user_more)
    LinearLayout llUserMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essential_information;
    }

    @Override
    protected void initView() {

        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        String userToken = instance.getUserToken();

        String userSecret = instance.getUserSecret();

        String todayDate = StringUtils.getTodayDate();

        try {
            // The signed text is "Residentdetail", then the date from StringUtils.getTodayDate,
            // then the secret, so the signature changes from day to day.
            toMD5 = MD5Utils.toMD5("Residentdetail" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        tvToolBarTitle.setText("基本信息");//标题
        toolBar.setBackgroundResource(R.color.color_097cd7);
        //用户信息
        new PersonInformationPersenter(userToken, toMD5, new PersonData()).reqeust();
    }

    @Override
    protected void destoryData() {

    }

    /**
     * Both the back arrow and the "more" row route here; the view id picks the action.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.ll_user_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.ll_user_more:
                Intent intent = new Intent(EssentialInformationActivity.this, InformationMoreActivity.class);
                startActivity(intent);
                break;
        }
    }


    /*
     * 回调
     * */
    private class PersonData implements DataCall<PersonInformationBean> {


        @Override
        public void success(PersonInformationBean data) {
            // Fills the views with the response fields as they arrive, with no formatting.
            tvUsername.setText(data.getUsername());
            tvUsersex.setText(data.getSex());
            tvUsercard.setText(data.getId_card());
            tvUseraddress.setText(data.getNow_addr());
        }

        /**
         * A failed request leaves the views showing whatever the layout sets.
         */
        @Override
        public void fail(ApiException e) {

        }
    }

}
