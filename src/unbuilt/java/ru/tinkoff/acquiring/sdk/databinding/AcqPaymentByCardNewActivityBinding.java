/*
 * Binds the card-payment layout: a LinearLayout root, a nested chosen-card binding, a
 * LoaderButton, a SwitchCompat, a Toolbar and two FragmentContainerViews. Each child is required
 * and must match the type it is cast to, and the root is reused as acqPaymentByCardRoot instead of
 * being looked up. inflate inflates the layout unattached and delegates to bind, which builds the
 * object only after every lookup has succeeded.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqPaymentByCardNewActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqLayoutChoosenCardBinding acqChosenCard;

  @NonNull
  public final LoaderButton acqPayBtn;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout acqPaymentByCardRoot;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  @NonNull
  public final FragmentContainerView fragmentEmailInput;

  private AcqPaymentByCardNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding acqChosenCard, @NonNull LoaderButton acqPayBtn,
      @NonNull LinearLayout acqPaymentByCardRoot, @NonNull SwitchCompat acqSendReceiptSwitch,
      @NonNull Toolbar acqToolbar, @NonNull FragmentContainerView fragmentCardDataInput,
      @NonNull FragmentContainerView fragmentEmailInput) {
    this.rootView = rootView;
    this.acqChosenCard = acqChosenCard;
    this.acqPayBtn = acqPayBtn;
    this.acqPaymentByCardRoot = acqPaymentByCardRoot;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.acqToolbar = acqToolbar;
    this.fragmentCardDataInput = fragmentCardDataInput;
    this.fragmentEmailInput = fragmentEmailInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets the root's layout parameters here; attachment happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_payment_by_card_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqPaymentByCardNewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.acq_chosen_card;
      View acqChosenCard = AppUtils.findDescendantView(id, rootView);
      if (acqChosenCard == null) {
        break missingId;
      }
      // This nested bind runs before any other lookup, so a missing child inside the chosen-card
      // layout throws first and names that child's ID rather than one of this layout's.
      AcqLayoutChoosenCardBinding binding_acqChosenCard = AcqLayoutChoosenCardBinding.bind(acqChosenCard);

      id = R.id.acq_pay_btn;
      // LoaderButton comes from the ui.customview package; a view with this ID of any other class
      // throws ClassCastException.
      LoaderButton acqPayBtn = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqPayBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after
      // acq_chosen_card and acq_pay_btn have been found.
      LinearLayout acqPaymentByCardRoot = (LinearLayout) rootView;

      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = (SwitchCompat) AppUtils.findDescendantView(id, rootView);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = (Toolbar) AppUtils.findDescendantView(id, rootView);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_card_data_input;
      // The two fragment containers are only looked up as views; bind does not touch any fragment,
      // so their contents are not part of this check.
      FragmentContainerView fragmentCardDataInput = (FragmentContainerView) AppUtils.findDescendantView(id, rootView);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      id = R.id.fragment_email_input;
      FragmentContainerView fragmentEmailInput = (FragmentContainerView) AppUtils.findDescendantView(id, rootView);
      if (fragmentEmailInput == null) {
        break missingId;
      }

      return new AcqPaymentByCardNewActivityBinding(acqPaymentByCardRoot, binding_acqChosenCard,
          acqPayBtn, acqPaymentByCardRoot, acqSendReceiptSwitch, acqToolbar, fragmentCardDataInput,
          fragmentEmailInput);
    }
    // Example: with acq_toolbar absent but everything before it present, id is acq_toolbar and the
    // exception names it; the two fragment IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
