/*
 * Binds a LinearLayout that contains a nested primary-button layout, and exposes that nested part
 * as its own binding instead of as a raw view. inflate builds
 * acq_main_form_primary_button_component and passes it to bind. bind finds the nested root by the
 * id primary and hands it to AcqMainFormPrimaryButtonBinding.bind, which then resolves the image
 * and text inside it. A failure at either level propagates out of this bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqMainFormPrimaryButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding rather than a view, so callers reach the inner image and text through
   * primary.acqPrimaryButtonImage and primary.acqPrimaryButtonText.
   */
  @NonNull
  public final AcqMainFormPrimaryButtonBinding primary;

  private AcqMainFormPrimaryButtonComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqMainFormPrimaryButtonBinding primary) {
    this.rootView = rootView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_main_form_primary_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding bind(@NonNull View rootView) {
    // The nested root is kept as a plain View here, because its type is checked later by the child
    // binding's own cast.
    View primary = AppUtils.findChildViewById(AppResources.ViewIds.primary, rootView);
    if (primary == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.primary);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Inner ids are searched only under the nested root, not across the whole component. The
    // nested binding throws if that root is not a LinearLayout or lacks its image or text.
    AcqMainFormPrimaryButtonBinding binding_primary = AcqMainFormPrimaryButtonBinding.bind(primary);

    return new AcqMainFormPrimaryButtonComponentBinding((LinearLayout) rootView, binding_primary);
  }
}
