/*
 * Shows the account page: a toolbar, a header with the user's name and community, and rows that
 * open other screens or act in place. The header and logout row follow the stored user id read
 * from SpAccessUtil in onStart, where an id of 0 means no one is logged in. onActivityResult and
 * the logout dialog keep those same views in step between visits. Rows that need an account send a
 * logged-out user to LoginActivity with request code 11 instead of their own screen. Clear cache
 * and logout both go through showDialog and act only after the user confirms. View fields are
 * bound in onCreateView and released in onDestroyView, so they are usable only between those two
 * calls.
 */
package com.example.hegangresident.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hegangresident.R;
import com.example.hegangresident.bean.AboutUsBean;
import com.example.hegangresident.core.BaseFragment;
import com.example.hegangresident.core.DataCall;
import com.example.hegangresident.core.exception.ApiException;
import com.example.hegangresident.core.http.NetworkManager;
import com.example.hegangresident.presenter.AboutUsPersenter;
import com.example.hegangresident.util.DataCleanManager;
import com.example.hegangresident.util.LogUtils;
import com.example.hegangresident.util.ScreenUtils;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.view.activity.AboutUsActivity;
import com.example.hegangresident.view.activity.ChangePasswordActivity;
import com.example.hegangresident.view.activity.EssentialInformationActivity;
import com.example.hegangresident.view.activity.HistorySuggestActivity;
import com.example.hegangresident.view.activity.LoginActivity;
import com.example.hegangresident.view.activity.OnlineWorkActivity;

/**
 * Fragment backed by fragment_mine; every BindView field below is filled and later cleared by
 * MineFragment_ViewBinding.
 */
public class MineFragment extends BaseFragment {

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
    @BindView(R.id.login_regist)
    TextView loginRegist;
    @BindView(R.id.attribution_community)
    TextView attributionCommunity;
    @BindView(R.id.ll_essential_information)
    LinearLayout llEssentialInformation;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_online_services)
    LinearLayout llOnlineServices;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_legal_statement)
    LinearLayout llLegalStatement;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_cache_num)
    TextView tvCacheNum;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls every bound field and throws if called a second time.
     */
    Unbinder unbinder;
    /**
     * Set in onStart, before the page is shown and can receive clicks; onViewClicked and the
     * logout branch of showDialog both read it.
     */
    private SpAccessUtil spAccessUtil;
    /**
     * Set from the about-us response in AboutUsData.success; stays null until that request
     * succeeds, and law behaves the same way.
     */
    private String about;
    private String law;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onStart() {
        super.onStart();
        spAccessUtil = SpAccessUtil.getInstance(getActivity());
        // A stored id of 0 is the logged-out state. The label text set here is also the text
        // onViewClicked compares against, so the literal must stay identical here, in showDialog
        // and in the login case.
        if (spAccessUtil.getUserId() == 0) {
            loginRegist.setText("注册/登录");
            attributionCommunity.setText("归属社区");
            llLogout.setVisibility(View.GONE);
        } else {
            loginRegist.setText(spAccessUtil.getUserNickname());
            attributionCommunity.setText(SpAccessUtil.getInstance(getActivity()).getUserRegion());
            llLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Hides the left toolbar icon, titles the page and sets the bar's background colour
        // resource.
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarTitle.setText("我的");
        toolBar.setBackgroundResource(R.color.color_097cd7);

        // If reading the cache size throws, the trace is printed and the label keeps whatever text
        // the layout gave it.
        try {
            tvCacheNum.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result only fills the about and law fields. The about, guide and legal rows pass
        // their own addresses on the app's server and do not wait for it.
        new AboutUsPersenter(new AboutUsData()).reqeust();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick({R.id.login_regist, R.id.attribution_community, R.id.ll_essential_information, R.id.ll_change_password, R.id.ll_online_services, R.id.ll_suggestion, R.id.ll_clear_cache, R.id.ll_guide, R.id.ll_about_us, R.id.ll_legal_statement, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_regist:
                // Opens login only while the label shows the logged-out text; once a nickname is
                // shown, the click does nothing.
                if (loginRegist.getText().toString().equals("注册/登录")) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                }
                break;
            case R.id.ll_change_password:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                }
                break;
            case R.id.ll_essential_information:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    startActivity(new Intent(getActivity(), EssentialInformationActivity.class));
                }
                break;
            case R.id.ll_clear_cache:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    // Code 0 selects the cache branch in showDialog.
                    showDialog("提示", "您确定要清除所有数据吗？", 0);
                }
                break;
            case R.id.ll_online_services:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    startActivity(new Intent(getActivity(), OnlineWorkActivity.class));
                }
                break;
            case R.id.ll_suggestion:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    startActivity(new Intent(getActivity(), HistorySuggestActivity.class));
                }
                break;
            case R.id.ll_logout:
                if (spAccessUtil.getUserId() == 0) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
                } else {
                    // Code 1 selects the logout branch in showDialog.
                    showDialog("提示", "您确定要退出账户吗？", 1);
                }
                break;
            case R.id.ll_legal_statement:
                // Each web row sends h5type plus an address under an extra key named after that
                // type: law_content, guide_content or about_content.
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                intent.putExtra("h5type", "legal");
                intent.putExtra("law_content", NetworkManager.baseUrl() + "system_law");
                startActivity(intent);
                break;
            case R.id.ll_guide:
                // Reuses the intent variable declared in the legal case, because all cases of a
                // Java switch share one scope.
                intent = new Intent(getActivity(), AboutUsActivity.class);
                intent.putExtra("h5type", "guide");
                intent.putExtra("guide_content", NetworkManager.baseUrl() + "detail_flow");
                startActivity(intent);
                break;
            case R.id.ll_about_us:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                intent.putExtra("h5type", "about");
                intent.putExtra("about_content", NetworkManager.baseUrl() + "system_about");
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call builds the view, and ButterKnife then fills the fields from it. The
        // returned unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_guide)
    public void onViewClicked() {
    }

    // codeid 0 clears the cache, any other value logs the user out
    private void showDialog(String title, String content, int codeid) {

        // Builds a confirm dialog from dialog_clear_layout with the given title and message.
        // Cancel only dismisses; confirm runs the branch chosen by codeid.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_clear_layout, null);

        // Declared final so the anonymous button listeners below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();

        TextView tvTipsTitle = dialogView.findViewById(R.id.tv_tips_title);
        TextView tvTipsContent = dialogView.findViewById(R.id.tv_tips_content);

        Button btnCancel = dialogView.findViewById(R.id.btn_cancel_high_opion);
        Button btnAgree = dialogView.findViewById(R.id.btn_agree_high_opion);

        tvTipsTitle.setText(title);
        tvTipsContent.setText(content);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cache branch: after clearing, the size is read again so the row shows the new
                // total. If that read throws, the old text stays but the dialog still closes.
                if (codeid == 0) {
                    DataCleanManager.clearAllCache(getActivity());
                    try {
                        tvCacheNum.setText(DataCleanManager.getTotalCacheSize(getActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    // Logout branch: wipes the stored preferences, then sets the header to the
                    // same state onStart shows for id 0.
                    spAccessUtil.clear(getActivity());
                    loginRegist.setText("注册/登录");
                    attributionCommunity.setText("归属社区");
                    llLogout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        // Width is three quarters of the screen, with integer division first. For a 1080-pixel
        // screen, 1080 / 4 = 270 and 270 * 3 = 810; a 1081-pixel screen also gives 810. The size
        // is set after show() so it applies to the window now displayed.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        // After unbind, every bound field is null, so nothing may touch them until onCreateView
        // binds again. A second call would make unbind throw.
        super.onDestroyView();
        unbinder.unbind();
    }

    // The login screen returns the user's name and community on success
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 together with result code 2 updates the header; any other result
        // leaves it unchanged here.
        if (requestCode == 11 && resultCode == 2) {
            String username = data.getStringExtra("username");
            String region = data.getStringExtra("region");
            loginRegist.setText(username);
            attributionCommunity.setText(region);
            llLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback passed to AboutUsPersenter; as an inner class it writes the fragment's about and
     * law fields directly.
     */
    private class AboutUsData implements DataCall<AboutUsBean> {
        @Override
        public void success(AboutUsBean bean) {
            about = bean.getAbout();
            law = bean.getLaw();
            LogUtils.e("------------LoginActivity 请求成功-------------" + bean.getCompany());
        }

        @Override
        public void fail(ApiException e) {
            // Failure only logs the error code; about and law keep their previous values.
            LogUtils.e("------------LoginActivity 请求失败-------------" + e.getCode());
        }
    }
}
