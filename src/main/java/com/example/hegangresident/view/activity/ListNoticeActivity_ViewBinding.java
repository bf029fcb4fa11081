/*
 * Binds ListNoticeActivity's web view, toolbar, title text and left toolbar icon by finding each
 * under a source view and writing it into the activity's fields. The icon's click is wired to the
 * activity's no-argument onViewClicked. unbind undoes both: it nulls the fields and detaches the
 * listener, and it may be called only once.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class ListNoticeActivity_ViewBinding implements Unbinder {
    private ListNoticeActivity target;

    private View view7f0800bb;

    @UiThread
    public ListNoticeActivity_ViewBinding(ListNoticeActivity target) {
        // With no source given, lookups search the whole window from its decor view, and any
        // required view that is not found makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListNoticeActivity_ViewBinding(final ListNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.listNoticeWeb = Utils.findRequiredViewAsType(source, R.id.list_notice_web, "field 'listNoticeWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
        target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
        // The clicked view is kept so unbind can detach its listener later.
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListNoticeActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listNoticeWeb = null;
        target.ivToolBarLeft = null;
        target.tvToolBarTitle = null;
        target.toolBar = null;

        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
    }
}
