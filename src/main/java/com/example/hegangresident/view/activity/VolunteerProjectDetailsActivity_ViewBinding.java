/*
 * Binds VolunteerProjectDetailsActivity's thirteen view fields to views found by id under a root
 * view, and makes a tap on the left toolbar icon call onViewClicked. unbind sets the same thirteen
 * fields back to null and detaches that click listener; a second call throws because target has
 * already been cleared.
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

public class VolunteerProjectDetailsActivity_ViewBinding implements Unbinder {
  private VolunteerProjectDetailsActivity target;

  /**
   * Held so unbind can detach the listener from the exact view it was attached to, without looking
   * it up again.
   */
  private View viewIvToolBarLeft;

  @UiThread
  public VolunteerProjectDetailsActivity_ViewBinding(VolunteerProjectDetailsActivity target) {
    // Searches the whole window from its decor view, so each bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerProjectDetailsActivity_ViewBinding(final VolunteerProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it serves both the field and the click binding;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    viewIvToolBarLeft = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so near-simultaneous taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each lookup throws if the id is missing or the view is not a TextView, and names the field
    // in the message.
    target.tvVolunteerName = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_name, "field 'tvVolunteerName'", TextView.class);
    target.tvVolunteerSex = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_sex, "field 'tvVolunteerSex'", TextView.class);
    target.tvVolunteerBir = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_bir, "field 'tvVolunteerBir'", TextView.class);
    target.tvVolunteerId = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_id, "field 'tvVolunteerId'", TextView.class);
    target.tvVolunteerProject = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_project, "field 'tvVolunteerProject'", TextView.class);
    target.tvVolunteerJointime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_jointime, "field 'tvVolunteerJointime'", TextView.class);
    target.tvVolunteerPhone = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_phone, "field 'tvVolunteerPhone'", TextView.class);
    target.tvVolunteerHobby = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_hobby, "field 'tvVolunteerHobby'", TextView.class);
    target.tvVolunteerAddress = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_address, "field 'tvVolunteerAddress'", TextView.class);
    target.tvVolunteerRemarks = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_remarks, "field 'tvVolunteerRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.toolBar = null;
    target.tvVolunteerName = null;
    target.tvVolunteerSex = null;
    target.tvVolunteerBir = null;
    target.tvVolunteerId = null;
    target.tvVolunteerProject = null;
    target.tvVolunteerJointime = null;
    target.tvVolunteerPhone = null;
    target.tvVolunteerHobby = null;
    target.tvVolunteerAddress = null;
    target.tvVolunteerRemarks = null;

    viewIvToolBarLeft.setOnClickListener(null);
    viewIvToolBarLeft = null;
  }
}
