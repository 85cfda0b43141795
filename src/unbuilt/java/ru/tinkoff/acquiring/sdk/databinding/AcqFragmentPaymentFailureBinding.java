/*
 * Binds the payment failure layout: a LinearLayout root with a LoaderButton, a subtitle text, a
 * title image and a title text. bind looks up these four children in that order, stops at the
 * first one absent and throws with its resource name. AcqFragmentPaymentLceBinding also calls this
 * bind on the failure view inside its own tree, so the same required-view rules apply there.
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

public final class AcqFragmentPaymentFailureBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonChooseAnotherMethod;

  @NonNull
  public final TextView acqCommonsheetSubtitleText;

  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  private AcqFragmentPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonChooseAnotherMethod,
      @NonNull TextView acqCommonsheetSubtitleText, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonChooseAnotherMethod = acqButtonChooseAnotherMethod;
    this.acqCommonsheetSubtitleText = acqCommonsheetSubtitleText;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; a given parent still supplies
    // layout params.
    View root = inflater.inflate(AppResources.layout.acq_fragment_payment_failure, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_button_choose_another_method;
      // The cast expects the SDK's LoaderButton; a plain Button under this ID would throw
      // ClassCastException.
      LoaderButton acqButtonChooseAnotherMethod = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqButtonChooseAnotherMethod == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_subtitle_text;
      TextView acqCommonsheetSubtitleText = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetSubtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_title_img;
      // AcqFragmentPaymentSuccessBinding looks up the same image and title IDs; each bind passes
      // its own root to the lookup.
      ImageView acqCommonsheetTitleImg = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetTitleImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_title_text;
      TextView acqCommonsheetTitleText = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass; a root that is not a LinearLayout
      // throws ClassCastException.
      return new AcqFragmentPaymentFailureBinding((LinearLayout) rootView,
          acqButtonChooseAnotherMethod, acqCommonsheetSubtitleText, acqCommonsheetTitleImg,
          acqCommonsheetTitleText);
    }
    // Example: if only the title text is missing, the first three lookups pass and id holds
    // acq_commonsheet_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
