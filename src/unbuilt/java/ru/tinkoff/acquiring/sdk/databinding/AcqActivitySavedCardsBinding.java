/*
 * Binds the saved-cards screen: it inflates the layout into a caller-supplied parent, then
 * resolves eight required views by resource id and holds them in final public fields. inflate
 * passes the parent straight to bind, so the parent itself becomes the root. bind can also be
 * called on its own with any view that already contains those children. If any id cannot be
 * resolved, construction stops and a NullPointerException names the missing resource, so no partly
 * filled binding is ever returned.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer;

public final class AcqActivitySavedCardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout acqActivityBackgroundLayout;

  @NonNull
  public final TextView acqAddCard;

  @NonNull
  public final BottomContainer acqBottomContainer;

  @NonNull
  public final ListView acqCardList;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final TextView acqDeleteCard;

  @NonNull
  public final TextView acqSelectCardTitle;

  @NonNull
  public final Toolbar acqToolbar;

  /**
   * Typed as plain View because it is whatever bind received; when reached through inflate it is
   * the parent ViewGroup, not a view produced from the layout.
   */
  @NonNull
  private final View rootView;

  private AcqActivitySavedCardsBinding(@NonNull View rootView,
      @NonNull FrameLayout acqActivityBackgroundLayout, @NonNull TextView acqAddCard,
      @NonNull BottomContainer acqBottomContainer, @NonNull ListView acqCardList,
      @NonNull LinearLayout acqContent, @NonNull TextView acqDeleteCard,
      @NonNull TextView acqSelectCardTitle, @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqActivityBackgroundLayout = acqActivityBackgroundLayout;
    this.acqAddCard = acqAddCard;
    this.acqBottomContainer = acqBottomContainer;
    this.acqCardList = acqCardList;
    this.acqContent = acqContent;
    this.acqDeleteCard = acqDeleteCard;
    this.acqSelectCardTitle = acqSelectCardTitle;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout is attached to it and then searched, so a
    // null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // its return value is not used.
    inflater.inflate(AppResources.layout.acq_activity_saved_cards, parent);
    // Binding the parent rather than an inflated child means getRoot later returns that same
    // parent.
    return bind(parent);
  }

  @NonNull
  public static AcqActivitySavedCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id on the first view that was not found; views are checked in the listed order and none
    // after a miss are searched.
    missingId: {
      id = AppResources.id.acq_activity_background_layout;
      FrameLayout acqActivityBackgroundLayout = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (acqActivityBackgroundLayout == null) {
        break missingId;
      }

      id = AppResources.id.acq_add_card;
      TextView acqAddCard = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqAddCard == null) {
        break missingId;
      }

      id = AppResources.id.acq_bottom_container;
      BottomContainer acqBottomContainer = (BottomContainer) AppUtils.findChildViewById(id, rootView);
      if (acqBottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.acq_card_list;
      ListView acqCardList = (ListView) AppUtils.findChildViewById(id, rootView);
      if (acqCardList == null) {
        break missingId;
      }

      id = AppResources.id.acq_content;
      LinearLayout acqContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (acqContent == null) {
        break missingId;
      }

      id = AppResources.id.acq_delete_card;
      TextView acqDeleteCard = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqDeleteCard == null) {
        break missingId;
      }

      id = AppResources.id.acq_select_card_title;
      TextView acqSelectCardTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqSelectCardTitle == null) {
        break missingId;
      }

      id = AppResources.id.acq_toolbar;
      Toolbar acqToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (acqToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new AcqActivitySavedCardsBinding(rootView, acqActivityBackgroundLayout, acqAddCard,
          acqBottomContainer, acqCardList, acqContent, acqDeleteCard, acqSelectCardTitle, acqToolbar);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar yields a
    // message like "Missing required view with ID: <package>:id/acq_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
