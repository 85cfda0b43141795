/*
 * Wraps the inflated main-form layout. Each required child view is found once and exposed as a
 * final field, and five of the children are wrapped in their own nested binding objects. Callers
 * get an instance from inflate, which inflates the layout and then delegates to bind, or by
 * calling bind on a view tree they already own. bind looks the views up in alphabetical order of
 * their IDs and stops at the first one that is absent, so a constructed instance has every field
 * filled. The root CoordinatorLayout is stored twice: as the private root returned by getRoot and
 * as the public acqMainFormRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AcqCardPayComponentBinding acqMainCardPay;

  @NonNull
  public final TextView acqMainFormAmount;

  @NonNull
  public final LinearLayout acqMainFormContent;

  @NonNull
  public final LinearLayout acqMainFormFlipper;

  @NonNull
  public final AcqMainFromShimmerBinding acqMainFormLoader;

  @NonNull
  public final AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton;

  /**
   * Refers to the same object as the private root, because bind passes the root view for both
   * constructor parameters; no lookup by ID is made for it.
   */
  @NonNull
  public final CoordinatorLayout acqMainFormRoot;

  @NonNull
  public final AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton;

  @NonNull
  public final NestedScrollView acqMainFormSheet;

  @NonNull
  public final AcqMainFromErrorStubBinding acqMainFromErrorStub;

  @NonNull
  public final AcqPaymentStatusFormBinding acqPaymentStatus;

  private AcqMainFromActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AcqCardPayComponentBinding acqMainCardPay, @NonNull TextView acqMainFormAmount,
      @NonNull LinearLayout acqMainFormContent, @NonNull LinearLayout acqMainFormFlipper,
      @NonNull AcqMainFromShimmerBinding acqMainFormLoader,
      @NonNull AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton,
      @NonNull CoordinatorLayout acqMainFormRoot,
      @NonNull AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton,
      @NonNull NestedScrollView acqMainFormSheet,
      @NonNull AcqMainFromErrorStubBinding acqMainFromErrorStub,
      @NonNull AcqPaymentStatusFormBinding acqPaymentStatus) {
    this.rootView = rootView;
    this.acqMainCardPay = acqMainCardPay;
    this.acqMainFormAmount = acqMainFormAmount;
    this.acqMainFormContent = acqMainFormContent;
    this.acqMainFormFlipper = acqMainFormFlipper;
    this.acqMainFormLoader = acqMainFormLoader;
    this.acqMainFormPrimaryButton = acqMainFormPrimaryButton;
    this.acqMainFormRoot = acqMainFormRoot;
    this.acqMainFormSecondaryButton = acqMainFormSecondaryButton;
    this.acqMainFormSheet = acqMainFormSheet;
    this.acqMainFromErrorStub = acqMainFromErrorStub;
    this.acqPaymentStatus = acqPaymentStatus;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root has no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so a
    // given parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.acq_main_from_activity, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true with a null parent ends in a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.acq_main_card_pay;
      // A null result from the lookup is treated as a missing view. A found view is handed to the
      // nested binding, which checks its own children and may throw for one of them before the
      // remaining IDs here are checked.
      View acqMainCardPay = AppUtils.findDescendantView(id, rootView);
      if (acqMainCardPay == null) {
        break missingId;
      }
      AcqCardPayComponentBinding binding_acqMainCardPay = AcqCardPayComponentBinding.bind(acqMainCardPay);

      id = R.id.acq_main_form_amount;
      // If a view with this ID exists but is not a TextView, the cast fails with a
      // ClassCastException rather than the missing-view message.
      TextView acqMainFormAmount = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqMainFormAmount == null) {
        break missingId;
      }

      id = R.id.acq_main_form_content;
      LinearLayout acqMainFormContent = (LinearLayout) AppUtils.findDescendantView(id, rootView);
      if (acqMainFormContent == null) {
        break missingId;
      }

      id = R.id.acq_main_form_flipper;
      LinearLayout acqMainFormFlipper = (LinearLayout) AppUtils.findDescendantView(id, rootView);
      if (acqMainFormFlipper == null) {
        break missingId;
      }

      id = R.id.acq_main_form_loader;
      View acqMainFormLoader = AppUtils.findDescendantView(id, rootView);
      if (acqMainFormLoader == null) {
        break missingId;
      }
      AcqMainFromShimmerBinding binding_acqMainFormLoader = AcqMainFromShimmerBinding.bind(acqMainFormLoader);

      id = R.id.acq_main_form_primary_button;
      View acqMainFormPrimaryButton = AppUtils.findDescendantView(id, rootView);
      if (acqMainFormPrimaryButton == null) {
        break missingId;
      }
      AcqMainFormPrimaryButtonComponentBinding binding_acqMainFormPrimaryButton = AcqMainFormPrimaryButtonComponentBinding.bind(acqMainFormPrimaryButton);

      // The root itself must be a CoordinatorLayout; any other root type throws ClassCastException
      // here, after the six earlier lookups have already succeeded.
      CoordinatorLayout acqMainFormRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_main_form_secondary_button;
      View acqMainFormSecondaryButton = AppUtils.findDescendantView(id, rootView);
      if (acqMainFormSecondaryButton == null) {
        break missingId;
      }
      AcqMainFormSecondaryBlockBinding binding_acqMainFormSecondaryButton = AcqMainFormSecondaryBlockBinding.bind(acqMainFormSecondaryButton);

      id = R.id.acq_main_form_sheet;
      NestedScrollView acqMainFormSheet = (NestedScrollView) AppUtils.findDescendantView(id, rootView);
      if (acqMainFormSheet == null) {
        break missingId;
      }

      id = R.id.acq_main_from_error_stub;
      View acqMainFromErrorStub = AppUtils.findDescendantView(id, rootView);
      if (acqMainFromErrorStub == null) {
        break missingId;
      }
      AcqMainFromErrorStubBinding binding_acqMainFromErrorStub = AcqMainFromErrorStubBinding.bind(acqMainFromErrorStub);

      id = R.id.acq_payment_status;
      View acqPaymentStatus = AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatus == null) {
        break missingId;
      }
      AcqPaymentStatusFormBinding binding_acqPaymentStatus = AcqPaymentStatusFormBinding.bind(acqPaymentStatus);

      // Reached only when all ten lookups succeeded; the same root object fills both the first and
      // the eighth constructor argument.
      return new AcqMainFromActivityBinding(acqMainFormRoot, binding_acqMainCardPay,
          acqMainFormAmount, acqMainFormContent, acqMainFormFlipper, binding_acqMainFormLoader,
          binding_acqMainFormPrimaryButton, acqMainFormRoot, binding_acqMainFormSecondaryButton,
          acqMainFormSheet, binding_acqMainFromErrorStub, binding_acqPaymentStatus);
    }
    // id still holds the last ID assigned before the break, which is the first missing one in
    // lookup order. For example, if acq_main_card_pay is found but acq_main_form_amount is not, id
    // is acq_main_form_amount, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
