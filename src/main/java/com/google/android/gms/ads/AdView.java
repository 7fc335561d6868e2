/*
 * Hosts a single ad inside a view group. Each public call forwards to an ad manager kept on the
 * shared controller, and the first loadAd creates that manager. The ad unit ID and the ad size can
 * each be set only once, and both must be set before loading. Listeners set earlier wait on the
 * controller and are attached when the manager is built. Remote failures are logged rather than
 * thrown, and measuring falls back to the configured ad size when there is no visible child.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.AdSizeParcel;

import unnamed.AdListenerBase;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdLog;
import unnamed.AdManagerFactory;
import unnamed.AdListenerWrapper;
import unnamed.AdRequestData;
import unnamed.AdRequestHelper;
import unnamed.AdViewController;
import unnamed.AppEventListenerWrapper;
import unnamed.ObjectWrapper;
import unnamed.RawListenerWrapper;
import unnamed.RemoteAdFrame;

public final class AdView extends ViewGroup {
  /**
   * Holds the state that the methods below read and write: ad unit ID, sizes, listeners, request
   * state, the host view and the lazily created ad manager.
   */
  private final AdViewController controller;

  public AdView(Context context) {
    super(context);
    this.controller = new AdViewController(this);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Unlike the plain constructor, this one also hands the XML attributes to the controller.
    this.controller = new AdViewController(this, attrs);
  }

  public AdView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.controller = new AdViewController(this, attrs);
  }

  /**
   * Does nothing until loadAd has created a manager, and it keeps the manager reference rather
   * than clearing it.
   */
  public final void destroy() {
    try {
      if (controller.adManager != null) {
        controller.adManager.destroy();
        return;
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to destroy AdView.", e);
    }
  }

  public final void setAdUnitId(String adUnitId) {
    // A second non-null value throws even if it is the same ID, while setting null leaves the
    // field unset so that a real ID can still follow.
    if (controller.adUnitId != null) {
      throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    }
    controller.adUnitId = adUnitId;
  }

  public final void setAdListener(AdListenerBase adListener) {
    try {
      // Stored first so that loadAd can attach it to a manager created later; an existing manager
      // gets a fresh wrapper, and null detaches the listener.
      controller.adListener = adListener;
      if (controller.adManager != null) {
        controller.adManager.setAdListener(adListener != null ? new AdListenerWrapper(adListener) : null);
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to set the AdListener.", e);
    }
  }

  public final void loadAd(AdRequest adRequest) {
    AdRequestData adData = adRequest.getRequestData();
    try {
      // The manager is built on the first call only, from the context, the size array, the ad unit
      // ID and the shared request state; later calls go straight to the load.
      if (controller.adManager == null) {
        if ((controller.adSizes == null) || (controller.adUnitId == null)) {
          throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (controller.adManager == null) {
          Context context = controller.adView.getContext();
          controller.adManager = AdManagerFactory.create(context, new AdSizeParcel(context, controller.adSizes), controller.adUnitId, controller.requestState);
          if (controller.adListener != null) {
            controller.adManager.setAdListener(new AdListenerWrapper(controller.adListener));
          }
          if (controller.appEventListener != null) {
            controller.adManager.setAppEventListener(new AppEventListenerWrapper(controller.appEventListener));
          }
          if (controller.rawListener != null) {
            controller.adManager.setRawListener(new RawListenerWrapper(controller.rawListener));
          }
          // A failure to get the frame is logged on its own, so the load still goes ahead without
          // a child view.
          try {
            RemoteAdFrame frame = controller.adManager.getAdFrame();
            if (frame != null) {
              // The unwrapped frame becomes child 0, the view that onLayout and onMeasure work
              // with.
              controller.adView.addView((View)ObjectWrapper.unwrap(frame));
            }
          } catch (RemoteException e) {
            AdLog.error("Failed to get an ad frame.", e);
          }
        }
      }
      // The request data is copied into the shared request state only when the manager's loadAd
      // returns true.
      if (controller.adManager.loadAd(AdRequestHelper.buildRequest(controller.adView.getContext(), adData))) {
        controller.requestState.setPrimaryData(adData.getPrimaryData());
        controller.requestState.setSecondaryData(adData.getSecondaryData());
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to load ad.", e);
    }
  }

  public final void setAdSize(AdSize adSize) {
    AdSize[] adSizes = new AdSize[] { adSize };
    // The check comes before any change, so a second call throws and leaves the stored size as it
    // was.
    if (controller.adSizes != null) {
      throw new IllegalStateException("The ad size can only be set once on AdView.");
    }
    controller.adSizes = adSizes;
    try {
      if (controller.adManager != null) {
        controller.adManager.setAdSize(new AdSizeParcel(controller.adView.getContext(), controller.adSizes));
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to set the ad size.", e);
    }
    // Asks for a new layout pass so that onMeasure can size the view from the new ad size before
    // any frame exists.
    controller.adView.requestLayout();
  }

  /**
   * Like resume, this does nothing until loadAd has created a manager.
   */
  public final void pause() {
    try {
      if (controller.adManager != null) {
        controller.adManager.pause();
        return;
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to call pause.", e);
    }
  }

  public final void resume() {
    try {
      if (controller.adManager != null) {
        controller.adManager.resume();
        return;
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to call resume.", e);
    }
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    View view = getChildAt(0);
    // Only the first child is laid out, centred. Example: width 400 and child 320 give left = 40.
    if ((view == null) || (view.getVisibility() == View.GONE)) {
      return;
    }
    int width = view.getMeasuredWidth();
    int height = view.getMeasuredHeight();
    int left = (r - l - width) / 2;
    int top = (b - t - height) / 2;
    view.layout(left, top, width + left, height + top);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Size comes from the visible first child if there is one, else from the ad size in pixels,
    // else 0. It is then raised to the suggested minimum and fitted to the parent by resolveSize.
    // Example: a 320-pixel-wide ad size with an AT_MOST 300 width spec resolves to 300.
    int width = 0;
    int height = 0;
    View view = getChildAt(0);
    AdSize adSize = controller.getAdSize();
    if ((view != null) && (view.getVisibility() != View.GONE)) {
      measureChild(view, widthMeasureSpec, heightMeasureSpec);
      width = view.getMeasuredWidth();
      height = view.getMeasuredHeight();
    } else if (adSize != null) {
      Context context = getContext();
      width = adSize.getWidthInPixels(context);
      height = adSize.getHeightInPixels(context);
    }
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());
    setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
  }
}
