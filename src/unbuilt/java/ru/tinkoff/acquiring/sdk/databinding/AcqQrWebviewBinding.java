/*
 * Binds a layout with a FrameLayout root that holds one required WebView, found by resource id.
 * inflate creates the view tree and hands its root to bind. bind searches the root's children for
 * the id and either returns the binding or throws with the resource name of the id it could not
 * find.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ru.tinkoff.acquiring.sdk.AppResources;

public final class AcqQrWebviewBinding {
  private final FrameLayout rootView;

  public final WebView acqStaticQrWv;

  private AcqQrWebviewBinding(FrameLayout rootView, WebView acqStaticQrWv) {
    this.rootView = rootView;
    this.acqStaticQrWv = acqStaticQrWv;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static AcqQrWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcqQrWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.acq_qr_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcqQrWebviewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, with
    // id still holding the id that was last searched.
    missingId: {
      id = AppResources.id.acq_static_qr_wv;
      WebView acqStaticQrWv = (WebView) AppUtils.findChildViewById(id, rootView);
      if (acqStaticQrWv == null) {
        break missingId;
      }

      return new AcqQrWebviewBinding((FrameLayout) rootView, acqStaticQrWv);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
