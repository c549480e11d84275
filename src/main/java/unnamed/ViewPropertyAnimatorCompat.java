/*
 * Forwards animation settings to the ViewPropertyAnimator of a View held only through a
 * WeakReference. Every setter does nothing once the view has been collected and still returns this
 * for chaining. Listeners are adapted so callbacks receive the View rather than the Animator.
 * Below SDK 16, setListener stores the caller's listener as a view tag and installs a
 * ListenerWrapper. The wrapper runs the pending start and end actions, reapplies layerType and
 * then calls the tagged listener, sharing startAction, endAction and layerType with this object.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorCompat {

  /**
   * Held weakly, so this object does not keep the view reachable.
   */
  public WeakReference<View> viewRef;

  /**
   * ListenerWrapper runs this once at animation start and then nulls it, so a later start does not
   * repeat it.
   */
  public Runnable startAction = null;

  /**
   * ListenerWrapper runs this once on a handled end and then nulls it.
   */
  public Runnable endAction = null;

  /**
   * -1 means there is no layer type to restore; ListenerWrapper treats any value above -1 as the
   * layer type to reapply at the end, then resets it to -1.
   */
  public int layerType = -1;

  public ViewPropertyAnimatorCompat(View view) {
    this.viewRef = new WeakReference(view);
  }

  public ViewPropertyAnimatorCompat setAlpha(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().alpha(value);
    }

    return this;
  }

  public void cancel() {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().cancel();
    }

  }

  /**
   * Returns 0 when the view is gone, not the animator's default duration.
   */
  public long getDuration() {
    View view = (View) this.viewRef.get();
    return view != null ? view.animate().getDuration() : 0L;
  }

  public ViewPropertyAnimatorCompat setRotationX(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().rotationX(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setRotationY(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().rotationY(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setScaleX(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().scaleX(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setScaleY(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().scaleY(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setDuration(long value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().setDuration(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().setInterpolator(value);
    }

    return this;
  }

  /**
   * Both branches end in setListenerInternal; the older path also saves the listener under a view
   * tag so the wrapper can find it on each callback.
   */
  public ViewPropertyAnimatorCompat setListener(final ViewAnimatorListener listener) {
    final View view = (View) this.viewRef.get();
    if (view != null) {
      if (Build.VERSION.SDK_INT >= 16) {
        setListenerInternal(view, listener);
      } else {
        // Older platforms route callbacks through a wrapper that reads the listener from this tag
        view.setTag(2113929216, listener);
        // The wrapper holds this object rather than the listener, so it can reach startAction,
        // endAction and layerType.
        setListenerInternal(view, new ListenerWrapper(this));
      }
    }

    return this;
  }

  public final void setListenerInternal(final View view, final ViewAnimatorListener listener) {
    // A null listener clears any listener previously set on the view's animator instead of
    // wrapping null.
    if (listener != null) {
      // Each Animator callback is mapped to the same-named listener method with the View, so the
      // listener never sees the Animator; repeat callbacks fall to the adapter's empty default.
      view.animate().setListener(new AnimatorListenerAdapter() {
        public void onAnimationCancel(Animator animator) {
          listener.onAnimationCancel(view);
        }

        public void onAnimationEnd(Animator animator) {
          listener.onAnimationEnd(view);
        }

        public void onAnimationStart(Animator animator) {
          listener.onAnimationStart(view);
        }
      });
    } else {
      view.animate().setListener((Animator.AnimatorListener) null);
    }

  }

  public ViewPropertyAnimatorCompat setStartDelay(long value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().setStartDelay(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setUpdateListener(
      final ViewAnimatorUpdateListener listener) {
    final View view = (View) this.viewRef.get();
    // Below SDK 19 the update listener is ignored entirely, even a null one meant to clear it; the
    // method still returns this.
    if (view != null && Build.VERSION.SDK_INT >= 19) {
      ValueAnimator.AnimatorUpdateListener animatorUpdateListener = null;
      if (listener != null) {
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
          public void onAnimationUpdate(ValueAnimator animator) {
            listener.onAnimationUpdate(view);
          }
        };
      }
      view.animate().setUpdateListener(animatorUpdateListener);
    }

    return this;
  }

  /**
   * Starts the view's pending animation at once instead of waiting for the next frame.
   */
  public void start() {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().start();
    }

  }

  public ViewPropertyAnimatorCompat setTranslationX(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().translationX(value);
    }

    return this;
  }

  public ViewPropertyAnimatorCompat setTranslationY(float value) {
    View view = (View) this.viewRef.get();
    if (view != null) {
      view.animate().translationY(value);
    }

    return this;
  }

  /**
   * Bridges platform callbacks to the listener stored as a view tag and adds the start and end
   * actions and layer-type handling.
   */
  public static class ListenerWrapper implements ViewAnimatorListener {

    /**
     * Reset on start and set after a handled end, so below SDK 16 a second end callback for the
     * same run is skipped.
     */
    public boolean endHandled;

    public ViewPropertyAnimatorCompat animatorCompat;

    @Override
    @SuppressLint({"WrongConstant"}) public void onAnimationEnd(View view) {
      // A saved layer type is reapplied once and then set back to -1, so later ends do not reapply
      // it.
      int i = animatorCompat.layerType;
      if (i > -1) {
        view.setLayerType(i, (Paint) null);
        animatorCompat.layerType = -1;
      }

      // From SDK 16 every end is handled; below it, only the first end after a start.
      if (Build.VERSION.SDK_INT >= 16 || !this.endHandled) {
        if (animatorCompat.endAction != null) {
          Runnable runnable = animatorCompat.endAction;
          // The action is cleared before it runs, so it cannot run twice even if it starts another
          // animation.
          animatorCompat.endAction = null;
          runnable.run();
        }

        // The tag is read on each callback, so a listener replaced by a later setListener call
        // takes effect at once; a tag value that is not a listener is ignored.
        Object listener = view.getTag(2113929216);
        ViewAnimatorListener listener1 = null;
        if (listener instanceof ViewAnimatorListener) {
          listener1 = (ViewAnimatorListener) listener;
        }

        if (listener1 != null) {
          listener1.onAnimationEnd(view);
        }

        this.endHandled = true;
      }

    }

    @Override
    public void onAnimationStart(View view) {
      this.endHandled = false;
      // While a layer type is recorded for restoring, the view is switched to the fixed layer type
      // 2 for the duration of the animation.
      if (animatorCompat.layerType > -1) {
        view.setLayerType(2, (Paint) null);
      }

      if (animatorCompat.startAction != null) {
        Runnable runnable = animatorCompat.startAction;
        animatorCompat.startAction = null;
        runnable.run();
      }

      Object listener = view.getTag(2113929216);
      ViewAnimatorListener listener1 = null;
      if (listener instanceof ViewAnimatorListener) {
        listener1 = (ViewAnimatorListener) listener;
      }

      if (listener1 != null) {
        listener1.onAnimationStart(view);
      }

    }

    @Override
    public void onAnimationCancel(View view) {
      // Cancel only forwards to the tagged listener; it leaves endHandled, layerType and the
      // pending actions untouched.
      Object listener = view.getTag(2113929216);
      ViewAnimatorListener listener1 = null;
      if (listener instanceof ViewAnimatorListener) {
        listener1 = (ViewAnimatorListener) listener;
      }

      if (listener1 != null) {
        listener1.onAnimationCancel(view);
      }

    }

    public ListenerWrapper(ViewPropertyAnimatorCompat vpa) {
      this.animatorCompat = vpa;
    }
  }
}
