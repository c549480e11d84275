/*
 * Shared animation interpolators and a linear interpolation helper. Each interpolator is created
 * once when the class loads, and every caller reuses the same instance.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils2 {

    public static final TimeInterpolator linearInterpolator  = new LinearInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator  = new xc();
    public static final TimeInterpolator fastOutLinearInInterpolator  = new wc();
    public static final TimeInterpolator linearOutSlowInInterpolator  = new yc();
    public static final TimeInterpolator decelerateInterpolator  = new DecelerateInterpolator();

    /**
     * Linear interpolation between {@code startValue} and {@code endValue} by {@code fraction}.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        // A fraction of 0 gives startValue and 1 gives endValue; values outside 0..1 extrapolate,
        // e.g. lerp(10, 20, 1.5) = 10 + 1.5 * 10 = 25.
        return startValue + (fraction * (endValue - startValue));
    }
}
