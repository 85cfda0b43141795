/*
 * Gives typed access to a layout whose root is a CardView holding two TextViews, an ImageView and
 * a FrameLayout container. inflate builds acq_layout_choosen_card, optionally adds it to a parent,
 * and calls bind. bind resolves the four children in field order and throws NullPointerException
 * naming the first id it cannot find. It then casts the root and builds the binding. Because the
 * work sits in bind, a view inflated elsewhere can be wrapped without inflating again.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqLayoutChoosenCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acqCardChange;

  @NonNull
  public final TextView acqCardChoosenItem;

  @NonNull
  public final ImageView acqCardChoosenItemLogo;

  /**
   * A FrameLayout exposed as a container, so callers can add or replace content inside it through
   * this reference.
   */
  @NonNull
  public final FrameLayout cvcContainer;

  private AcqLayoutChoosenCardBinding(@NonNull CardView rootView, @NonNull TextView acqCardChange,
      @NonNull TextView acqCardChoosenItem, @NonNull ImageView acqCardChoosenItemLogo,
      @NonNull FrameLayout cvcContainer) {
    this.rootView = rootView;
    this.acqCardChange = acqCardChange;
    this.acqCardChoosenItem = acqCardChoosenItem;
    this.acqCardChoosenItemLogo = acqCardChoosenItemLogo;
    this.cvcContainer = cvcContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; because attachToRoot is false, the inflater
    // itself never attaches the view.
    View root = inflater.inflate(AppResources.layout.acq_layout_choosen_card, parent, false);
    // Attaching is manual. A true flag with a null parent ends in NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding bind(@NonNull View rootView) {
    // Each lookup is checked right after it runs, so a layout with several missing ids reports
    // only the first one in this order.
    TextView acqCardChange = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_card_change, rootView);
    if (acqCardChange == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_card_change);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView acqCardChoosenItem = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_card_choosen_item, rootView);
    if (acqCardChoosenItem == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_card_choosen_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView acqCardChoosenItemLogo = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.acq_card_choosen_item_logo, rootView);
    if (acqCardChoosenItemLogo == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_card_choosen_item_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container is fetched by a bare id (cvc_container) with no acq_ prefix; it has to match
    // the layout's id exactly.
    FrameLayout cvcContainer = (FrameLayout) AppUtils.findChildViewById(AppResources.ViewIds.cvc_container, rootView);
    if (cvcContainer == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.cvc_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView. The cast is unchecked and throws ClassCastException for any
    // other type.
    return new AcqLayoutChoosenCardBinding((CardView) rootView, acqCardChange, acqCardChoosenItem,
        acqCardChoosenItemLogo, cvcContainer);
  }
}
