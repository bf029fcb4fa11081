/*
 * Connects LoginActivity's fields to the views of its layout and routes clicks back into it. The
 * constructor finds each view by id under a source view, casts it to the field's type and assigns
 * it. Eight of them (the toolbar's left icon, three input fields, the login button, two text links
 * and the code view) get listeners that call onViewClicked(View), and the source view gets one
 * that calls the no-argument onViewClicked. unbind must run after the constructor and only once;
 * it nulls the fields and removes every listener it kept.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;
import com.example.hegangresident.view.custom.VerificationCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0800bb;
    private View view7f08012a;
    private View view7f080129;
    private View view7f08012c;
    private View view7f08021e;
    private View view7f0800fa;
    private View view7f08026c;
    private View view7f08024d;
    /**
     * Holds the source view whose listener calls the no-argument onViewClicked; inside the
     * constructor a local variable of the same name hides it.
     */
    private View view;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit source, lookups start at the window's decor view, so the layout must
        // be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method given in this text, when the id is
        // absent; castView throws the same way if the view has another type.
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
        target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
        view7f0800bb = view;
        // Debouncing listeners drop a click that arrives before the previous click's re-enable has
        // run, so quick repeated taps are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, and onViewClicked chooses its branch
                // from that view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
        target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // The input fields get listeners too, but their ids have no case in onViewClicked, so
        // these clicks go no further.
        view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone' and method 'onViewClicked'");
        target.etUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        view7f08012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_user_password, "field 'etUserPassword' and method 'onViewClicked'");
        target.etUserPassword = Utils.castView(view, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
        view7f080129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma' and method 'onViewClicked'");
        target.etYanzhengma = Utils.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view7f08021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_findpass, "field 'tvFindpass' and method 'onViewClicked'");
        target.tvFindpass = Utils.castView(view, R.id.tv_findpass, "field 'tvFindpass'", TextView.class);
        view7f0800fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quickreg, "field 'tvQuickreg' and method 'onViewClicked'");
        target.tvQuickreg = Utils.castView(view, R.id.tv_quickreg, "field 'tvQuickreg'", TextView.class);
        view7f08026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview' and method 'onViewClicked'");
        target.verifycodeview = Utils.castView(view, R.id.verifycodeview, "field 'verifycodeview'", VerificationCodeView.class);
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
        target.tvYzmTip = Utils.findRequiredViewAsType(source, R.id.tv_yzm_tip, "field 'tvYzmTip'", TextView.class);
        // The source view itself is made clickable as well; with the one-argument constructor that
        // is the decor view.
        view = source;
        // this.view is needed here because the local view hides the field.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared before the fields, so a second call throws instead of running on a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolBarLeft = null;
        target.tvToolBarTitle = null;
        target.ivToolBarRight = null;
        target.tvToolBarRight = null;
        target.toolBar = null;
        target.etUserPhone = null;
        target.etUserPassword = null;
        target.etYanzhengma = null;
        target.btnLogin = null;
        target.tvFindpass = null;
        target.tvQuickreg = null;
        target.verifycodeview = null;
        target.tvPhoneTip = null;
        target.tvPasswordTip = null;
        target.tvYzmTip = null;

        // Listeners are removed because each one holds the activity through its captured target.
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
        view7f08012a.setOnClickListener(null);
        view7f08012a = null;
        view7f080129.setOnClickListener(null);
        view7f080129 = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f08021e.setOnClickListener(null);
        view7f08021e = null;
        view7f0800fa.setOnClickListener(null);
        view7f0800fa = null;
        view7f08026c.setOnClickListener(null);
        view7f08026c = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        // Here view is the field holding the source view, since unbind has no local of that name.
        view.setOnClickListener(null);
        view = null;
    }
}
