/*
 * Gives typed access to a layout with a ConstraintLayout root holding an image and three
 * TextViews. inflate builds acq_list_stub, attaches it to the parent only when asked, and calls
 * bind. bind resolves the image, retry button, subtitle and title in that order. It throws
 * NullPointerException naming the first id it cannot find, so a layout missing several views
 * reports one at a time. The resulting binding only holds references; it adds no listeners or
 * state of its own.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqListStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acqStubImg;

  /**
   * The retry button is typed as a TextView, not a Button. Any click handling has to be set on
   * this reference by the caller.
   */
  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubSubtitle;

  @NonNull
  public final TextView acqStubTitle;

  private AcqListStubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acqStubImg,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubSubtitle,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubImg = acqStubImg;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubSubtitle = acqStubSubtitle;
    this.acqStubTitle = acqStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters to the inflated root;
    // adding the view to it is left to the check below.
    View root = inflater.inflate(AppResources.layout.acq_list_stub, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqListStubBinding bind(@NonNull View rootView) {
    // The unchecked cast means a view with this id but of another class throws ClassCastException,
    // while a missing view is caught by the null check.
    ImageView acqStubImg = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.acq_stub_img, rootView);
    if (acqStubImg == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_stub_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView acqStubRetryButton = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_stub_retry_button, rootView);
    if (acqStubRetryButton == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_stub_retry_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView acqStubSubtitle = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_stub_subtitle, rootView);
    if (acqStubSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_stub_subtitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The title is checked last, so it is reported only when every earlier lookup succeeded.
    TextView acqStubTitle = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_stub_title, rootView);
    if (acqStubTitle == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_stub_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
    // after all four lookups have succeeded.
    return new AcqListStubBinding((ConstraintLayout) rootView, acqStubImg, acqStubRetryButton,
        acqStubSubtitle, acqStubTitle);
  }
}
