/*
 * Connects HomePagerFragment's annotated fields and click handler to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it to the fragment. For each id that also carries
 * the click annotation it keeps the view in a private field and installs a listener that forwards
 * to onViewClicked. unbind nulls every fragment field, detaches each stored listener and clears
 * its own reference to the fragment, so it can run only once per instance.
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
import com.wenjian.loopbanner.LoopBanner;

/**
 * Implements Unbinder, so the fragment holds it by that interface and releases every binding
 * through a single unbind call.
 */
public class HomePagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared in unbind, where a null value marks a
   * binding already released.
   */
  private HomePagerFragment target;

  /**
   * Each Clickable field keeps the view that received a listener, so unbind can still remove it;
   * there are fifteen, one for each id in the fragment's click annotation.
   */
  private View toolBarRightClickable;
  private View llNewClickable;
  private View llZhenggongClickable;
  private View llShegaiClickable;
  private View llTonggaoClickable;
  private View llShequServiceClickable;
  private View llZhiyuanzheClickable;
  private View llOnlinebanClickable;
  private View llEmploymentInformationClickable;
  private View tvEmpTitleClickable;
  private View tvEmpTimeClickable;
  private View imgEmpClickable;
  private View llEmpinformateClickable;
  private View llHouseInformationClickable;
  private View imgHouseInformClickable;

  /**
   * Must run on the main thread; source is the root whose descendants carry the ids. If an id is
   * missing or its view has the wrong class, the lookup helpers throw, and the description string
   * names the field and method in that error.
   */
  @UiThread
  public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that one instance is cast into the fragment field, stored
    // for unbind and given a listener.
    View view;
    // Views that only fill a field use findRequiredViewAsType, which finds and casts in one step
    // and stores nothing here.
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    // Clickable views are found first as a plain View and cast separately, because the uncast view
    // is what gets stored and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolBar_right, "field 'tvToolBarRight' and method 'onViewClicked'");
    target.tvToolBarRight = Utils.castView(view, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    toolBarRightClickable = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not start two activities; doClick passes the clicked view so the fragment's switch can
    // read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar sits between clickable views in this sequence but is bound as a field only, with
    // no listener.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhenggong, "field 'llZhenggong' and method 'onViewClicked'");
    target.llZhenggong = Utils.castView(view, R.id.ll_zhenggong, "field 'llZhenggong'", LinearLayout.class);
    llZhenggongClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen pattern; the extra that the fragment puts on the profile
    // intent is added in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.ll_shegai, "field 'llShegai' and method 'onViewClicked'");
    target.llShegai = Utils.castView(view, R.id.ll_shegai, "field 'llShegai'", LinearLayout.class);
    llShegaiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tonggao, "field 'llTonggao' and method 'onViewClicked'");
    target.llTonggao = Utils.castView(view, R.id.ll_tonggao, "field 'llTonggao'", LinearLayout.class);
    llTonggaoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shequ_service, "field 'llShequService' and method 'onViewClicked'");
    target.llShequService = Utils.castView(view, R.id.ll_shequ_service, "field 'llShequService'", LinearLayout.class);
    llShequServiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiyuanzhe, "field 'llZhiyuanzhe' and method 'onViewClicked'");
    target.llZhiyuanzhe = Utils.castView(view, R.id.ll_zhiyuanzhe, "field 'llZhiyuanzhe'", LinearLayout.class);
    llZhiyuanzheClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login check that decides where this tile leads lives in the fragment's handler; this
    // listener only forwards the click.
    view = Utils.findRequiredView(source, R.id.ll_onlineban, "field 'llOnlineban' and method 'onViewClicked'");
    target.llOnlineban = Utils.castView(view, R.id.ll_onlineban, "field 'llOnlineban'", LinearLayout.class);
    llOnlinebanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_employment_information, "field 'llEmploymentInformation' and method 'onViewClicked'");
    target.llEmploymentInformation = Utils.castView(view, R.id.ll_employment_information, "field 'llEmploymentInformation'", LinearLayout.class);
    llEmploymentInformationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_emp_title and tv_emp_time get forwarding listeners like the others, but the fragment's
    // switch has no case for their ids, so their clicks end there.
    view = Utils.findRequiredView(source, R.id.tv_emp_title, "field 'tvEmpTitle' and method 'onViewClicked'");
    target.tvEmpTitle = Utils.castView(view, R.id.tv_emp_title, "field 'tvEmpTitle'", TextView.class);
    tvEmpTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emp_time, "field 'tvEmpTime' and method 'onViewClicked'");
    target.tvEmpTime = Utils.castView(view, R.id.tv_emp_time, "field 'tvEmpTime'", TextView.class);
    tvEmpTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_emp and ll_employment_information have separate listeners that both reach the same
    // NewsListActivity branch in the fragment.
    view = Utils.findRequiredView(source, R.id.img_emp, "field 'imgEmp' and method 'onViewClicked'");
    target.imgEmp = Utils.castView(view, R.id.img_emp, "field 'imgEmp'", ImageView.class);
    imgEmpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empinformate, "field 'llEmpinformate' and method 'onViewClicked'");
    target.llEmpinformate = Utils.castView(view, R.id.ll_empinformate, "field 'llEmpinformate'", LinearLayout.class);
    llEmpinformateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The house row and img_house_inform, bound next, are each given their own listener, and both
    // lead to one destination in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_house_information, "field 'llHouseInformation' and method 'onViewClicked'");
    target.llHouseInformation = Utils.castView(view, R.id.ll_house_information, "field 'llHouseInformation'", LinearLayout.class);
    llHouseInformationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_house_inform, "field 'imgHouseInform' and method 'onViewClicked'");
    target.imgHouseInform = Utils.castView(view, R.id.img_house_inform, "field 'imgHouseInform'", ImageView.class);
    imgHouseInformClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and as a field only; clicks on banner items are set by the fragment's adapter
    // during onBindView, not by this class.
    target.loopBanner = Utils.findRequiredViewAsType(source, R.id.loop_banner, "field 'loopBanner'", LoopBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target is nulled, and
    // nulling this.target first makes a second call fail at the check instead of touching views
    // twice.
    HomePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field is nulled so the destroyed view tree can be released while the fragment
    // object lives on; any later use of these fields in the fragment meets null.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.toolBar = null;
    target.llNew = null;
    target.llZhenggong = null;
    target.llShegai = null;
    target.llTonggao = null;
    target.llShequService = null;
    target.llZhiyuanzhe = null;
    target.llOnlineban = null;
    target.llEmploymentInformation = null;
    target.tvEmpTitle = null;
    target.tvEmpTime = null;
    target.imgEmp = null;
    target.llEmpinformate = null;
    target.llHouseInformation = null;
    target.imgHouseInform = null;
    target.loopBanner = null;

    // Each listener is removed before its field is nulled, since the field is this class's only
    // handle on that view; removing the listeners drops the inner objects that hold target, so the
    // views no longer keep the fragment reachable.
    toolBarRightClickable.setOnClickListener(null);
    toolBarRightClickable = null;
    llNewClickable.setOnClickListener(null);
    llNewClickable = null;
    llZhenggongClickable.setOnClickListener(null);
    llZhenggongClickable = null;
    llShegaiClickable.setOnClickListener(null);
    llShegaiClickable = null;
    llTonggaoClickable.setOnClickListener(null);
    llTonggaoClickable = null;
    llShequServiceClickable.setOnClickListener(null);
    llShequServiceClickable = null;
    llZhiyuanzheClickable.setOnClickListener(null);
    llZhiyuanzheClickable = null;
    llOnlinebanClickable.setOnClickListener(null);
    llOnlinebanClickable = null;
    llEmploymentInformationClickable.setOnClickListener(null);
    llEmploymentInformationClickable = null;
    tvEmpTitleClickable.setOnClickListener(null);
    tvEmpTitleClickable = null;
    tvEmpTimeClickable.setOnClickListener(null);
    tvEmpTimeClickable = null;
    imgEmpClickable.setOnClickListener(null);
    imgEmpClickable = null;
    llEmpinformateClickable.setOnClickListener(null);
    llEmpinformateClickable = null;
    llHouseInformationClickable.setOnClickListener(null);
    llHouseInformationClickable = null;
    // Last pair of the sequence; after it no field in this class refers to a view or to the
    // fragment.
    imgHouseInformClickable.setOnClickListener(null);
    imgHouseInformClickable = null;
  }
}
