/*
 * Binds the email component layout: a LinearLayout root holding a SwitchCompat and an
 * AcqTextFieldView. AcqCardPayComponentBinding calls this class's bind on its included email
 * block, so the ids checked here must exist in that include too.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqEmailComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqEmailComponentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attachment is the separate addView step, which
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.acq_email_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqEmailComponentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // The switch is checked first, then the text field. If both are absent, only
    // acq_send_receipt_switch is reported, because the block is left at the first null.
    missingId: {
      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = (SwitchCompat) AppUtils.findDescendantView(id, rootView);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }
      // The field is named emailInput but its id is email_input. The enclosing pay component uses
      // R.id.emailInput for the include root instead.
      id = R.id.email_input;
      AcqTextFieldView emailInput = (AcqTextFieldView) AppUtils.findDescendantView(id, rootView);
      if (emailInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AcqEmailComponentBinding((LinearLayout) rootView, acqSendReceiptSwitch,
          emailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
