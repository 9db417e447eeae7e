/*
 * Fills a flat float array with four values per entry of a k1.c.a.a.h.b.a source, using field a as
 * the write position. Method a appends one group of four. Method b walks the entries and derives
 * each group from the entry's e and b fields, the width g, flag f and multipliers c and d. It then
 * resets the position to 0.
 */
package k1.c.a.a.b;

public class a
{
    
    public int a = 0;
    
    public final float[] b;
    
    public float c = 1.0f;
    
    public float d = 1.0f;
    
    public boolean e = false;
    
    public boolean f = false;
    
    public float g = 1.0f;

    public a(final int n, final int n2, final boolean e) {
        super();
        this.a = 0;
        this.b = new float[n];
        this.e = false;
        this.f = false;
        this.g = 1.0f;
        this.e = e;
    }
    
    public void a(final float n, float n2, final float n3, final float n4) {
        final float[] b = this.b;
        // Needs a + 4 <= b.length; otherwise the array store throws
        // ArrayIndexOutOfBoundsException.
        final int a = this.a;
        b[a] = n;
        b[a + 1] = n2;
        b[a + 2] = n3;
        b[a + 3] = n4;
        this.a = a + 4;
    }
    
    public void b(final k1.c.a.a.h.b.a a) {
        final float n = a.D() * this.c;
        final float g = this.g;
        final float n2 = g / 2.0f;
        // The float bound rounds up: D() of 11 with c 0.5 gives 5.5, so entries 0 to 5 are
        // visited.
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
                // Multiplier d goes to n7 when it is positive, otherwise to n5. With f false, e 5,
                // b 3, g 0.8 and d 1, this gives n3 4.6, n4 5.4, n7 3 and n5 0, stored as 4.6, 3,
                // 5.4, 0.
                if (n7 > 0.0f) {
                    n7 *= this.d;
                }
                else {
                    n5 *= this.d;
                }
                this.a(n3, n7, n4, n5);
            }
        }
        // Resetting lets the next call write from the start, while the stored values stay in the
        // array until overwritten.
        this.a = 0;
    }
    
}
