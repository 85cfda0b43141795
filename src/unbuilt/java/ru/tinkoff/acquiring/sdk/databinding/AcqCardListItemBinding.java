/*
 * Binds the card-list row layout: a LinearLayout root with three ImageViews (choose, delete, logo)
 * and a TextView for the masked name, exposed as final public fields. inflate builds the view tree
 * and passes its root to bind. bind looks up every child by resource id and constructs the binding
 * only once all four are found, so a binding object never holds a null child.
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

import ru.tinkoff.acquiring.sdk.R;

public final class AcqCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqCardListItemChoose;

  @NonNull
  public final ImageView acqCardListItemDelete;

  @NonNull
  public final ImageView acqCardListItemLogo;

  @NonNull
  public final TextView acqCardListItemMaskedName;

  private AcqCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqCardListItemChoose, @NonNull ImageView acqCardListItemDelete,
      @NonNull ImageView acqCardListItemLogo, @NonNull TextView acqCardListItemMaskedName) {
    this.rootView = rootView;
    this.acqCardListItemChoose = acqCardListItemChoose;
    this.acqCardListItemDelete = acqCardListItemDelete;
    this.acqCardListItemLogo = acqCardListItemLogo;
    this.acqCardListItemMaskedName = acqCardListItemMaskedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout parameters but attached only if
    // attachToParent is true. A null parent with true fails in addView.
    View root = inflater.inflate(R.layout.acq_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Lookups run in field order: choose, delete, logo, masked name. The first null breaks out of
    // the labelled block with id still set, so the later lookups are skipped. For example, if only
    // the logo is absent, choose and delete are found and the exception names
    // acq_card_list_item_logo.
    missingId: {
      id = R.id.acq_card_list_item_choose;
      ImageView acqCardListItemChoose = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqCardListItemChoose == null) {
        break missingId;
      }
      id = R.id.acq_card_list_item_delete;
      ImageView acqCardListItemDelete = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqCardListItemDelete == null) {
        break missingId;
      }
      id = R.id.acq_card_list_item_logo;
      ImageView acqCardListItemLogo = (ImageView) AppUtils.findDescendantView(id, rootView);
      if (acqCardListItemLogo == null) {
        break missingId;
      }
      id = R.id.acq_card_list_item_masked_name;
      TextView acqCardListItemMaskedName = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqCardListItemMaskedName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new AcqCardListItemBinding((LinearLayout) rootView, acqCardListItemChoose,
          acqCardListItemDelete, acqCardListItemLogo, acqCardListItemMaskedName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
