/*
 * Holds the views of one action card with a MaterialCardView root: a chip text, meta and title
 * texts, and primary and secondary buttons. inflate builds R.layout.item_action_card, and bind
 * finds the five children by id and throws if any is absent. Code that fills a card can therefore
 * read every field without null checks.
 */
package com.galrovo.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galrovo.clientapp.R;

public final class ItemActionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView actionChip;

  @NonNull
  public final TextView actionMeta;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final MaterialButton primaryActionButton;

  @NonNull
  public final MaterialButton secondaryActionButton;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private ItemActionCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView actionChip,
      @NonNull TextView actionMeta, @NonNull TextView actionTitle,
      @NonNull MaterialButton primaryActionButton, @NonNull MaterialButton secondaryActionButton) {
    this.rootView = rootView;
    this.actionChip = actionChip;
    this.actionMeta = actionMeta;
    this.actionTitle = actionTitle;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the card gets layout params derived from parent but
   * stays detached. With attachToParent true, parent.addView runs, so parent must be non-null.
   */
  @NonNull
  public static ItemActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionChip, actionMeta, actionTitle, primaryActionButton,
    // secondaryActionButton. The first null breaks out with id still set to that view's id, for
    // example R.id.actionTitle if only the title is missing.
    missingId: {
      id = R.id.actionChip;
      TextView actionChip = ViewBindings.findChildViewById(rootView, id);
      if (actionChip == null) {
        break missingId;
      }

      id = R.id.actionMeta;
      TextView actionMeta = ViewBindings.findChildViewById(rootView, id);
      if (actionMeta == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      MaterialButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      MaterialButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemActionCardBinding((MaterialCardView) rootView, actionChip, actionMeta,
          actionTitle, primaryActionButton, secondaryActionButton);
    }
    // Builds the message from the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
