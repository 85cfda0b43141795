/*
 * Wraps the Tinkoff Pay button layout, whose LinearLayout root is the only view it exposes. The
 * one-argument inflate passes a null parent and does not attach. The three-argument form may
 * attach through addView. Both end in bind, which rejects a null root and casts it.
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

public final class AcqButtonTinkoffPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqButtonTinkoffPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqButtonTinkoffPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqButtonTinkoffPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_button_tinkoff_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqButtonTinkoffPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; passing a view of any other type throws
    // ClassCastException.
    return new AcqButtonTinkoffPayBinding((LinearLayout) rootView);
  }
}
