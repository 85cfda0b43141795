/*
 * Binds the open bank progress layout, a LinearLayout root holding one LoaderButton. inflate
 * creates the tree and passes it to bind. bind finds the button by ID and, if it is absent, throws
 * with that ID's resource name.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentOpenBankProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind refuses to build the binding without it.
   */
  @NonNull
  public final LoaderButton acqButtonCancel;

  private AcqFragmentOpenBankProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonCancel) {
    this.rootView = rootView;
    this.acqButtonCancel = acqButtonCancel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(AppResources.layout.acq_fragment_open_bank_progress, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding bind(@NonNull View rootView) {
    // Leaves the block if the required view is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_button_cancel;
      LoaderButton acqButtonCancel = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqButtonCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found; a root of another type
      // throws ClassCastException.
      return new AcqFragmentOpenBankProgressBinding((LinearLayout) rootView, acqButtonCancel);
    }
    // With a single lookup, id can only be acq_button_cancel at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
