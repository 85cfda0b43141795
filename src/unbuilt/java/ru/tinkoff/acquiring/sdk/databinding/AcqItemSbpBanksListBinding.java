/*
 * Gives typed access to a RelativeLayout list row with two ImageViews and one TextView. inflate
 * builds acq_item_sbp_banks_list and passes the new tree to bind. bind resolves the three views in
 * a fixed order (checkmark, logo, number) and throws on the first one it cannot find. It then
 * builds the binding from the root and the three views. The binding holds these references only,
 * and callers change the views through the public final fields.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqItemSbpBanksListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null after a successful
   * bind.
   */
  @NonNull
  public final ImageView acqItemSbpBankCheckmark;

  @NonNull
  public final ImageView acqItemSbpBankLogo;

  @NonNull
  public final TextView acqItemSbpBankNumber;

  private AcqItemSbpBanksListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acqItemSbpBankCheckmark, @NonNull ImageView acqItemSbpBankLogo,
      @NonNull TextView acqItemSbpBankNumber) {
    this.rootView = rootView;
    this.acqItemSbpBankCheckmark = acqItemSbpBankCheckmark;
    this.acqItemSbpBankLogo = acqItemSbpBankLogo;
    this.acqItemSbpBankNumber = acqItemSbpBankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent for layout parameters only; the
    // optional addView below does the attaching.
    View root = inflater.inflate(AppResources.layout.acq_item_sbp_banks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding bind(@NonNull View rootView) {
    // The lookups run one after another, and the first missing id throws. If both the checkmark
    // and the logo are missing, the message names only the checkmark.
    ImageView acqItemSbpBankCheckmark = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.acq_item_sbp_bank_checkmark, rootView);
    if (acqItemSbpBankCheckmark == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_item_sbp_bank_checkmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView acqItemSbpBankLogo = (ImageView) AppUtils.findChildViewById(AppResources.ViewIds.acq_item_sbp_bank_logo, rootView);
    if (acqItemSbpBankLogo == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_item_sbp_bank_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a TextView here, unlike the two ImageView lookups above.
    TextView acqItemSbpBankNumber = (TextView) AppUtils.findChildViewById(AppResources.ViewIds.acq_item_sbp_bank_number, rootView);
    if (acqItemSbpBankNumber == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_item_sbp_bank_number);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout. The cast is unchecked and throws ClassCastException for
    // any other root type.
    return new AcqItemSbpBanksListBinding((RelativeLayout) rootView, acqItemSbpBankCheckmark,
        acqItemSbpBankLogo, acqItemSbpBankNumber);
  }
}
