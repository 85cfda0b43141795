/*
 * Binds the card list content screen: a NestedScrollView root containing two TextViews and the
 * card RecyclerView. inflate creates the root detached, optionally adds it to parent, and passes
 * it to bind. bind resolves the three children by id in field order. It either returns a binding
 * that holds all of them or throws a NullPointerException naming the first id that was not found.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqCardListContentBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot gives callers the scroll container rather than a plain
   * View; bind casts the root to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView acqAddNewCard;

  @NonNull
  public final TextView acqAnotherCard;

  @NonNull
  public final RecyclerView acqCardListView;

  private AcqCardListContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView acqAddNewCard, @NonNull TextView acqAnotherCard,
      @NonNull RecyclerView acqCardListView) {
    this.rootView = rootView;
    this.acqAddNewCard = acqAddNewCard;
    this.acqAnotherCard = acqAnotherCard;
    this.acqCardListView = acqCardListView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_card_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add-new-card, another-card, then the list; for instance, if only the list is
    // missing, both TextViews are found first and id ends on acq_card_list_view.
    missingId: {
      id = AppResources.id.acq_add_new_card;
      TextView acqAddNewCard = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqAddNewCard == null) {
        break missingId;
      }

      id = AppResources.id.acq_another_card;
      TextView acqAnotherCard = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqAnotherCard == null) {
        break missingId;
      }

      id = AppResources.id.acq_card_list_view;
      RecyclerView acqCardListView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (acqCardListView == null) {
        break missingId;
      }

      return new AcqCardListContentBinding((NestedScrollView) rootView, acqAddNewCard,
          acqAnotherCard, acqCardListView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
