/*
 * Binds the card data form: a ConstraintLayout root with three AcqTextFieldView inputs for card
 * number, CVC and expiry date, plus a Guideline. bind requires all four views, the Guideline
 * included, before it constructs the binding. If any one is absent, it throws with that view's
 * resource name.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentCardDataInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcqTextFieldView cardNumberInput;

  @NonNull
  public final AcqTextFieldView cvcInput;

  @NonNull
  public final AcqTextFieldView expiryDateInput;

  @NonNull
  public final Guideline guideline;

  private AcqFragmentCardDataInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcqTextFieldView cardNumberInput, @NonNull AcqTextFieldView cvcInput,
      @NonNull AcqTextFieldView expiryDateInput, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cvcInput = cvcInput;
    this.expiryDateInput = expiryDateInput;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_fragment_card_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Lookups run card number, cvc, expiry date, guideline. For example, if the expiry field is
    // absent, the card number and cvc are found but the exception names expiry_date_input. The
    // Guideline is then never looked up.
    missingId: {
      id = R.id.card_number_input;
      AcqTextFieldView cardNumberInput = (AcqTextFieldView) AppUtils.findDescendantView(id, rootView);
      if (cardNumberInput == null) {
        break missingId;
      }
      id = R.id.cvc_input;
      AcqTextFieldView cvcInput = (AcqTextFieldView) AppUtils.findDescendantView(id, rootView);
      if (cvcInput == null) {
        break missingId;
      }
      id = R.id.expiry_date_input;
      AcqTextFieldView expiryDateInput = (AcqTextFieldView) AppUtils.findDescendantView(id, rootView);
      if (expiryDateInput == null) {
        break missingId;
      }
      id = R.id.guideline;
      // The Guideline is a view in the tree like the inputs, so a layout without it fails binding
      // even though the three inputs are present.
      Guideline guideline = (Guideline) AppUtils.findDescendantView(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AcqFragmentCardDataInputBinding((ConstraintLayout) rootView, cardNumberInput,
          cvcInput, expiryDateInput, guideline);
    }
    // id names the first of the four views whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
