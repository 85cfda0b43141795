/*
 * Gives typed access to a layout made of a LinearLayout root and one EditCard. inflate builds
 * acq_item_card and passes the new tree to bind. bind finds the EditCard by id, fails fast if it
 * is absent, and pairs it with the root.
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

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard;

public final class AcqItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditCard acqEditCard;

  private AcqItemCardBinding(@NonNull LinearLayout rootView, @NonNull EditCard acqEditCard) {
    this.rootView = rootView;
    this.acqEditCard = acqEditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters while
    // leaving the decision to attach to attachToParent.
    View root = inflater.inflate(AppResources.layout.acq_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemCardBinding bind(@NonNull View rootView) {
    // The cast assumes that the view with this id is an EditCard; any other class throws
    // ClassCastException rather than returning null.
    EditCard acqEditCard = (EditCard) AppUtils.findChildViewById(AppResources.ViewIds.acq_edit_card, rootView);
    if (acqEditCard == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_edit_card);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, because the cast is unchecked.
    return new AcqItemCardBinding((LinearLayout) rootView, acqEditCard);
  }
}
