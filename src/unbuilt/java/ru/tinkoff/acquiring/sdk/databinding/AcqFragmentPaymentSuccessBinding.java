/*
 * Binds the payment success layout: a LinearLayout root with a LoaderButton, a title image and a
 * title text. bind looks up the three in that order, stops at the first one absent and throws with
 * its resource name. AcqFragmentPaymentLceBinding calls this bind on the success view in its tree.
 * The image and title IDs are the same ones AcqFragmentPaymentFailureBinding uses.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentPaymentSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonOk;

  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  private AcqFragmentPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonOk, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonOk = acqButtonOk;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself.
    View root = inflater.inflate(AppResources.layout.acq_fragment_payment_success, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_button_ok;
      // The cast expects a LoaderButton; a view of another type under this ID throws
      // ClassCastException instead of the missing-view error.
      LoaderButton acqButtonOk = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqButtonOk == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_title_img;
      // Each bind passes its own root to the lookup, which keeps this separate from the failure
      // layout's view with the same ID.
      ImageView acqCommonsheetTitleImg = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetTitleImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_title_text;
      TextView acqCommonsheetTitleText = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass.
      return new AcqFragmentPaymentSuccessBinding((LinearLayout) rootView, acqButtonOk,
          acqCommonsheetTitleImg, acqCommonsheetTitleText);
    }
    // Example: if the button is found but the image is not, id holds acq_commonsheet_title_img and
    // the title lookup is never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
