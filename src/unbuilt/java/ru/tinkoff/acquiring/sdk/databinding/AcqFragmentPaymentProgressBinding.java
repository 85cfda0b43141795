/*
 * Binds the payment progress layout, a LinearLayout root with two TextViews for the processing
 * title and subtitle. inflate builds the tree and calls bind, which looks up the subtitle, then
 * the title, and throws naming the first one absent. AcqFragmentPaymentLceBinding also calls bind
 * on the progress view in its tree, so a missing text here surfaces through that binding too.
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

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqFragmentPaymentProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acqCommonsheetProcessingSubtitle;

  @NonNull
  public final TextView acqCommonsheetProcessingTitle;

  private AcqFragmentPaymentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acqCommonsheetProcessingSubtitle,
      @NonNull TextView acqCommonsheetProcessingTitle) {
    this.rootView = rootView;
    this.acqCommonsheetProcessingSubtitle = acqCommonsheetProcessingSubtitle;
    this.acqCommonsheetProcessingTitle = acqCommonsheetProcessingTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root bind expects.
    View root = inflater.inflate(AppResources.layout.acq_fragment_payment_progress, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_commonsheet_processing_subtitle;
      // The subtitle is looked up first, so when both texts are missing the error names the
      // subtitle.
      TextView acqCommonsheetProcessingSubtitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetProcessingSubtitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_commonsheet_processing_title;
      TextView acqCommonsheetProcessingTitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCommonsheetProcessingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after both
      // texts were found.
      return new AcqFragmentPaymentProgressBinding((LinearLayout) rootView,
          acqCommonsheetProcessingSubtitle, acqCommonsheetProcessingTitle);
    }
    // Example: if the subtitle is present and the title is not, id holds
    // acq_commonsheet_processing_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
