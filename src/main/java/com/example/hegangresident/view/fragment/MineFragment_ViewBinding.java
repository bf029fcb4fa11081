/*
 * Connects MineFragment to its inflated layout. The constructor looks up each bound view by id in
 * source, casts it to the field's type and stores it in the fragment. Clickable views are also
 * kept in this object's own fields and given a debouncing click listener that forwards to the
 * fragment's onViewClicked handlers. unbind reverses this: it clears the fragment fields, detaches
 * the listeners, drops its own references, and refuses to run twice. MineFragment creates this
 * binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.example.hegangresident.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners after the fragment's
   * own fields have been nulled.
   */
  private View loginRegistView;
  private View attributionCommunityView;
  private View llEssentialInformationView;
  private View llChangePasswordView;
  private View llOnlineServicesView;
  private View llSuggestionView;
  private View llClearCacheView;
  private View llGuideView;
  private View llAboutUsView;
  private View llLegalStatementView;
  private View llLogoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, for views that take no
    // listener.
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    // Views with click handlers are fetched as plain Views first, so the same object can be cast
    // for the field and also keep its listener.
    view = Utils.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'onViewClicked'");
    target.loginRegist = Utils.castView(view, R.id.login_regist, "field 'loginRegist'", TextView.class);
    loginRegistView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. It then passes the clicked
    // view to onViewClicked, whose switch uses its id to choose a case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attribution_community, "field 'attributionCommunity' and method 'onViewClicked'");
    target.attributionCommunity = Utils.castView(view, R.id.attribution_community, "field 'attributionCommunity'", TextView.class);
    attributionCommunityView = view;
    // The fragment's switch has no case for this id, so the click reaches it and goes no further.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_essential_information, "field 'llEssentialInformation' and method 'onViewClicked'");
    target.llEssentialInformation = Utils.castView(view, R.id.ll_essential_information, "field 'llEssentialInformation'", LinearLayout.class);
    llEssentialInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_services, "field 'llOnlineServices' and method 'onViewClicked'");
    target.llOnlineServices = Utils.castView(view, R.id.ll_online_services, "field 'llOnlineServices'", LinearLayout.class);
    llOnlineServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestion, "field 'llSuggestion' and method 'onViewClicked'");
    target.llSuggestion = Utils.castView(view, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    llSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide', method 'onViewClicked', and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    llGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The guide row has two handlers that run in this order: the switch in onViewClicked(View)
        // opens the guide page, then the no-argument onViewClicked() runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_statement, "field 'llLegalStatement' and method 'onViewClicked'");
    target.llLegalStatement = Utils.castView(view, R.id.ll_legal_statement, "field 'llLegalStatement'", LinearLayout.class);
    llLegalStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache label only displays text, so it gets no listener and no entry among the view
    // fields above.
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The local copy lets this.target be cleared before the fields are. The null check makes a
    // second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.loginRegist = null;
    target.attributionCommunity = null;
    target.llEssentialInformation = null;
    target.llChangePassword = null;
    target.llOnlineServices = null;
    target.llSuggestion = null;
    target.llClearCache = null;
    target.llGuide = null;
    target.llAboutUs = null;
    target.llLegalStatement = null;
    target.llLogout = null;
    target.tvCacheNum = null;

    // Listeners are removed through the kept references, because the fragment fields were already
    // nulled above; each reference is then dropped.
    loginRegistView.setOnClickListener(null);
    loginRegistView = null;
    attributionCommunityView.setOnClickListener(null);
    attributionCommunityView = null;
    llEssentialInformationView.setOnClickListener(null);
    llEssentialInformationView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llOnlineServicesView.setOnClickListener(null);
    llOnlineServicesView = null;
    llSuggestionView.setOnClickListener(null);
    llSuggestionView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llGuideView.setOnClickListener(null);
    llGuideView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llLegalStatementView.setOnClickListener(null);
    llLegalStatementView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
