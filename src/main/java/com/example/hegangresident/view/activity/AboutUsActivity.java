/*
 * Shows one web page in a WebView, with the toolbar title and the page address chosen by the
 * h5type extra; the back icon closes the screen.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.hegangresident.R;
import com.example.hegangresident.core.BaseActivity;

/**
 * One WebView page for the mine tab's guide, about and legal rows. The extra h5type picks the
 * title and the extra holding the address: about_content, guide_content or law_content.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_toolBar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvToolBarTitle = findViewById(R.id.tv_toolBar_title);
        WebView aboutWeb = findViewById(R.id.about_web);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of opening
        // an external browser.
        aboutWeb.setWebViewClient(new WebViewClient());

        // The caller must pass extras holding h5type, plus the address under the key that this
        // h5type value reads.
        Bundle bundle = getIntent().getExtras();
        String h5type = bundle.getString("h5type");
        // Only "about", "guide" and "legal" are handled; any other value leaves the title
        // unchanged and loads no page.
        if ("about".equals(h5type)) {
            tvToolBarTitle.setText("关于我们");
            aboutWeb.loadUrl(bundle.getString("about_content"));
        } else if ("guide".equals(h5type)) {
            tvToolBarTitle.setText("使用指南");
            aboutWeb.loadUrl(bundle.getString("guide_content"));
        } else if ("legal".equals(h5type)) {
            tvToolBarTitle.setText("法律声明");
            aboutWeb.loadUrl(bundle.getString("law_content"));
        }
    }

    @Override
    protected void destoryData() {
    }
}
