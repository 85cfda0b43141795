/*
 * Wraps a layout whose whole tree is a single ImageView. It has no child lookups, so bind only
 * checks for null and casts. Both inflate overloads inflate acq_item_card_logo and then call bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqItemCardLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AcqItemCardLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemCardLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemCardLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_item_card_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemCardLogoBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the parameter name as the message, even though the
    // parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding's root is the image itself. Any view that is not an ImageView throws
    // ClassCastException.
    return new AcqItemCardLogoBinding((ImageView) rootView);
  }
}
