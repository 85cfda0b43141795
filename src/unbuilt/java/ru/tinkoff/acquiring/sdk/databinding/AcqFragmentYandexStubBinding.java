/*
 * Gives typed access to a layout made of a FrameLayout root and one ProgressBar. Both inflate
 * overloads build the view tree from acq_fragment_yandex_stub and pass it to bind. bind looks up
 * the progress bar by id and wraps it with the root, so bind can also be called on a view that is
 * already inflated.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqFragmentYandexStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar acqProgressbar;

  private AcqFragmentYandexStubBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout parameters from
    // it without adding the view. Attaching is done separately below, and only on request.
    View root = inflater.inflate(AppResources.layout.acq_fragment_yandex_stub, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding bind(@NonNull View rootView) {
    ProgressBar acqProgressbar = (ProgressBar) AppUtils.findChildViewById(AppResources.ViewIds.acq_progressbar, rootView);
    // A null lookup means the inflated tree has no view with this id. The exception message
    // carries the id's full resource name, which points straight at the missing view.
    if (acqProgressbar == null) {
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.acq_progressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so passing a view that is not a FrameLayout fails here
    // with ClassCastException.
    return new AcqFragmentYandexStubBinding((FrameLayout) rootView, acqProgressbar);
  }
}
