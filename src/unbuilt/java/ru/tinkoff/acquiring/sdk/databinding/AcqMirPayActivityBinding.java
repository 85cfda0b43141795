/*
 * Binds the acq_mir_pay_activity layout, exposing a FrameLayout sheet, the CoordinatorLayout root
 * and a nested payment-status binding. bind requires both looked-up views, and it casts and reuses
 * the root instead of finding it by ID.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMirPayActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout acqMirPayFormSheet;

  /**
   * Holds the same object as the private root, since bind passes it as both the first and the
   * third constructor argument.
   */
  @NonNull
  public final CoordinatorLayout acqMirPayRoot;

  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  private AcqMirPayActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout acqMirPayFormSheet, @NonNull CoordinatorLayout acqMirPayRoot,
      @NonNull AcqPaymentStatusFormBinding acqPaymentStatus) {
    this.rootView = rootView;
    this.acqMirPayFormSheet = acqMirPayFormSheet;
    this.acqMirPayRoot = acqMirPayRoot;
    this.acqPaymentStatus = acqPaymentStatus;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMirPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMirPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand next, so the parent only contributes layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_mir_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMirPayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.acq_mir_pay_form_sheet;
      FrameLayout acqMirPayFormSheet = (FrameLayout) AppUtils.findDescendantView(id, rootView);
      if (acqMirPayFormSheet == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after the sheet has been found.
      CoordinatorLayout acqMirPayRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_payment_status;
      View acqPaymentStatus = AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      // The nested bind checks the six status-form children and throws its own missing-view
      // exception for the first one that is absent.
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      return new AcqMirPayActivityBinding(acqMirPayRoot, acqMirPayFormSheet, acqMirPayRoot,
          binding_acqPaymentStatus);
    }
    // id is acq_mir_pay_form_sheet or acq_payment_status, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
