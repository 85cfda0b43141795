/*
 * Inflates and binds the no-banks stub screen, whose root must be a LinearLayout holding two
 * LoaderButton views and a toolbar. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then passes the new root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqActivityStubSbpNoBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonDetails;

  @NonNull
  public final LoaderButton acqButtonOk;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqActivityStubSbpNoBanksBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonDetails, @NonNull LoaderButton acqButtonOk,
      @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqButtonDetails = acqButtonDetails;
    this.acqButtonOk = acqButtonOk;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityStubSbpNoBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityStubSbpNoBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater derive layout params from
    // parent, while the caller's flag decides whether the root is attached.
    View root = inflater.inflate(AppResources.layout.acq_activity_stub_sbp_no_banks, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityStubSbpNoBanksBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the first view not found for
    // the error message below.
    missingId: {
      id = AppResources.id.acq_button_details;
      LoaderButton acqButtonDetails = (LoaderButton) AppUtils.findChildViewById(id, rootView);
      if (acqButtonDetails == null) {
        break missingId;
      }

      id = AppResources.id.acq_button_ok;
      LoaderButton acqButtonOk = (LoaderButton) AppUtils.findChildViewById(id, rootView);
      if (acqButtonOk == null) {
        break missingId;
      }

      id = AppResources.id.acq_toolbar;
      Toolbar acqToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (acqToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcqActivityStubSbpNoBanksBinding((LinearLayout) rootView, acqButtonDetails,
          acqButtonOk, acqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
