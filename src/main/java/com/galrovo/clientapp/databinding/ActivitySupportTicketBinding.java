/*
 * Binds the support ticket form layout. inflate builds the tree from
 * R.layout.activity_support_ticket, and bind then finds six required views by id before it creates
 * the holder: a summary text, the submit button, two MaterialAutoCompleteTextView inputs for
 * category and priority, a message field and the toolbar. Callers use getRoot as the screen's
 * content and read or wire up the public fields.
 */
package com.galrovo.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.galrovo.clientapp.R;

public final class ActivitySupportTicketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView formSummary;

  @NonNull
  public final MaterialButton submitSupportButton;

  @NonNull
  public final MaterialAutoCompleteTextView supportCategoryInput;

  @NonNull
  public final TextInputEditText supportMessageInput;

  @NonNull
  public final MaterialAutoCompleteTextView supportPriorityInput;

  @NonNull
  public final MaterialToolbar topToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private ActivitySupportTicketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView formSummary, @NonNull MaterialButton submitSupportButton,
      @NonNull MaterialAutoCompleteTextView supportCategoryInput,
      @NonNull TextInputEditText supportMessageInput,
      @NonNull MaterialAutoCompleteTextView supportPriorityInput,
      @NonNull MaterialToolbar topToolbar) {
    this.rootView = rootView;
    this.formSummary = formSummary;
    this.submitSupportButton = submitSupportButton;
    this.supportCategoryInput = supportCategoryInput;
    this.supportMessageInput = supportMessageInput;
    this.supportPriorityInput = supportPriorityInput;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the layout
    // params. Attaching is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportTicketBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the exception, and id keeps the value set just
    // before that lookup. For example, a layout without supportMessageInput fails with id equal to
    // R.id.supportMessageInput, and the three views already found are dropped.
    missingId: {
      id = R.id.formSummary;
      TextView formSummary = ViewBindings.findChildViewById(rootView, id);
      if (formSummary == null) {
        break missingId;
      }

      id = R.id.submitSupportButton;
      MaterialButton submitSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSupportButton == null) {
        break missingId;
      }

      id = R.id.supportCategoryInput;
      MaterialAutoCompleteTextView supportCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (supportCategoryInput == null) {
        break missingId;
      }

      id = R.id.supportMessageInput;
      TextInputEditText supportMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageInput == null) {
        break missingId;
      }

      id = R.id.supportPriorityInput;
      MaterialAutoCompleteTextView supportPriorityInput = ViewBindings.findChildViewById(rootView, id);
      if (supportPriorityInput == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivitySupportTicketBinding((CoordinatorLayout) rootView, formSummary,
          submitSupportButton, supportCategoryInput, supportMessageInput, supportPriorityInput,
          topToolbar);
    }
    // Converts the failing id to its package:type/entry resource name for the message. The result
    // is an unchecked NullPointerException, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
