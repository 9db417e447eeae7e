/*
 * Holds two public floats, a and b, both starting at 1.0.
 */
package k1.c.a.a.a;

import android.animation.ValueAnimator;

public class a
{
    
    public float a = 1.0f;
    
    public float b = 1.0f;

    public a(ValueAnimator.AnimatorUpdateListener listener) {
        super();
    }
    
}
