/*
 * Subclass of a that overrides b. Each entry's four values are computed exactly as in a.b, but the
 * group is stored as n5, n4, n7, n3 instead of n3, n7, n4, n5. The write position again resets to
 * 0 after the loop.
 */
package k1.c.a.a.b;

public class b extends a
{
    
    public b(final int n, final int n2, final boolean b) {
        super(n, n2, b);
    }
    
    @Override
    public void b(final k1.c.a.a.h.b.a a) {
        // The loop bound c times D() is a float, so a fractional product adds one more entry.
        final float n = a.D() * this.c;
        final float g = this.g;
        final float n2 = g / 2.0f;
        for (int i = 0; i < n; ++i) {
            final k1.c.a.a.e.b r = a.R(i);
            if (r != null) {
                final float e = r.e;
                final float b = r.b;
                final float n3 = e - n2;
                final float n4 = e + n2;
                float n5;
                float n7;
                if (this.f) {
                    float n6;
                    if (b >= 0.0f) {
                        n6 = b;
                    }
                    else {
                        n6 = 0.0f;
                    }
                    if (b <= 0.0f) {
                        n7 = b;
                    }
                    else {
                        n7 = 0.0f;
                    }
                    n5 = n6;
                }
                else {
                    float n8;
                    if (b >= 0.0f) {
                        n8 = b;
                    }
                    else {
                        n8 = 0.0f;
                    }
                    float n9;
                    if (b <= 0.0f) {
                        n9 = b;
                    }
                    else {
                        n9 = 0.0f;
                    }
                    n5 = n9;
                    n7 = n8;
                }
                if (n7 > 0.0f) {
                    n7 *= this.d;
                }
                else {
                    n5 *= this.d;
                }
                // With f false, e 5, b 3, g 0.8 and d 1, this stores 0, 5.4, 3, 4.6.
                this.a(n5, n4, n7, n3);
            }
        }
        this.a = 0;
    }
    
}
