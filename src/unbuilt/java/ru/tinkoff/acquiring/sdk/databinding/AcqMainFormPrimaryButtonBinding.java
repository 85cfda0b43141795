/*
 * Gives typed access to a LinearLayout holding an ImageView and a TextView. inflate builds
 * acq_main_form_primary_button and passes the tree to bind. bind resolves the image first and then
 * the text, and throws on the first one missing. AcqMainFormPrimaryButtonComponentBinding also
 * calls bind on a nested view, so these ids and the LinearLayout root must also hold in any layout
 * that includes this one.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqMainFormPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPrimaryButtonImage;

  @NonNull
  public final TextView acqPrimaryButtonText;

  private AcqMainFormPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPrimaryButtonImage, @NonNull TextView acqPrimaryButtonText) {
    this.rootView = rootView;
    this.acqPrimaryButtonImage = acqPrimaryButtonImage;
    this.acqPrimaryButtonText = acqPrimaryButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without the view being attached; attachToParent decides
    // below whether addView is called.
    View root = inflater.inflate(AppResources.layout.acq_main_form_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding bind(@NonNull View rootView) {
    // The image is looked up first, so when both ids are missing the message names the image's id.
    ImageView acqPrimaryButtonImage = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.acq_primary_button_image, rootView);
    if (acqPrimaryButtonImage == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_primary_button_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView acqPrimaryButtonText = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_primary_button_text, rootView);
    if (acqPrimaryButtonText == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_primary_button_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout. When this binding is built from a nested view, that view
    // must be a LinearLayout too, or the cast throws ClassCastException.
    return new AcqMainFormPrimaryButtonBinding((LinearLayout) rootView, acqPrimaryButtonImage,
        acqPrimaryButtonText);
  }
}
