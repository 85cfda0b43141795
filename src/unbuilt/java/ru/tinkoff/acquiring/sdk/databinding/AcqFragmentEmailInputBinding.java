/*
 * Wraps the email input layout, whose root view is the text field itself, so getRoot and
 * emailInput return the same AcqTextFieldView. inflate builds the view and bind wraps it without
 * any child lookups.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentEmailInputBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqFragmentEmailInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding whose fields are both null could
    // be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AcqTextFieldView. No lookup by ID is done
    // because the field is the root.
    AcqTextFieldView acqTextFieldView = (AcqTextFieldView) rootView;

    return new AcqFragmentEmailInputBinding((AcqTextFieldView) rootView, acqTextFieldView);
  }
}
