/*
 * Binds a layout whose root is itself the bank RecyclerView, and exposes it both through getRoot
 * and as acqBankListView. No id lookup happens: bind only rejects null and casts, so the two
 * references always name the same object.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqBankListContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView acqBankListView;

  private AcqBankListContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView acqBankListView) {
    this.rootView = rootView;
    this.acqBankListView = acqBankListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.acq_bank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up by id, because the root is the list view; any other root type
    // throws ClassCastException.
    RecyclerView acqBankListView = (RecyclerView) rootView;
    return new AcqBankListContentBinding((RecyclerView) rootView, acqBankListView);
  }
}
