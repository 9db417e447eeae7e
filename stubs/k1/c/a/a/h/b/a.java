// Stand-in for the chart library (no registry serves it): a bar data set.
package k1.c.a.a.h.b;

import java.util.List;

public class a {
   private final List<k1.c.a.a.e.b> entries;

   public a(List<k1.c.a.a.e.b> entries) {
      this.entries = entries;
   }

   /** The number of entries. */
   public int D() {
      return entries.size();
   }

   public k1.c.a.a.e.b R(int i) {
      return entries.get(i);
   }
}
