/*
 * Binds a text-field layout whose views are added straight into a caller-supplied parent rather
 * than under a root of their own. inflate needs a non-null parent and inflates
 * acq_layout_text_field into it. It then calls bind on that same parent, so the binding's root is
 * the parent itself. bind finds the edit text, symbol counter and input layout by id, throwing on
 * the first one that is missing.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.smartfield.AcqEditText;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextInputLayout;

public final class AcqLayoutTextFieldBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplied, not a type
   * fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AcqEditText editText;

  @NonNull
  public final TextView symbolCounter;

  @NonNull
  public final AcqTextInputLayout textInputLayout;

  private AcqLayoutTextFieldBinding(@NonNull View rootView, @NonNull AcqEditText editText,
      @NonNull TextView symbolCounter, @NonNull AcqTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.symbolCounter = symbolCounter;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check backs up the @NonNull annotation, so a null parent fails here with
    // the parameter name instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the non-null parent. Unlike the
    // other bindings, this one has no option to inflate without attaching.
    inflater.inflate(AppResources.layout.acq_layout_text_field, parent);
    // The return value of inflate is ignored, and lookups start from the parent. Because of this,
    // ids are resolved within the whole parent, not just within the newly inflated content.
    return bind(parent);
  }

  @NonNull
  public static AcqLayoutTextFieldBinding bind(@NonNull View rootView) {
    AcqEditText editText = (AcqEditText) AppUtils.findChildViewById(AppResources.ViewIds.edit_text, rootView);
    if (editText == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.edit_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView symbolCounter = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.symbol_counter, rootView);
    if (symbolCounter == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.symbol_counter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AcqTextInputLayout textInputLayout = (AcqTextInputLayout) AppUtils.findChildViewById(AppResources.ViewIds.text_input_layout, rootView);
    if (textInputLayout == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.text_input_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No cast is done on the root, so any View type is accepted as long as all three ids resolve.
    return new AcqLayoutTextFieldBinding(rootView, editText, symbolCounter, textInputLayout);
  }
}
