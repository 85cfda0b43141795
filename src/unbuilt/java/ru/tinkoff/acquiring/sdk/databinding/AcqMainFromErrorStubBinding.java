/*
 * Binds the error-stub layout: a ConstraintLayout root and three required TextViews for a title, a
 * description and a retry control, each looked up by ID. It can be used on its own through inflate
 * or bind, and AcqMainFromActivityBinding also builds one on its acq_main_from_error_stub child.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromErrorStubBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubRetryDescription;

  @NonNull
  public final TextView acqStubTitle;

  private AcqMainFromErrorStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubRetryDescription,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubRetryDescription = acqStubRetryDescription;
    this.acqStubTitle = acqStubTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromErrorStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromErrorStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than through the inflater, so parent only provides
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_main_from_error_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromErrorStubBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.acq_stub_retry_button;
      TextView acqStubRetryButton = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqStubRetryButton == null) {
        break missingId;
      }

      id = R.id.acq_stub_retry_description;
      TextView acqStubRetryDescription = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqStubRetryDescription == null) {
        break missingId;
      }

      id = R.id.acq_stub_title;
      TextView acqStubTitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqStubTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new AcqMainFromErrorStubBinding((ConstraintLayout) rootView, acqStubRetryButton,
          acqStubRetryDescription, acqStubTitle);
    }
    // id holds the first ID whose lookup returned null, checked in the order retry button, retry
    // description, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
