/*
 * Binds a snackbar layout with a FrameLayout root that holds a card container, an icon and a text
 * view, each found by id. It uses the same container and text ids as the progress snackbar
 * binding, and only the middle view differs, here an ImageView. inflate attaches to the parent if
 * asked and then calls bind. bind returns a binding only when all three children exist.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqSnackbarWithIconLayoutBinding {
  private final FrameLayout rootView;

  public final CardView acqSnackbarContainer;

  public final ImageView acqSnackbarIcon;

  public final TextView acqSnackbarText;

  private AcqSnackbarWithIconLayoutBinding(FrameLayout rootView, CardView acqSnackbarContainer,
      ImageView acqSnackbarIcon, TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarIcon = acqSnackbarIcon;
    this.acqSnackbarText = acqSnackbarText;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static AcqSnackbarWithIconLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqSnackbarWithIconLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_snackbar_with_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqSnackbarWithIconLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run in the order container, icon, text; the first null breaks out of the labeled
      // block with id left at that view's id.
      id = AppResources.id.acq_snackbar_container;
      CardView acqSnackbarContainer = (CardView) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails with ClassCastException instead of the
      // missing-view message.
      id = AppResources.id.acq_snackbar_icon;
      ImageView acqSnackbarIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarIcon == null) {
        break missingId;
      }

      id = AppResources.id.acq_snackbar_text;
      TextView acqSnackbarText = (TextView) AppUtils.findChildViewById(id, rootView);
      if (acqSnackbarText == null) {
        break missingId;
      }

      return new AcqSnackbarWithIconLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarIcon, acqSnackbarText);
    }
    // This NullPointerException is thrown by the code itself, not by a null dereference, and it
    // reports a layout that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
