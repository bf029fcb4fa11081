/*
 * Wires the views of InformationMoreActivity's layout into the activity's fields, sends clicks on
 * the left toolbar icon to its onViewClicked method, and undoes all of it on unbind. A constructor
 * runs once on the UI thread and looks up each view by id under the given root. The activity then
 * reads those fields freely until unbind clears them. Only the clickable view is kept in a field,
 * so that unbind can later detach its listener. Calls must pair as one construction followed by at
 * most one unbind.
 */
package com.example.hegangresident.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hegangresident.R;

public class InformationMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private InformationMoreActivity target;

  /**
   * Keeps the left toolbar icon so unbind can remove the click listener, which captures the
   * activity.
   */
  private View view2131230976;

  @UiThread
  public InformationMoreActivity_ViewBinding(InformationMoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationMoreActivity_ViewBinding(final InformationMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent. The text names both a field and a method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    // castView fails with the same kind of error when the view found under this id is not an
    // ImageView.
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131230976 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // re-enabled it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup finds and casts in one step. The first missing or mistyped id stops
    // binding with an exception, so the fields after it stay unset.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    target.tvUserSpecial = Utils.findRequiredViewAsType(source, R.id.tv_user_special, "field 'tvUserSpecial'", TextView.class);
    target.tvDisabledType = Utils.findRequiredViewAsType(source, R.id.tv_disabled_type, "field 'tvDisabledType'", TextView.class);
    target.tvDisabledGrade = Utils.findRequiredViewAsType(source, R.id.tv_disabled_grade, "field 'tvDisabledGrade'", TextView.class);
    target.tvSocialSecurity = Utils.findRequiredViewAsType(source, R.id.tv_social_security, "field 'tvSocialSecurity'", TextView.class);
    target.tvHousehold = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tvHousehold'", TextView.class);
    target.tvHouseholdSeparation = Utils.findRequiredViewAsType(source, R.id.tv_household_separation, "field 'tvHouseholdSeparation'", TextView.class);
    target.tvIshouse = Utils.findRequiredViewAsType(source, R.id.tv_ishouse, "field 'tvIshouse'", TextView.class);
    target.tvHouseholdRelationship = Utils.findRequiredViewAsType(source, R.id.tv_household_relationship, "field 'tvHouseholdRelationship'", TextView.class);
    target.tvUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tvUseraddress'", TextView.class);
    target.tvHouseholdImmigration = Utils.findRequiredViewAsType(source, R.id.tv_household_immigration, "field 'tvHouseholdImmigration'", TextView.class);
    target.tvImmigrationTime = Utils.findRequiredViewAsType(source, R.id.tv_immigration_time, "field 'tvImmigrationTime'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvWorkUnit = Utils.findRequiredViewAsType(source, R.id.tv_work_unit, "field 'tvWorkUnit'", TextView.class);
    target.tvFixedTelephone = Utils.findRequiredViewAsType(source, R.id.tv_fixed_telephone, "field 'tvFixedTelephone'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvPoliticalOutlook = Utils.findRequiredViewAsType(source, R.id.tv_political_outlook, "field 'tvPoliticalOutlook'", TextView.class);
    target.tvPartyOrganization = Utils.findRequiredViewAsType(source, R.id.tv_party_organization, "field 'tvPartyOrganization'", TextView.class);
    target.tvEducationDegree = Utils.findRequiredViewAsType(source, R.id.tv_education_degree, "field 'tvEducationDegree'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvGraduationTime = Utils.findRequiredViewAsType(source, R.id.tv_graduation_time, "field 'tvGraduationTime'", TextView.class);
    target.tvOccupationalType = Utils.findRequiredViewAsType(source, R.id.tv_occupational_type, "field 'tvOccupationalType'", TextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
    target.tvReligiousBelief = Utils.findRequiredViewAsType(source, R.id.tv_religious_belief, "field 'tvReligiousBelief'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationMoreActivity target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer points at the activity once unbind has
    // begun.
    this.target = null;

    // Nulling every bound field releases the view hierarchy from the activity. Code that touches
    // these fields after unbind gets a NullPointerException.
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvUserBirth = null;
    target.tvUserSpecial = null;
    target.tvDisabledType = null;
    target.tvDisabledGrade = null;
    target.tvSocialSecurity = null;
    target.tvHousehold = null;
    target.tvHouseholdSeparation = null;
    target.tvIshouse = null;
    target.tvHouseholdRelationship = null;
    target.tvUseraddress = null;
    target.tvHouseholdImmigration = null;
    target.tvImmigrationTime = null;
    target.tvHouseType = null;
    target.tvWorkUnit = null;
    target.tvFixedTelephone = null;
    target.tvMobilePhone = null;
    target.tvNation = null;
    target.tvPoliticalOutlook = null;
    target.tvPartyOrganization = null;
    target.tvEducationDegree = null;
    target.tvUniversity = null;
    target.tvGraduationTime = null;
    target.tvOccupationalType = null;
    target.tvMaritalStatus = null;
    target.tvReligiousBelief = null;
    target.tvHobby = null;
    target.tvRemarks = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous listener.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
