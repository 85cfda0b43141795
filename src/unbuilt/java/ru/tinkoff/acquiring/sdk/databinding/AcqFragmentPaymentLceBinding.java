/*
 * Binds the payment LCE layout, a ViewFlipper root that holds failure, progress and success
 * sub-layouts. bind finds the root of each sub-layout by ID and hands it to that sub-layout's own
 * bind, so the result holds nested binding objects rather than raw views. The sub-layouts are
 * resolved in failure, progress, success order. A missing sub-layout root is reported here. A
 * missing view inside a sub-layout makes the nested bind throw its own NullPointerException, which
 * passes through uncaught.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqFragmentPaymentLceBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * A nested binding, so callers reach the failure views through acqFragmentPaymentFailure's own
   * fields.
   */
  @NonNull
  public final AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ViewFlipper acqFragmentPaymentLce;

  @NonNull
  public final AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress;

  @NonNull
  public final AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess;

  private AcqFragmentPaymentLceBinding(@NonNull ViewFlipper rootView,
      @NonNull AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure,
      @NonNull ViewFlipper acqFragmentPaymentLce,
      @NonNull AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress,
      @NonNull AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess) {
    this.rootView = rootView;
    this.acqFragmentPaymentFailure = acqFragmentPaymentFailure;
    this.acqFragmentPaymentLce = acqFragmentPaymentLce;
    this.acqFragmentPaymentProgress = acqFragmentPaymentProgress;
    this.acqFragmentPaymentSuccess = acqFragmentPaymentSuccess;
  }

  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so that bind receives the ViewFlipper itself.
    View root = inflater.inflate(AppResources.layout.acq_fragment_payment_lce, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_fragment_payment_failure;
      View acqFragmentPaymentFailure = AppUtils.findDescendantView(id, rootView);
      if (acqFragmentPaymentFailure == null) {
        break missingId;
      }
      // Delegates at once, so a missing view inside the failure sub-layout is thrown before
      // progress and success are looked up. That exception names the inner view, not
      // acq_fragment_payment_failure.
      AcqFragmentPaymentFailureBinding binding_acqFragmentPaymentFailure = AcqFragmentPaymentFailureBinding.bind(acqFragmentPaymentFailure);

      // This cast runs before the progress lookup, so a root that is not a ViewFlipper throws
      // ClassCastException even when later sub-layouts are missing.
      ViewFlipper acqFragmentPaymentLce = (ViewFlipper) rootView;

      id = AppResources.ViewIds.acq_fragment_payment_progress;
      View acqFragmentPaymentProgress = AppUtils.findDescendantView(id, rootView);
      if (acqFragmentPaymentProgress == null) {
        break missingId;
      }
      // The nested bind requires this view to be a LinearLayout that holds both processing text
      // views.
      AcqFragmentPaymentProgressBinding binding_acqFragmentPaymentProgress = AcqFragmentPaymentProgressBinding.bind(acqFragmentPaymentProgress);

      id = AppResources.ViewIds.acq_fragment_payment_success;
      View acqFragmentPaymentSuccess = AppUtils.findDescendantView(id, rootView);
      if (acqFragmentPaymentSuccess == null) {
        break missingId;
      }
      // The success view must be a LinearLayout that holds the OK button and both title views, or
      // the nested bind throws.
      AcqFragmentPaymentSuccessBinding binding_acqFragmentPaymentSuccess = AcqFragmentPaymentSuccessBinding.bind(acqFragmentPaymentSuccess);

      return new AcqFragmentPaymentLceBinding((ViewFlipper) rootView, binding_acqFragmentPaymentFailure,
          acqFragmentPaymentLce, binding_acqFragmentPaymentProgress, binding_acqFragmentPaymentSuccess);
    }
    // Example: if the failure and progress views exist but the success view does not, id holds
    // acq_fragment_payment_success here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
