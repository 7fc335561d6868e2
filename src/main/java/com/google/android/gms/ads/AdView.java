package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ak;

import unnamed.AdListenerBase;
import unnamed.kl;
import unnamed.kn;
import unnamed.AdLog;
import unnamed.AdManager;
import unnamed.AdManagerFactory;
import unnamed.AdListenerWrapper;
import unnamed.AdRequestData;
import unnamed.AdRequestHelper;
import unnamed.AdViewController;
import unnamed.AppEventListenerWrapper;
import unnamed.op;
import unnamed.RawListenerWrapper;
import unnamed.RemoteAdFrame;

/**
 * Hosts at most one ad frame as its first child and passes every call on to its controller; the ad
 * manager is only created by the first loadAd call.
 */
public final class AdView extends ViewGroup {
  private final AdViewController a;

  public AdView(Context context) {
    super(context);
    this.a = new AdViewController(this);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.a = new AdViewController(this, attrs);
  }

  public AdView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.a = new AdViewController(this, attrs);
  }

  /**
   * Does nothing before the first loadAd, since no manager exists yet; a RemoteException is
   * logged, never thrown.
   */
  public final void a() {
    AdViewController controller = this.a;
    try {
      if (controller.adManager != null) {
        controller.adManager.destroy();
        return;
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to destroy AdView.", e);
    }
  }

  /**
   * Can be set once; a second non-null call throws even with the same value. Setting null leaves
   * the slot open.
   */
  public final void a(String adUnitId) {
    AdViewController controller = this.a;
    if (controller.adUnitId != null) {
      throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    }
    controller.adUnitId = adUnitId;
  }

  /**
   * The listener is kept even without a manager, so loadAd can attach it later; null clears the
   * manager's listener.
   */
  public final void a(AdListenerBase paramAdListener) {
    AdViewController controller = this.a;
    try {
      controller.adListener = paramAdListener;
      if (controller.adManager != null) {
        controller.adManager.setAdListener(paramAdListener != null ? new AdListenerWrapper(paramAdListener) : null);
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to set the AdListener.", e);
    }
  }

  /**
   * Ad size and ad unit ID must both be set before the first call, or this throws. That first call
   * also attaches any listeners set earlier and adds the ad frame as a child.
   */
  public final void a(kl adRequest) {
    AdViewController controller = this.a;
    AdRequestData adData = adRequest.a();
    try {
      if (controller.adManager == null) {
        if ((controller.adSizes == null) || (controller.adUnitId == null)) {
          throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (controller.adManager == null) {
          Context context = controller.adView.getContext();
          controller.adManager = AdManagerFactory.create(context, new ak(context, controller.adSizes), controller.adUnitId, controller.requestState);
          if (controller.adListener != null) {
            controller.adManager.setAdListener(new AdListenerWrapper(controller.adListener));
          }
          if (controller.appEventListener != null) {
            controller.adManager.setAppEventListener(new AppEventListenerWrapper(controller.appEventListener));
          }
          if (controller.rawListener != null) {
            controller.adManager.setRawListener(new RawListenerWrapper(controller.rawListener));
          }
          try {
            RemoteAdFrame frame = controller.adManager.getAdFrame();
            if (frame != null) {
              controller.adView.addView((View)op.a(frame));
            }
          } catch (RemoteException e) {
            AdLog.error("Failed to get an ad frame.", e);
          }
        }
      }
      AdManager adManager = controller.adManager;
      AdRequestHelper requestHelper = controller.requestHelper;
      // The request data is recorded only when loadAd reports true.
      if (adManager.loadAd(AdRequestHelper.buildRequest(controller.adView.getContext(), adData))) {
        controller.requestState.setPrimaryData(adData.getPrimaryData());
        controller.requestState.setSecondaryData(adData.getSecondaryData());
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to load ad.", e);
    }
  }

  /**
   * Can be set once; the size is wrapped in a one-element array. requestLayout is needed because
   * onMeasure falls back to this size while there is no child.
   */
  public final void a(kn adSize) {
    AdViewController controller = this.a;
    kn[] adSizes = new kn[] { adSize };
    if (controller.adSizes != null) {
      throw new IllegalStateException("The ad size can only be set once on AdView.");
    }
    controller.adSizes = adSizes;
    try {
      if (controller.adManager != null) {
        controller.adManager.setAdSize(new ak(controller.adView.getContext(), controller.adSizes));
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to set the ad size.", e);
    }
    controller.adView.requestLayout();
  }

  public final void b() {
    AdViewController controller = this.a;
    try {
      if (controller.adManager != null) {
        controller.adManager.pause();
        return;
      }
    } catch (RemoteException e) {
      AdLog.error("Failed to call pause.", e);
    }
  }

  public final void c() {
    AdViewController controller = this.a;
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
  protected final void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    View view = getChildAt(0);
    // Only the first child is laid out, centred. 8 is View.GONE. Example: width 400 and child 320
    // give left = 40.
    if ((view == null) || (view.getVisibility() == 8)) {
      return;
    }
    int width = view.getMeasuredWidth();
    int height = view.getMeasuredHeight();
    int left = (paramInt3 - paramInt1 - width) / 2;
    int top = (paramInt4 - paramInt2 - height) / 2;
    view.layout(left, top, width + left, height + top);
  }

  /**
   * A visible child gives the size. Otherwise the controller's ad size reserves the space before
   * the frame arrives. Without either, the size is zero.
   */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int heigth = 0;
    View view = getChildAt(0);
    kn adSize = a.getAdSize();
    if ((view != null) && (view.getVisibility() != 8)) {
      measureChild(view, widthMeasureSpec, heightMeasureSpec);
      width = view.getMeasuredWidth();
      heigth = view.getMeasuredHeight();
    } else if (adSize != null) {
      Context context = getContext();
      width = adSize.b(context);
      heigth = adSize.a(context);
    }
    // The size is never below the suggested minimums; resolveSize then fits it to the parent's
    // measure specs.
    width = Math.max(width, getSuggestedMinimumWidth());
    heigth = Math.max(heigth, getSuggestedMinimumHeight());
    setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(heigth, heightMeasureSpec));
  }
}
