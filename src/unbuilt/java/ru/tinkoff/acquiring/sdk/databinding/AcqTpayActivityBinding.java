/*
 * Binds the Tpay screen layout, whose CoordinatorLayout root holds an included payment status form
 * and a FrameLayout sheet. bind first resolves the status view and wraps it in
 * AcqPaymentStatusFormBinding. It then resolves the sheet and reuses the root itself as
 * acqTpayRoot. Only two ids are looked up, so the error path reports one of those two.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqTpayActivityBinding {
  private final CoordinatorLayout rootView;

  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  public final FrameLayout acqTpayFormSheet;

  /**
   * The same object as rootView, set from the root rather than found among its children.
   */
  public final CoordinatorLayout acqTpayRoot;

  private AcqTpayActivityBinding(CoordinatorLayout rootView,
      AcqPaymentStatusFormBinding acqPaymentStatus, FrameLayout acqTpayFormSheet,
      CoordinatorLayout acqTpayRoot) {
    this.rootView = rootView;
    this.acqPaymentStatus = acqPaymentStatus;
    this.acqTpayFormSheet = acqTpayFormSheet;
    this.acqTpayRoot = acqTpayRoot;
  }

  public View getRoot() {
    return getRootView();
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static AcqTpayActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqTpayActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_tpay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqTpayActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.acq_payment_status;
      View acqPaymentStatus = AppUtils.findChildViewById(id, rootView);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      // The nested bind runs before the sheet lookup, so an exception from the included layout
      // comes out before a missing sheet is reported.
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      id = AppResources.id.acq_tpay_form_sheet;
      FrameLayout acqTpayFormSheet = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (acqTpayFormSheet == null) {
        break missingId;
      }

      // Unlike the recurrent binding, the root cast comes after the child lookups, so a missing
      // child is reported before a wrong root type.
      CoordinatorLayout acqTpayRoot = (CoordinatorLayout) rootView;

      return new AcqTpayActivityBinding((CoordinatorLayout) rootView, binding_acqPaymentStatus,
          acqTpayFormSheet, acqTpayRoot);
    }
    // For example, if the status view exists but the sheet does not, id is acq_tpay_form_sheet and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
