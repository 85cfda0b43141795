/*
 * Binds the card-payment component: a LinearLayout root with a chosen-card block, an email block
 * and a LoaderButton. The two blocks are included layouts. bind finds each include's root by id
 * and hands it to that layout's own binding class, so chosenCard and emailInput are bindings
 * rather than views. loaderButton is kept as a plain view.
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

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqCardPayComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqLayoutChoosenCardBinding chosenCard;

  @NonNull
  public final AcqEmailComponentBinding emailInput;

  @NonNull
  public final LoaderButton loaderButton;

  private AcqCardPayComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding chosenCard,
      @NonNull AcqEmailComponentBinding emailInput, @NonNull LoaderButton loaderButton) {
    this.rootView = rootView;
    this.chosenCard = chosenCard;
    this.emailInput = emailInput;
    this.loaderButton = loaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.acq_card_pay_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardPayComponentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    missingId: {
      id = R.id.chosenCard;
      View chosenCard = AppUtils.findDescendantView(id, rootView);
      if (chosenCard == null) {
        break missingId;
      }
      // The nested bind runs at once, so anything it throws surfaces here before the email and
      // button lookups run.
      AcqLayoutChoosenCardBinding binding_chosenCard = AcqLayoutChoosenCardBinding.bind(chosenCard);

      id = R.id.emailInput;
      View emailInput = AppUtils.findDescendantView(id, rootView);
      if (emailInput == null) {
        break missingId;
      }
      // AcqEmailComponentBinding.bind then searches inside this include root for its own ids,
      // which are distinct from R.id.emailInput used here.
      AcqEmailComponentBinding binding_emailInput = AcqEmailComponentBinding.bind(emailInput);

      id = R.id.loaderButton;
      LoaderButton loaderButton = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (loaderButton == null) {
        break missingId;
      }

      return new AcqCardPayComponentBinding((LinearLayout) rootView, binding_chosenCard,
          binding_emailInput, loaderButton);
    }
    // Reached only through a break. id names the first of chosenCard, emailInput and loaderButton
    // that was not found. For example, if only the button is absent, both nested bindings are
    // built and the message names loaderButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
