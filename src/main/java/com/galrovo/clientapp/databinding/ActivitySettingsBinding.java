/*
 * Holds typed references to the views of the settings screen. inflate builds the tree from
 * R.layout.activity_settings and passes it to bind, which looks up each of the twelve required
 * child views by id before it creates the binding. Callers get an instance from inflate or bind,
 * use getRoot as the content view, and read the input fields, summary texts, buttons and toolbar
 * straight from the public final fields.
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
import com.google.android.material.textfield.TextInputEditText;
import com.galrovo.clientapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose CoordinatorLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText apiTokenInput;

  @NonNull
  public final TextInputEditText backendUrlInput;

  @NonNull
  public final TextInputEditText clientEmailInput;

  @NonNull
  public final TextInputEditText clientNameInput;

  @NonNull
  public final TextInputEditText clientPhoneInput;

  @NonNull
  public final TextInputEditText companyNameInput;

  @NonNull
  public final TextView profileSummary;

  @NonNull
  public final MaterialButton saveProfileButton;

  @NonNull
  public final MaterialButton saveSyncButton;

  @NonNull
  public final TextView syncSummary;

  @NonNull
  public final MaterialButton testConnectionButton;

  @NonNull
  public final MaterialToolbar topToolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * before this runs.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText apiTokenInput, @NonNull TextInputEditText backendUrlInput,
      @NonNull TextInputEditText clientEmailInput, @NonNull TextInputEditText clientNameInput,
      @NonNull TextInputEditText clientPhoneInput, @NonNull TextInputEditText companyNameInput,
      @NonNull TextView profileSummary, @NonNull MaterialButton saveProfileButton,
      @NonNull MaterialButton saveSyncButton, @NonNull TextView syncSummary,
      @NonNull MaterialButton testConnectionButton, @NonNull MaterialToolbar topToolbar) {
    this.rootView = rootView;
    this.apiTokenInput = apiTokenInput;
    this.backendUrlInput = backendUrlInput;
    this.clientEmailInput = clientEmailInput;
    this.clientNameInput = clientNameInput;
    this.clientPhoneInput = clientPhoneInput;
    this.companyNameInput = companyNameInput;
    this.profileSummary = profileSummary;
    this.saveProfileButton = saveProfileButton;
    this.saveSyncButton = saveSyncButton;
    this.syncSummary = syncSummary;
    this.testConnectionButton = testConnectionButton;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only derives layout
    // params from parent. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so when a lookup fails and the block is left, id
    // still holds the view that was not found.
    int id;
    // Any break skips construction and falls through to the exception after the block. Checks run
    // in field order, so only the first missing view is reported. For example, if apiTokenInput is
    // present and backendUrlInput is absent, the second check breaks with id equal to
    // R.id.backendUrlInput.
    missingId: {
      id = R.id.apiTokenInput;
      TextInputEditText apiTokenInput = ViewBindings.findChildViewById(rootView, id);
      if (apiTokenInput == null) {
        break missingId;
      }

      id = R.id.backendUrlInput;
      TextInputEditText backendUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (backendUrlInput == null) {
        break missingId;
      }

      id = R.id.clientEmailInput;
      TextInputEditText clientEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (clientEmailInput == null) {
        break missingId;
      }

      id = R.id.clientNameInput;
      TextInputEditText clientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (clientNameInput == null) {
        break missingId;
      }

      id = R.id.clientPhoneInput;
      TextInputEditText clientPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneInput == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputEditText companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      id = R.id.profileSummary;
      TextView profileSummary = ViewBindings.findChildViewById(rootView, id);
      if (profileSummary == null) {
        break missingId;
      }

      id = R.id.saveProfileButton;
      MaterialButton saveProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileButton == null) {
        break missingId;
      }

      id = R.id.saveSyncButton;
      MaterialButton saveSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSyncButton == null) {
        break missingId;
      }

      id = R.id.syncSummary;
      TextView syncSummary = ViewBindings.findChildViewById(rootView, id);
      if (syncSummary == null) {
        break missingId;
      }

      id = R.id.testConnectionButton;
      MaterialButton testConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (testConnectionButton == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. A root of any other type throws
      // ClassCastException here, even after all children were found.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, apiTokenInput,
          backendUrlInput, clientEmailInput, clientNameInput, clientPhoneInput, companyNameInput,
          profileSummary, saveProfileButton, saveSyncButton, syncSummary, testConnectionButton,
          topToolbar);
    }
    // getResourceName turns the int id into its readable package:type/entry form, giving a message
    // such as "Missing required view with ID: <package>:id/backendUrlInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
