/*
 * Binds the FPS payment button layout: a LinearLayout root with a nested LinearLayout logo group,
 * a logo ImageView and two TextViews. inflate creates and optionally attaches the root. bind
 * resolves the four children in field order, stops at the first id that yields null and reports it
 * in a NullPointerException built from its resource name. The fields are final, so a binding
 * always refers to the views found at bind time.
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

public final class AcqButtonFpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view with acq_button_fps_logo_en must be a LinearLayout, or the
   * cast in bind throws.
   */
  @NonNull
  public final LinearLayout acqButtonFpsLogoEn;

  @NonNull
  public final ImageView acqButtonFpsLogoWithText;

  @NonNull
  public final TextView acqPaymentFpsText;

  @NonNull
  public final TextView acqPaymentFpsTextFps;

  private AcqButtonFpsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acqButtonFpsLogoEn, @NonNull ImageView acqButtonFpsLogoWithText,
      @NonNull TextView acqPaymentFpsText, @NonNull TextView acqPaymentFpsTextFps) {
    this.rootView = rootView;
    this.acqButtonFpsLogoEn = acqButtonFpsLogoEn;
    this.acqButtonFpsLogoWithText = acqButtonFpsLogoWithText;
    this.acqPaymentFpsText = acqPaymentFpsText;
    this.acqPaymentFpsTextFps = acqPaymentFpsTextFps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqButtonFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqButtonFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching depends only on attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.acq_button_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqButtonFpsBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share this labeled block; a break skips the constructor, and id keeps the id
    // that failed.
    missingId: {
      id = AppResources.id.acq_button_fps_logo_en;
      LinearLayout acqButtonFpsLogoEn = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (acqButtonFpsLogoEn == null) {
        break missingId;
      }

      id = AppResources.id.acq_button_fps_logo_with_text;
      ImageView acqButtonFpsLogoWithText = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (acqButtonFpsLogoWithText == null) {
        break missingId;
      }

      id = AppResources.id.acq_payment_fps_text;
      TextView acqPaymentFpsText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqPaymentFpsText == null) {
        break missingId;
      }

      id = AppResources.id.acq_payment_fps_text_fps;
      TextView acqPaymentFpsTextFps = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqPaymentFpsTextFps == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast requires a LinearLayout
      // root.
      return new AcqButtonFpsBinding((LinearLayout) rootView, acqButtonFpsLogoEn,
          acqButtonFpsLogoWithText, acqPaymentFpsText, acqPaymentFpsTextFps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
