/*
 * Binds the static QR screen: a ScrollView root holding a content container, a QR parent frame, a
 * share icon and a text view. The inflate overloads lead to bind, which looks up the four children
 * in that order and throws, naming the first one missing. It shares the content, QR parent and
 * share IDs with the dynamic QR binding, but has one text view instead of four.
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

public final class AcqFragmentStaticQrBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ScrollView.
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
  public final TextView acqStaticQrTv;

  private AcqFragmentStaticQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull FrameLayout acqQrParent,
      @NonNull ImageView acqQrShare, @NonNull TextView acqStaticQrTv) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqStaticQrTv = acqStaticQrTv;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root and not the parent.
    View root = inflater.inflate(AppResources.layout.acq_fragment_static_qr, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_content;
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

      id = AppResources.ViewIds.acq_static_qr_tv;
      // Any TextView or subclass under this ID passes the cast; another view type throws
      // ClassCastException.
      TextView acqStaticQrTv = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqStaticQrTv == null) {
        break missingId;
      }

      // The ScrollView cast happens last, so a wrong root type is reported only after all four
      // children are found.
      return new AcqFragmentStaticQrBinding((ScrollView) rootView, acqContent, acqQrParent,
          acqQrShare, acqStaticQrTv);
    }
    // Example: if the first three children exist but the text view does not, id holds
    // acq_static_qr_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
