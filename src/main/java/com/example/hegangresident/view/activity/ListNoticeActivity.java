/*
 * Shows one web page chosen by the integer extra num, with a matching Chinese toolbar title and a
 * URL taken from one of several string extras. initView reads every candidate URL from the intent
 * bundle, configures the WebView, then branches on num. When the chosen URL is empty according to
 * StringUtils.isEmpty, a short toast saying there is no data appears instead of a page. A num
 * outside 0 to 11 leaves the title unset and loads nothing.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;
import com.example.hegangresident.util.StringUtils;

public class ListNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.list_notice_web)
    WebView listNoticeWeb;
    /**
     * Page selector from the intent. Bundle.getInt returns 0 when the key is missing, so an absent
     * num opens the notice page.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_notice;
    }

    @Override
    protected void initView() {
        toolBar.setBackgroundResource(R.color.color_097cd7);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        bundle.getString("content");
        num = bundle.getInt("num");
        // Every candidate URL is read up front, but only the one picked by num is used, and
        // several num values share the same extra.
        String url_notice = bundle.getString("url_notice");
        String notice_frag = bundle.getString("notice_frag");
        String url_banner = bundle.getString("url_banner");
        String url_news = bundle.getString("url_news");
        String url_job = bundle.getString("url_job");
        String url_house = bundle.getString("url_house");
        String url_government = bundle.getString("url_government");
        String url_govaff = bundle.getString("url_govaff");
        String url_community = bundle.getString("url_community");

        WebSettings webSettings = listNoticeWeb.getSettings();
        webSettings.setBuiltInZoomControls(true);    //打开缩放功能
        webSettings.setUseWideViewPort(true);    //自适应内容的大小
        webSettings.setLoadWithOverviewMode(true);    //支持缩放至手机屏幕大小
        webSettings.setSavePassword(true);   //保存密码
        webSettings.setSaveFormData(true);//保存表单数据
        // JavaScript and DOM storage are enabled so that pages relying on scripts and web storage
        // can run.
        webSettings.setJavaScriptEnabled(true);//设置js可用
        webSettings.setDomStorageEnabled(true);
        // With multiple windows supported and a default WebChromeClient, requests to open a new
        // window are not turned into new windows.
        webSettings.setSupportMultipleWindows(true);
        listNoticeWeb.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView rather than passing it
        // to an external browser.
        listNoticeWeb.setWebViewClient(new WebViewClient());
        // Mapping: 0 uses url_notice; 1, 10 and 11 use notice_frag; 2 uses url_banner; 3 and 9 use
        // url_news; 4 uses url_job; 5 uses url_house; 6 uses url_government; 7 uses url_govaff; 8
        // uses url_community. For example, num 9 shows the 社区专题 title but loads url_news, the same
        // page as num 3.
        if (num == 0) {
            tvToolBarTitle.setText("通知公告");
            if (StringUtils.isEmpty(url_notice)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_notice);
            }


        } else if (num == 1) {
            // Same title as num 0, but the URL comes from notice_frag.
            tvToolBarTitle.setText("通知公告");
            if (StringUtils.isEmpty(notice_frag)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(notice_frag);
            }

        } else if (num == 2) {
            tvToolBarTitle.setText("新闻");
            if (StringUtils.isEmpty(url_banner)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_banner);
            }

        } else if (num == 3) {
            tvToolBarTitle.setText("新闻发布");
            if (StringUtils.isEmpty(url_news)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_news);
            }

        } else if (num == 4) {
            tvToolBarTitle.setText("人才招聘");
            if (StringUtils.isEmpty(url_job)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_job);
            }

        } else if (num == 5) {
            tvToolBarTitle.setText("房产信息");
            if (StringUtils.isEmpty(url_house)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_house);
            }

        } else if (num == 6) {
            tvToolBarTitle.setText("政务公开");
            if (StringUtils.isEmpty(url_government)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_government);
            }

        } else if (num == 7) {
            tvToolBarTitle.setText("社区概况");
            if (StringUtils.isEmpty(url_govaff)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_govaff);
            }

        } else if (num == 8) {
            tvToolBarTitle.setText("社区服务");
            if (StringUtils.isEmpty(url_community)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_community);
            }

        } else if (num == 9) {
            // Reuses url_news, so an empty url_news gives the no-data toast for both 3 and 9.
            tvToolBarTitle.setText("社区专题");
            if (StringUtils.isEmpty(url_news)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(url_news);
            }

        } else if (num == 10) {
            // Cases 10 and 11 differ from case 1 only in their title.
            tvToolBarTitle.setText("政策法规");
            if (StringUtils.isEmpty(notice_frag)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(notice_frag);
            }

        } else if (num == 11) {
            tvToolBarTitle.setText("社区简介");
            if (StringUtils.isEmpty(notice_frag)) {
                StringUtils.midToast("暂无数据", Toast.LENGTH_SHORT, this);
            } else {
                listNoticeWeb.loadUrl(notice_frag);
            }
        }
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        // The back icon closes the activity.
        finish();
    }
}
