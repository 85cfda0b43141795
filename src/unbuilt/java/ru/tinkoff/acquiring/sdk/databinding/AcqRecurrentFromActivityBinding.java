/*
 * Binds the recurrent-payment screen layout, whose CoordinatorLayout root holds a payment status
 * form, a card pay component, a container frame and a sheet. bind looks up these four children by
 * id in a fixed order and stops at the first missing one. It wraps the two included sub-layouts in
 * their own binding classes by calling their bind methods. The root is exposed twice, as rootView
 * through getRoot and as acqMainFormRoot, and both hold the same CoordinatorLayout.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqRecurrentFromActivityBinding {
  private final CoordinatorLayout rootView;

  /**
   * Filled in bind from the root view itself, not from a child lookup, so it is the same object as
   * rootView.
   */
  public final CoordinatorLayout acqMainFormRoot;

  /**
   * Nested binding that wraps the included view found under the acq_payment_status id.
   */
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  public final AcqCardPayComponentBinding acqRecurrentFormPay;

  public final FrameLayout acqRecurrentFormPayContainer;

  public final LinearLayout acqRecurrentFormSheet;

  private AcqRecurrentFromActivityBinding(CoordinatorLayout rootView,
      CoordinatorLayout acqMainFormRoot, AcqPaymentStatusFormBinding acqPaymentStatus,
      AcqCardPayComponentBinding acqRecurrentFormPay, FrameLayout acqRecurrentFormPayContainer,
      LinearLayout acqRecurrentFormSheet) {
    this.rootView = rootView;
    this.acqMainFormRoot = acqMainFormRoot;
    this.acqPaymentStatus = acqPaymentStatus;
    this.acqRecurrentFormPay = acqRecurrentFormPay;
    this.acqRecurrentFormPayContainer = acqRecurrentFormPayContainer;
    this.acqRecurrentFormSheet = acqRecurrentFormSheet;
  }

  public View getRoot() {
    return getRootView();
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static AcqRecurrentFromActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqRecurrentFromActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_recurrent_from_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqRecurrentFromActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CoordinatorLayout throws ClassCastException
      // before any child lookup.
      CoordinatorLayout view = (CoordinatorLayout) rootView;

      id = AppResources.id.acq_payment_status;
      View acqPaymentStatus = AppUtils.findChildViewById(id, rootView);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so an exception from the included
      // layout comes out before the later ids are checked.
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      id = AppResources.id.acq_recurrent_form_pay;
      View acqRecurrentFormPay = AppUtils.findChildViewById(id, rootView);
      if (acqRecurrentFormPay == null) {
        break missingId;
      }
      AcqCardPayComponentBinding binding_acqRecurrentFormPay = AcqCardPayComponentBinding.bind(acqRecurrentFormPay);

      id = AppResources.id.acq_recurrent_form_pay_container;
      FrameLayout acqRecurrentFormPayContainer = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (acqRecurrentFormPayContainer == null) {
        break missingId;
      }

      id = AppResources.id.acq_recurrent_form_sheet;
      LinearLayout acqRecurrentFormSheet = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (acqRecurrentFormSheet == null) {
        break missingId;
      }

      // rootView and view are the same object, passed once as the root and once as
      // acqMainFormRoot.
      return new AcqRecurrentFromActivityBinding((CoordinatorLayout) rootView, view,
          binding_acqPaymentStatus, binding_acqRecurrentFormPay, acqRecurrentFormPayContainer,
          acqRecurrentFormSheet);
    }
    // Reached only through a break. id is the id of the first view not found, for example
    // acq_recurrent_form_pay when the status view exists but the pay component does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
