/*
 * Wraps the card-list shimmer item, a LinearLayout root with no bound children. inflate builds the
 * view and hands it to bind, which checks it for null and casts it to LinearLayout.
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

public final class AcqCardListCardItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqCardListCardItemShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListCardItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListCardItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, the addView below attaches it,
    // and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.acq_card_list_card_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListCardItemShimmerBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the cast, which would otherwise let null
    // through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcqCardListCardItemShimmerBinding((LinearLayout) rootView);
  }
}
