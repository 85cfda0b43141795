/*
 * Wraps the bank-list shimmer layout, a LinearLayout root with no bound children. inflate builds
 * it and adds it to parent only when attachToParent is true. bind checks the root for null and
 * casts it.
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

public final class AcqBankListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqBankListShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only required when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(AppResources.layout.acq_bank_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a LinearLayout.
    return new AcqBankListShimmerBinding((LinearLayout) rootView);
  }
}
