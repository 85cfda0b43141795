/*
 * Binds one bank list row: a LinearLayout root with a logo ImageView and a name TextView. inflate
 * creates the row, optionally attaches it, and passes it to bind. bind resolves both children by
 * id through AppUtils.findChildViewById and fails with a NullPointerException naming whichever one
 * is absent.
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

public final class AcqBankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqBankListItemLogo;

  @NonNull
  public final TextView acqBankListItemName;

  private AcqBankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqBankListItemLogo, @NonNull TextView acqBankListItemName) {
    this.rootView = rootView;
    this.acqBankListItemLogo = acqBankListItemLogo;
    this.acqBankListItemName = acqBankListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and only the attachToParent flag decides whether it joins
    // parent; with that flag true, a null parent throws on addView.
    View root = inflater.inflate(AppResources.layout.acq_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListItemBinding bind(@NonNull View rootView) {
    int id;
    // The logo is looked up first, then the name; if both are missing, the error names only the
    // logo id, because the first break ends the search.
    missingId: {
      id = AppResources.id.acq_bank_list_item_logo;
      ImageView acqBankListItemLogo = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (acqBankListItemLogo == null) {
        break missingId;
      }

      id = AppResources.id.acq_bank_list_item_name;
      TextView acqBankListItemName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqBankListItemName == null) {
        break missingId;
      }

      return new AcqBankListItemBinding((LinearLayout) rootView, acqBankListItemLogo,
          acqBankListItemName);
    }
    // id still holds the resource id of the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
