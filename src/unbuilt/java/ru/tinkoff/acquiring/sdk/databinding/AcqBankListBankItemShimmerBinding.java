/*
 * Wraps a bank-list shimmer item layout that exposes no child views, so binding only checks and
 * casts the root. inflate produces the view, optionally adds it to parent, and hands it to bind.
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

public final class AcqBankListBankItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqBankListBankItemShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches by itself; with attachToParent true, a null parent fails on
    // the addView call below.
    View root = inflater.inflate(AppResources.layout.acq_bank_list_bank_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListBankItemShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException; a null root has already been
    // rejected with the message "rootView".
    return new AcqBankListBankItemShimmerBinding((LinearLayout) rootView);
  }
}
