/*
 * Binds the loop confirmation layout: a FrameLayout root that holds a content container, a title,
 * an amount field and a check button. Both inflate overloads lead to bind, which looks up the four
 * children by ID in a fixed order and throws, naming the first one that is missing. The root is
 * cast only after every lookup succeeds, so a missing child is reported before a wrong root type.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqFragmentLoopConfirmationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final Button acqLoopBtnCheck;

  @NonNull
  public final EditText acqLoopEtAmount;

  @NonNull
  public final TextView acqLoopTvTitle;

  private AcqFragmentLoopConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout acqContent, @NonNull Button acqLoopBtnCheck,
      @NonNull EditText acqLoopEtAmount, @NonNull TextView acqLoopTvTitle) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqLoopBtnCheck = acqLoopBtnCheck;
    this.acqLoopEtAmount = acqLoopEtAmount;
    this.acqLoopTvTitle = acqLoopTvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, if asked for, is done by hand next.
    View root = inflater.inflate(AppResources.layout.acq_fragment_loop_confirmation, parent, false);
    // A null parent combined with attachToParent set to true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentLoopConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.acq_content;
      LinearLayout acqContent = (LinearLayout) AppUtils.findDescendantView(id, rootView);
      if (acqContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_loop_btn_check;
      // A view found under this ID but of another type throws ClassCastException instead of the
      // missing-view error.
      Button acqLoopBtnCheck = (Button) AppUtils.findDescendantView(id, rootView);
      if (acqLoopBtnCheck == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_loop_et_amount;
      // The field is typed EditText, so the layout entry must be an EditText or a subclass of it.
      EditText acqLoopEtAmount = (EditText) AppUtils.findDescendantView(id, rootView);
      if (acqLoopEtAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.acq_loop_tv_title;
      TextView acqLoopTvTitle = (TextView) AppUtils.findDescendantView(id, rootView);
      if (acqLoopTvTitle == null) {
        break missingId;
      }

      return new AcqFragmentLoopConfirmationBinding((FrameLayout) rootView, acqContent,
          acqLoopBtnCheck, acqLoopEtAmount, acqLoopTvTitle);
    }
    // Example: if content and the button are present but the amount field is absent, id holds
    // acq_loop_et_amount here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
