/*
 * Binds an error-message layout: a LinearLayout root holding a Button and a TextView for the
 * message. The root itself is also exposed as acqErrorLlContainer. bind checks the two children by
 * id; the container needs no lookup.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqErrorMessageWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acqErrorBtnTryAgain;

  @NonNull
  public final LinearLayout acqErrorLlContainer;

  @NonNull
  public final TextView acqErrorTvMessage;

  private AcqErrorMessageWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button acqErrorBtnTryAgain, @NonNull LinearLayout acqErrorLlContainer,
      @NonNull TextView acqErrorTvMessage) {
    this.rootView = rootView;
    this.acqErrorBtnTryAgain = acqErrorBtnTryAgain;
    this.acqErrorLlContainer = acqErrorLlContainer;
    this.acqErrorTvMessage = acqErrorTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater. The conditional
    // addView does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_error_message_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // The button is looked up first, then the message text. If the button is missing, the message
    // lookup never runs and the exception names acq_error_btn_try_again.
    missingId: {
      id = R.id.acq_error_btn_try_again;
      Button acqErrorBtnTryAgain = (Button) AppUtils.findDescendantView(id, rootView);
      if (acqErrorBtnTryAgain == null) {
        break missingId;
      }
      // No lookup is made for the container: it is the root itself cast to LinearLayout, so it
      // cannot be missing. Here id keeps the button's value until the message lookup reassigns it.
      // acqErrorLlContainer and getRoot() return the same object.
      LinearLayout acqErrorLlContainer = (LinearLayout) rootView;

      id = R.id.acq_error_tv_message;
      TextView acqErrorTvMessage = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqErrorTvMessage == null) {
        break missingId;
      }

      return new AcqErrorMessageWithButtonBinding((LinearLayout) rootView, acqErrorBtnTryAgain,
          acqErrorLlContainer, acqErrorTvMessage);
    }
    // id holds whichever of the two looked-up children was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
