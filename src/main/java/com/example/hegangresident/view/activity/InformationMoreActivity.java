/*
 * Shows the signed-in resident's detailed record in a column of text views. initView reads the
 * stored token and secret and builds an MD5 signature from a fixed prefix, today's date and the
 * secret. It hands the token and signature to PersonInformationPersenter, with PersonMoreData as
 * the callback. On success that callback copies 27 fields of PersonInformationBean into their
 * views; on failure nothing changes.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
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

/**
 * Each bound TextView takes exactly one field of the fetched record; the toolbar views serve only
 * the title and the back button.
 */
public class InformationMoreActivity extends BaseActivity {
    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.tv_user_special)
    TextView tvUserSpecial;
    @BindView(R.id.tv_disabled_type)
    TextView tvDisabledType;
    @BindView(R.id.tv_disabled_grade)
    TextView tvDisabledGrade;
    @BindView(R.id.tv_social_security)
    TextView tvSocialSecurity;
    @BindView(R.id.tv_household)
    TextView tvHousehold;
    @BindView(R.id.tv_household_separation)
    TextView tvHouseholdSeparation;
    @BindView(R.id.tv_ishouse)
    TextView tvIshouse;
    @BindView(R.id.tv_household_relationship)
    TextView tvHouseholdRelationship;
    @BindView(R.id.tv_useraddress)
    TextView tvUseraddress;
    @BindView(R.id.tv_household_immigration)
    TextView tvHouseholdImmigration;
    @BindView(R.id.tv_immigration_time)
    TextView tvImmigrationTime;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_work_unit)
    TextView tvWorkUnit;
    @BindView(R.id.tv_fixed_telephone)
    TextView tvFixedTelephone;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_political_outlook)
    TextView tvPoliticalOutlook;
    @BindView(R.id.tv_party_organization)
    TextView tvPartyOrganization;
    @BindView(R.id.tv_education_degree)
    TextView tvEducationDegree;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_graduation_time)
    TextView tvGraduationTime;
    @BindView(R.id.tv_occupational_type)
    TextView tvOccupationalType;
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_religious_belief)
    TextView tvReligiousBelief;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Request signature; it stays null if MD5 is unavailable on the device, and the request is
     * still sent with that null.
     */
    private String toMD5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_more;
    }

    @Override
    protected void initView() {
        tvToolBarTitle.setText("基本信息");
        toolBar.setBackgroundResource(R.color.color_097cd7);
        // Token and secret come from the stored user session; the token identifies the user and
        // the secret is used only inside the signature.
        SpAccessUtil instance = SpAccessUtil.getInstance(this);
        String userToken = instance.getUserToken();
        String userSecret = instance.getUserSecret();
        // The date is part of the hashed text, so the signature differs from one day to the next.
        String todayDate = StringUtils.getTodayDate();
        try {
            // The order of the concatenation is prefix, then date, then secret, and any change to
            // that order changes the digest.
            toMD5 = MD5Utils.toMD5("Residentdetail" + todayDate + userSecret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The request is started on every initView; results arrive through PersonMoreData.
        PersonInformationPersenter persenter = new PersonInformationPersenter(userToken, toMD5, new PersonMoreData());
        persenter.reqeust();
    }

    /**
     * Nothing is held that needs releasing here.
     */
    @Override
    protected void destoryData() {

    }

    /**
     * Callback that maps the response onto the views.
     */
    private class PersonMoreData implements DataCall<PersonInformationBean> {
        @Override
        public void success(PersonInformationBean data) {
            // Each getter maps to one view; a null value makes TextView show empty text.
            tvUserBirth.setText(data.getBirth());
            tvUserSpecial.setText(data.getSpecial());
            tvDisabledType.setText(data.getDisabled_type());
            tvDisabledGrade.setText(data.getDisabled_level());
            tvSocialSecurity.setText(data.getInsurance());
            tvHousehold.setText(data.getHj_type());
            tvHouseholdSeparation.setText(data.getSeparate());
            tvIshouse.setText(data.getIs_house());
            tvHouseholdRelationship.setText(data.getRelation());
            tvUseraddress.setText(data.getHj_addr());
            tvHouseholdImmigration.setText(data.getQr_addr());
            tvImmigrationTime.setText(data.getQr_time());
            tvHouseType.setText(data.getHouse_type());
            tvWorkUnit.setText(data.getCompany());
            tvFixedTelephone.setText(data.getTelephone());
            tvMobilePhone.setText(data.getPhone());
            tvNation.setText(data.getNation());
            tvPoliticalOutlook.setText(data.getPolitics());
            tvPartyOrganization.setText(data.getParty_name());
            tvEducationDegree.setText(data.getEdu());
            tvUniversity.setText(data.getSchool());
            tvGraduationTime.setText(data.getGraduate_time());
            tvOccupationalType.setText(data.getJob());
            tvMaritalStatus.setText(data.getMarriage());
            tvReligiousBelief.setText(data.getReligion());
            tvHobby.setText(data.getHobby());
            tvRemarks.setText(data.getNote());
        }

        /**
         * Errors are ignored, so on failure the views keep whatever text the layout gave them.
         */
        @Override
        public void fail(ApiException e) {

        }
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
