/*
 * Gives typed access to a LinearLayout holding one RecyclerView. inflate builds
 * acq_main_form_secondary_block and passes the tree to bind, which finds the list by id and pairs
 * it with the root. The binding does not set an adapter or layout manager; callers do that through
 * secondaryList.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqMainFormSecondaryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id used to find this list is camelCase (secondaryList), unlike the snake_case ids in the
   * other bindings here.
   */
  @NonNull
  public final RecyclerView secondaryList;

  private AcqMainFormSecondaryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the optional addView below does the
    // attaching.
    View root = inflater.inflate(AppResources.layout.acq_main_form_secondary_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding bind(@NonNull View rootView) {
    // A view with this id that is not a RecyclerView throws ClassCastException rather than
    // reaching the null check.
    RecyclerView secondaryList = (RecyclerView) AppUtils.findChildViewById(AppResources.ViewIds.secondaryList, rootView);
    if (secondaryList == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.secondaryList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is unchecked, so it must be a LinearLayout.
    return new AcqMainFormSecondaryBlockBinding((LinearLayout) rootView, secondaryList);
  }
}
