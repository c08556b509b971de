/*
 * Maps linear progress to a curve that starts fast and slows to a stop; input 0.5 gives 1 -
 * 0.03125 = 0.96875.
 */
package com.tencent.dnf.components.drawerlayout;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve: (t - 1)^5 + 1.
 */
/*package*/ final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float f = input - 1.0F;
        return f * (f * f * f * f) + 1.0F;
    }
}
