/*
 * Shows one volunteer's details. initView reads the volunteer id from the launching intent, styles
 * the toolbar and asks a VolunteerProjectDetailsPersenter to load that record, passing an inner
 * VolunteerDetails callback. On success the callback fills ten labelled text views from the
 * returned bean; on failure it only logs. The toolbar's left icon closes the screen.
 */
package com.example.hegangresident.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.VolunteerProjectDetailsBean;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.presenter.VolunteerProjectDetailsPersenter;
import com.example.hegangresident.util.LogUtils;

public class VolunteerProjectDetailsActivity extends BaseActivity {
  @BindView(R.id.iv_toolBar_left)
  ImageView ivToolBarLeft;
  @BindView(R.id.tv_toolBar_title)
  TextView tvToolBarTitle;
  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.tv_volunteer_name)
  TextView tvVolunteerName;
  @BindView(R.id.tv_volunteer_sex)
  TextView tvVolunteerSex;
  @BindView(R.id.tv_volunteer_bir)
  TextView tvVolunteerBir;
  @BindView(R.id.tv_volunteer_id)
  TextView tvVolunteerId;
  @BindView(R.id.tv_volunteer_project)
  TextView tvVolunteerProject;
  @BindView(R.id.tv_volunteer_jointime)
  TextView tvVolunteerJointime;
  @BindView(R.id.tv_volunteer_phone)
  TextView tvVolunteerPhone;
  @BindView(R.id.tv_volunteer_hobby)
  TextView tvVolunteerHobby;
  @BindView(R.id.tv_volunteer_address)
  TextView tvVolunteerAddress;
  @BindView(R.id.tv_volunteer_remarks)
  TextView tvVolunteerRemarks;
  private VolunteerProjectDetailsBean.NowDataBean now_data;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void destoryData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_volunteer_project_details;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    // A missing extra yields 0, which is still passed to the request below.
    int volunteer_id = intent.getIntExtra("volunteer_id", 0);
    // Sets the title to the word for volunteer and gives the toolbar its blue background from the
    // color resource.
    tvToolBarTitle.setText("志愿者");
    toolBar.setBackgroundResource(R.color.color_097cd7);
    // The presenter is not kept in a field, so results reach this screen only through the
    // VolunteerDetails instance.
    new VolunteerProjectDetailsPersenter(new VolunteerDetails()).reqeust(volunteer_id);
  }

  @OnClick(R.id.iv_toolBar_left)
  public void onViewClicked() {
    finish();
  }

  /**
   * Receives the outcome of the detail request and writes straight into the bound views, so it
   * needs them to still be bound when it runs.
   */
  private class VolunteerDetails implements DataCall<VolunteerProjectDetailsBean> {

    @Override
    public void success(VolunteerProjectDetailsBean data) {
      // Replaces any earlier record. getNow_data must not return null, or the first setText
      // throws. A null field value shows as the text null, because it is joined by string
      // concatenation.
      now_data = data.getNow_data();
      tvVolunteerName.setText("姓名              "+now_data.getUsername());
      tvVolunteerSex.setText("性别              "+now_data.getSex());
      tvVolunteerBir.setText("生日              "+now_data.getBirth());
      tvVolunteerId.setText("身份证号      "+now_data.getId_card());
      tvVolunteerProject.setText("服务项目      "+now_data.getService());
      tvVolunteerJointime.setText("加入时间      "+now_data.getJoin_time());
      tvVolunteerPhone.setText("电话              "+now_data.getTel());
      tvVolunteerHobby.setText("擅长              "+now_data.getSpeciality());
      tvVolunteerAddress.setText("地址              "+now_data.getAddress());
      tvVolunteerRemarks.setText("备注              "+now_data.getNote());
    }

    @Override
    public void fail(ApiException e) {
      // Only logs the code and message; the views keep whatever text the layout gave them.
      LogUtils.e("错误码：" + e.getCode() + "错误信息：" + e.getDisplayMessage());
    }
  }
}
