/*
 * Wraps the Mir Pay button layout, a LinearLayout root with no bound child views. inflate creates
 * it and adds it to parent only if attachToParent is true. bind checks the root for null and casts
 * it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqButtonMirPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqButtonMirPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqButtonMirPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqButtonMirPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; when it is true, addView is called on
    // parent, so parent must be non-null.
    View root = inflater.inflate(AppResources.layout.acq_button_mir_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqButtonMirPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new AcqButtonMirPayBinding((LinearLayout) rootView);
  }
}
