/*
 * Binds a card-shaped row layout, R.layout.item_info_row, and exposes a title, a meta line and a
 * trailing text. bind looks up the three TextViews under the MaterialCardView root and throws with
 * the missing view's resource name if any is absent. A holder built here therefore always has all
 * three.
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

import com.google.android.material.card.MaterialCardView;
import com.galrovo.clientapp.R;

public final class ItemInfoRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemMeta;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTrailing;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ItemInfoRowBinding(@NonNull MaterialCardView rootView, @NonNull TextView itemMeta,
      @NonNull TextView itemTitle, @NonNull TextView itemTrailing) {
    this.rootView = rootView;
    this.itemMeta = itemMeta;
    this.itemTitle = itemTitle;
    this.itemTrailing = itemTrailing;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to the addView
    // below, which runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If itemTitle is missing, the break leaves id as
    // R.id.itemTitle and the message names it.
    missingId: {
      id = R.id.itemMeta;
      TextView itemMeta = ViewBindings.findChildViewById(rootView, id);
      if (itemMeta == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTrailing;
      TextView itemTrailing = ViewBindings.findChildViewById(rootView, id);
      if (itemTrailing == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemInfoRowBinding((MaterialCardView) rootView, itemMeta, itemTitle, itemTrailing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
