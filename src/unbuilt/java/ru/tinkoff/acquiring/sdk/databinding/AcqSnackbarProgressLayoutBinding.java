/*
 * Binds a snackbar-style layout with a FrameLayout root that holds a card container, a circular
 * progress indicator and a text view. Either inflate overload inflates the layout without
 * attaching it and then calls bind. bind resolves the three children by id in order and stops at
 * the first missing one. On success every field is non-null; on failure a NullPointerException
 * names the missing id.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqSnackbarProgressLayoutBinding {
  private final FrameLayout rootView;

  public final CardView acqSnackbarContainer;

  public final CircularProgressIndicator acqSnackbarProgressBar;

  public final TextView acqSnackbarText;

  private AcqSnackbarProgressLayoutBinding(FrameLayout rootView, CardView acqSnackbarContainer,
      CircularProgressIndicator acqSnackbarProgressBar, TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarProgressBar = acqSnackbarProgressBar;
    this.acqSnackbarText = acqSnackbarText;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static AcqSnackbarProgressLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqSnackbarProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_snackbar_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqSnackbarProgressLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups go through AppUtils.findChildViewById with the root passed in, and a null result
      // is treated as a missing required view.
      id = AppResources.id.acq_snackbar_container;
      CardView acqSnackbarContainer = (CardView) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      id = AppResources.id.acq_snackbar_progress_bar;
      // The cast succeeds only if the view with this id is a CircularProgressIndicator or a
      // subclass; any other type throws ClassCastException instead of the missing-view error.
      CircularProgressIndicator acqSnackbarProgressBar = (CircularProgressIndicator) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.acq_snackbar_text;
      TextView acqSnackbarText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type is reported
      // after the id checks.
      return new AcqSnackbarProgressLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarProgressBar, acqSnackbarText);
    }
    // id holds whichever of the three ids failed, for example acq_snackbar_text when the container
    // and the progress bar were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
