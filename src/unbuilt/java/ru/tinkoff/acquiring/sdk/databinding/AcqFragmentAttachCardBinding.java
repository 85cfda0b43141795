/*
 * Binds the attach-card screen: a RelativeLayout root with a LoaderButton, a FrameLayout named
 * acqTouchInterceptor and a FragmentContainerView for card data input. bind requires all three
 * children by id before it builds the binding, and inflate always goes through bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentAttachCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoaderButton acqAttachBtnAttach;

  @NonNull
  public final FrameLayout acqTouchInterceptor;

  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  private AcqFragmentAttachCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderButton acqAttachBtnAttach, @NonNull FrameLayout acqTouchInterceptor,
      @NonNull FragmentContainerView fragmentCardDataInput) {
    this.rootView = rootView;
    this.acqAttachBtnAttach = acqAttachBtnAttach;
    this.acqTouchInterceptor = acqTouchInterceptor;
    this.fragmentCardDataInput = fragmentCardDataInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout parameters without
    // double-adding the view. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.acq_fragment_attach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // The order is button, touch interceptor, fragment container. For example, with the button and
    // interceptor present but the container absent, id ends as fragment_card_data_input and that
    // name appears in the exception.
    missingId: {
      id = R.id.acq_attach_btn_attach;
      LoaderButton acqAttachBtnAttach = (LoaderButton) AppUtils.findDescendantView(id, rootView);
      if (acqAttachBtnAttach == null) {
        break missingId;
      }
      id = R.id.acq_touch_interceptor;
      FrameLayout acqTouchInterceptor = (FrameLayout) AppUtils.findDescendantView(id, rootView);
      if (acqTouchInterceptor == null) {
        break missingId;
      }
      id = R.id.fragment_card_data_input;
      // Only the container view is held here. The fragment it hosts is not reached through this
      // binding.
      FragmentContainerView fragmentCardDataInput =
          (FragmentContainerView) AppUtils.findDescendantView(id, rootView);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AcqFragmentAttachCardBinding((RelativeLayout) rootView, acqAttachBtnAttach,
          acqTouchInterceptor, fragmentCardDataInput);
    }
    // Reached only from a break, so id is always one of the three ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
