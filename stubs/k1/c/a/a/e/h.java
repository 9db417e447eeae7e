// Stand-in for the chart library (no registry serves it): a chart entry.
package k1.c.a.a.e;

public class h {
   private final float x;
   private final float y;

   public h(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public float k() {
      return x;
   }

   public float j() {
      return y;
   }
}
