/*
 * Binds a placeholder layout of eleven child views under a ConstraintLayout root, keeping each
 * child as a plain View reference. Because no child is cast to a narrower type, bind checks only
 * that each ID is present, never its class, and only the root cast can fail on type.
 * AcqMainFromActivityBinding builds one of these on its acq_main_form_loader child, so a missing
 * child here also aborts that outer bind. Other callers use inflate, which inflates the layout and
 * delegates to bind, or call bind on an existing tree.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromShimmerBinding {
  /**
   * This is the object getRoot returns; unlike the activity-level bindings, no public field
   * repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the capitalised spelling of their view IDs, so each field matches the
   * identically spelled ID used in bind.
   */
  @NonNull
  public final View AcqKassaShimmer;

  @NonNull
  public final View AcqOrderOtherMethod1Icon;

  @NonNull
  public final View AcqOrderOtherMethod1SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod1Title;

  @NonNull
  public final View AcqOrderOtherMethod2Icon;

  @NonNull
  public final View AcqOrderOtherMethod2SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod2Title;

  @NonNull
  public final View AcqOrderOtherMethods;

  @NonNull
  public final View AcqOrderPrimary;

  @NonNull
  public final View AcqOrderSumm;

  @NonNull
  public final View AcqOrderTitle;

  private AcqMainFromShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View AcqKassaShimmer, @NonNull View AcqOrderOtherMethod1Icon,
      @NonNull View AcqOrderOtherMethod1SubTitle, @NonNull View AcqOrderOtherMethod1Title,
      @NonNull View AcqOrderOtherMethod2Icon, @NonNull View AcqOrderOtherMethod2SubTitle,
      @NonNull View AcqOrderOtherMethod2Title, @NonNull View AcqOrderOtherMethods,
      @NonNull View AcqOrderPrimary, @NonNull View AcqOrderSumm, @NonNull View AcqOrderTitle) {
    this.rootView = rootView;
    this.AcqKassaShimmer = AcqKassaShimmer;
    this.AcqOrderOtherMethod1Icon = AcqOrderOtherMethod1Icon;
    this.AcqOrderOtherMethod1SubTitle = AcqOrderOtherMethod1SubTitle;
    this.AcqOrderOtherMethod1Title = AcqOrderOtherMethod1Title;
    this.AcqOrderOtherMethod2Icon = AcqOrderOtherMethod2Icon;
    this.AcqOrderOtherMethod2SubTitle = AcqOrderOtherMethod2SubTitle;
    this.AcqOrderOtherMethod2Title = AcqOrderOtherMethod2Title;
    this.AcqOrderOtherMethods = AcqOrderOtherMethods;
    this.AcqOrderPrimary = AcqOrderPrimary;
    this.AcqOrderSumm = AcqOrderSumm;
    this.AcqOrderTitle = AcqOrderTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens on the next lines, where a null
    // parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.acq_main_from_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      // The eleven lookups run in alphabetical order of their IDs, and this order decides which ID
      // the exception names when several are absent.
      id = R.id.AcqKassaShimmer;
      View AcqKassaShimmer = AppUtils.findDescendantView(id, rootView);
      if (AcqKassaShimmer == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Icon;
      View AcqOrderOtherMethod1Icon = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod1Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1SubTitle;
      View AcqOrderOtherMethod1SubTitle = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod1SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Title;
      View AcqOrderOtherMethod1Title = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod1Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Icon;
      View AcqOrderOtherMethod2Icon = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod2Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2SubTitle;
      View AcqOrderOtherMethod2SubTitle = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod2SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Title;
      View AcqOrderOtherMethod2Title = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethod2Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethods;
      View AcqOrderOtherMethods = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderOtherMethods == null) {
        break missingId;
      }

      id = R.id.AcqOrderPrimary;
      View AcqOrderPrimary = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderPrimary == null) {
        break missingId;
      }

      id = R.id.AcqOrderSumm;
      View AcqOrderSumm = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderSumm == null) {
        break missingId;
      }

      id = R.id.AcqOrderTitle;
      View AcqOrderTitle = AppUtils.findDescendantView(id, rootView);
      if (AcqOrderTitle == null) {
        break missingId;
      }

      // Reached only when all eleven IDs resolved; the root cast here can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AcqMainFromShimmerBinding((ConstraintLayout) rootView, AcqKassaShimmer,
          AcqOrderOtherMethod1Icon, AcqOrderOtherMethod1SubTitle, AcqOrderOtherMethod1Title,
          AcqOrderOtherMethod2Icon, AcqOrderOtherMethod2SubTitle, AcqOrderOtherMethod2Title,
          AcqOrderOtherMethods, AcqOrderPrimary, AcqOrderSumm, AcqOrderTitle);
    }
    // Example: if AcqOrderOtherMethod2Icon and AcqOrderTitle are both missing, the break happens
    // at AcqOrderOtherMethod2Icon, so only that name appears in the message and AcqOrderTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
