/*
 * Connects CreateFromTemplateFragment's tabs, viewPager and btnContinue fields to their views in
 * the given root, and sends continue-button clicks to onViewClicked. unbind nulls those fields and
 * removes the click listener. It may run only once.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.poorteam.texttophoto.R;

public class CreateFromTemplateFragment_ViewBinding implements Unbinder {
  private CreateFromTemplateFragment target;

  private View continueButtonView;

  public CreateFromTemplateFragment_ViewBinding(final CreateFromTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    // The button view is kept in its own field so unbind can still remove its listener after
    // btnContinue has been nulled.
    continueButtonView = view;
    // The debouncing listener ignores clicks that come too close together, so one quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateFromTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.btnContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
