// Stand-in for the chart library (no registry serves it): the highlight of a selected entry.
package k1.c.a.a.g;

public class c {
   public final float x;
   public final float y;

   public c(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
