/*
 * Wraps an inflated progress-bar layout whose root is itself the ProgressBar, so the root and the
 * one named view are the same object. Callers either inflate the layout through an inflate
 * overload, which then calls bind, or pass an already inflated view straight to bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqProgressBarBinding {
  private final ProgressBar rootView;

  public final ProgressBar acqProgressbar;

  private AcqProgressBarBinding(ProgressBar rootView, ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  public View getRoot() {
    return getRootView();
  }

  public ProgressBar getRootView() {
    return rootView;
  }

  public static AcqProgressBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.acq_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqProgressBarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice because the root view is the progress bar; a view of any other type
    // fails here with ClassCastException.
    return new AcqProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
