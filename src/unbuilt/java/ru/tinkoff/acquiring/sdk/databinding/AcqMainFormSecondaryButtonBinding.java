/*
 * Gives typed access to a ConstraintLayout row with two TextViews and two ImageViews, all looked
 * up by camelCase ids. inflate builds acq_main_form_secondary_button, attaches it to the parent
 * only when asked, and calls bind. bind resolves name, subtitle, type icon and nav icon in that
 * order. It throws NullPointerException naming the first id it cannot find, then casts the root
 * and builds the binding. The binding only stores references, so all content updates go through
 * the public final fields.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqMainFormSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final ImageView paymentTypeIcon;

  /**
   * Each view field is final and never null once bind has returned.
   */
  @NonNull
  public final ImageView paymentTypeNavIcon;

  private AcqMainFormSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentName, @NonNull TextView paymentSubtitle,
      @NonNull ImageView paymentTypeIcon, @NonNull ImageView paymentTypeNavIcon) {
    this.rootView = rootView;
    this.paymentName = paymentName;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeNavIcon = paymentTypeNavIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout parameters without adding the view; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.acq_main_form_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing id stops bind. If paymentName is absent,
    // the later ids are never checked.
    TextView paymentName = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.paymentName, rootView);
    if (paymentName == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.paymentName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView paymentSubtitle = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.paymentSubtitle, rootView);
    if (paymentSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.paymentSubtitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView paymentTypeIcon = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.paymentTypeIcon, rootView);
    if (paymentTypeIcon == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.paymentTypeIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This second ImageView is checked last, so it is reported only when every earlier lookup
    // succeeded.
    ImageView paymentTypeNavIcon = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.paymentTypeNavIcon, rootView);
    if (paymentTypeNavIcon == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.paymentTypeNavIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout. The unchecked cast throws ClassCastException for any
    // other type, after all four children have been found.
    return new AcqMainFormSecondaryButtonBinding((ConstraintLayout) rootView, paymentName,
        paymentSubtitle, paymentTypeIcon, paymentTypeNavIcon);
  }
}
