// Stand-in for the chart library (no registry serves it): a bar entry, e its x and b its y.
package k1.c.a.a.e;

public class b {
   public final float e;
   public final float b;

   public b(float e, float b) {
      this.e = e;
      this.b = b;
   }
}
