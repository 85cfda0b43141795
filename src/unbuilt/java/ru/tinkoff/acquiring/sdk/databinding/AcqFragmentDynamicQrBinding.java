/*
 * Gives callers direct references to the views of the dynamic QR screen, so the views are looked
 * up only once. The two inflate overloads both end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up seven required children by ID in a fixed
 * order and casts each to its widget type. It builds the instance only when all seven are found;
 * otherwise it throws and names the first missing ID. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqFragmentDynamicQrBinding {
  /**
   * Kept private and reached through getRoot; it is the same view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  @NonNull
  public final TextView acqQrTvAmount;

  @NonNull
  public final TextView acqQrTvAmountLabel;

  @NonNull
  public final TextView acqQrTvOrderDescription;

  @NonNull
  public final TextView acqQrTvOrderTitle;

  private AcqFragmentDynamicQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull FrameLayout acqQrParent,
      @NonNull ImageView acqQrShare, @NonNull TextView acqQrTvAmount,
      @NonNull TextView acqQrTvAmountLabel, @NonNull TextView acqQrTvOrderDescription,
      @NonNull TextView acqQrTvOrderTitle) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqQrTvAmount = acqQrTvAmount;
    this.acqQrTvAmountLabel = acqQrTvAmountLabel;
    this.acqQrTvOrderDescription = acqQrTvOrderDescription;
    this.acqQrTvOrderTitle = acqQrTvOrderTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root itself comes back, not the parent
    // that LayoutInflater returns when it attaches. A given parent still supplies layout params,
    // and bind needs the layout root.
    View root = inflater.inflate(AppResources.layout.acq_fragment_dynamic_qr, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_content;
      // If a view with this ID exists but is not a LinearLayout, the cast throws
      // ClassCastException. Only a null result takes the missing-view path.
      LinearLayout acqContent = (LinearLayout) AppUtils.findDescendantView(id, rootView);
      if (acqContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_parent;
      FrameLayout acqQrParent = (FrameLayout) AppUtils.findDescendantView(id, rootView);
      if (acqQrParent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_share;
      ImageView acqQrShare = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqQrShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_tv_amount;
      TextView acqQrTvAmount = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqQrTvAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_tv_amount_label;
      TextView acqQrTvAmountLabel = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqQrTvAmountLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_tv_order_description;
      TextView acqQrTvOrderDescription = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqQrTvOrderDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_qr_tv_order_title;
      TextView acqQrTvOrderTitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqQrTvOrderTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ScrollView
      // throws ClassCastException even though all lookups succeeded.
      return new AcqFragmentDynamicQrBinding((ScrollView) rootView, acqContent, acqQrParent,
          acqQrShare, acqQrTvAmount, acqQrTvAmountLabel, acqQrTvOrderDescription,
          acqQrTvOrderTitle);
    }
    // id still holds the ID of the lookup that failed. For example, if content and the QR parent
    // are found but the share icon is not, id is acq_qr_share and the message ends with its full
    // resource name, such as package:id/acq_qr_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
