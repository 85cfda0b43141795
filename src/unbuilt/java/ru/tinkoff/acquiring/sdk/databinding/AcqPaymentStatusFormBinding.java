/*
 * Binds the payment-status form: a LinearLayout root holding an icon, two LoaderButtons, a title,
 * a subtitle and a CircularProgressIndicator. AcqMainFromActivityBinding and
 * AcqMirPayActivityBinding each build one on their acq_payment_status child, so a missing view
 * here aborts their bind as well. Used alone, inflate inflates the layout and delegates to bind,
 * which checks the six IDs in order and constructs the object only when all are present and of
 * their cast types.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqPaymentStatusFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPaymentStatusFormIcon;

  @NonNull
  public final LoaderButton acqPaymentStatusFormMainButton;

  @NonNull
  public final LoaderButton acqPaymentStatusFormSecondButton;

  @NonNull
  public final TextView acqPaymentStatusFormSubtitle;

  @NonNull
  public final TextView acqPaymentStatusFormTitle;

  /**
   * The field name keeps the spelling of its ID, acq_payment_status_formm_progress, which bind
   * uses for the lookup.
   */
  @NonNull
  public final CircularProgressIndicator acqPaymentStatusFormmProgress;

  private AcqPaymentStatusFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPaymentStatusFormIcon,
      @NonNull LoaderButton acqPaymentStatusFormMainButton,
      @NonNull LoaderButton acqPaymentStatusFormSecondButton,
      @NonNull TextView acqPaymentStatusFormSubtitle, @NonNull TextView acqPaymentStatusFormTitle,
      @NonNull CircularProgressIndicator acqPaymentStatusFormmProgress) {
    this.rootView = rootView;
    this.acqPaymentStatusFormIcon = acqPaymentStatusFormIcon;
    this.acqPaymentStatusFormMainButton = acqPaymentStatusFormMainButton;
    this.acqPaymentStatusFormSecondButton = acqPaymentStatusFormSecondButton;
    this.acqPaymentStatusFormSubtitle = acqPaymentStatusFormSubtitle;
    this.acqPaymentStatusFormTitle = acqPaymentStatusFormTitle;
    this.acqPaymentStatusFormmProgress = acqPaymentStatusFormmProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqPaymentStatusFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqPaymentStatusFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; with attachToParent true, a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.acq_payment_status_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqPaymentStatusFormBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.acq_payment_status_form_icon;
      ImageView acqPaymentStatusFormIcon = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormIcon == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_main_button;
      // Both buttons are cast to LoaderButton, so a view of another class under either ID fails
      // with ClassCastException rather than the missing-view message.
      LoaderButton acqPaymentStatusFormMainButton = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormMainButton == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_second_button;
      LoaderButton acqPaymentStatusFormSecondButton = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormSecondButton == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_subtitle;
      TextView acqPaymentStatusFormSubtitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_form_title;
      TextView acqPaymentStatusFormTitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormTitle == null) {
        break missingId;
      }

      id = R.id.acq_payment_status_formm_progress;
      // The cast needs a CircularProgressIndicator from the Material Components library, or a
      // subclass of it.
      CircularProgressIndicator acqPaymentStatusFormmProgress = (CircularProgressIndicator) AppUtils.findDescendantView(id, rootView);
      if (acqPaymentStatusFormmProgress == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are found; a root other than a
      // LinearLayout throws ClassCastException here.
      return new AcqPaymentStatusFormBinding((LinearLayout) rootView, acqPaymentStatusFormIcon,
          acqPaymentStatusFormMainButton, acqPaymentStatusFormSecondButton,
          acqPaymentStatusFormSubtitle, acqPaymentStatusFormTitle, acqPaymentStatusFormmProgress);
    }
    // id names the first null lookup in the order icon, main button, second button, subtitle,
    // title, progress. For example, a layout missing only the subtitle yields a message ending in
    // the acq_payment_status_form_subtitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
