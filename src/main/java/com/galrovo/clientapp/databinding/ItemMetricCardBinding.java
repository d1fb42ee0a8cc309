/*
 * Binds a small metric card, R.layout.item_metric_card, whose MaterialCardView root holds a label
 * TextView and a value TextView. inflate creates the tree and bind finds both views by id, so a
 * caller fills a card by setting the text of metricLabel and metricValue.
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

public final class ItemMetricCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView metricLabel;

  @NonNull
  public final TextView metricValue;

  /**
   * Only bind creates this, after both views have been found.
   */
  private ItemMetricCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView metricLabel,
      @NonNull TextView metricValue) {
    this.rootView = rootView;
    this.metricLabel = metricLabel;
    this.metricValue = metricValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetricCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the layout params. addView attaches the root below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_metric_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricCardBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up first. If both views are missing, only metricLabel is reported,
    // because the first break ends the block.
    missingId: {
      id = R.id.metricLabel;
      TextView metricLabel = ViewBindings.findChildViewById(rootView, id);
      if (metricLabel == null) {
        break missingId;
      }

      id = R.id.metricValue;
      TextView metricValue = ViewBindings.findChildViewById(rootView, id);
      if (metricValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a MaterialCardView.
      return new ItemMetricCardBinding((MaterialCardView) rootView, metricLabel, metricValue);
    }
    // Failure surfaces as a NullPointerException carrying the missing view's resource name, not as
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
