/*
 * Binds the base card screen: a LinearLayout root holding a toolbar and a FrameLayout with the id
 * container. inflate produces the root and optionally attaches it. bind finds both children by id,
 * toolbar first, and throws a NullPointerException with the resource name of the first one that is
 * missing.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqBaseCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar acqToolbar;

  /**
   * Looked up by the id container rather than an acq_-prefixed id, so renaming that id in the
   * layout makes bind throw.
   */
  @NonNull
  public final FrameLayout container;

  private AcqBaseCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar acqToolbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.acqToolbar = acqToolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBaseCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBaseCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach, so the optional addView below is the only place where the
    // root joins parent.
    View root = inflater.inflate(AppResources.layout.acq_base_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBaseCardActivityBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is found but container is not, id has already moved on to container, so the
    // message names container.
    missingId: {
      id = AppResources.id.acq_toolbar;
      Toolbar acqToolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (acqToolbar == null) {
        break missingId;
      }

      id = AppResources.id.container;
      FrameLayout container = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      return new AcqBaseCardActivityBinding((LinearLayout) rootView, acqToolbar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
