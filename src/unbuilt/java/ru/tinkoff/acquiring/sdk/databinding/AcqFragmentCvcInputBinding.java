/*
 * Binds a layout whose root view is itself an AcqTextFieldView, so there are no child lookups.
 * bind only checks for null and casts the root.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentCvcInputBinding implements ViewBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  @NonNull
  public final AcqTextFieldView cvcInput;

  private AcqFragmentCvcInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView cvcInput) {
    this.rootView = rootView;
    this.cvcInput = cvcInput;
  }

  @Override
  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCvcInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCvcInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters but does not attach. The conditional
    // addView does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_cvc_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCvcInputBinding bind(@NonNull View rootView) {
    // The explicit check names the argument, since @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvcInput and the root are the same view cast twice, so getRoot() and cvcInput refer to one
    // object. A root of any other type throws ClassCastException here.
    AcqTextFieldView cvcInput = (AcqTextFieldView) rootView;

    return new AcqFragmentCvcInputBinding((AcqTextFieldView) rootView, cvcInput);
  }
}
