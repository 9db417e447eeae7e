// Stand-in for the chart library (no registry serves it): the value selection listener.
package k1.c.a.a.i;

import k1.c.a.a.e.h;
import k1.c.a.a.g.c;

public interface d {
   /** Nothing is selected. */
   void a();

   /** entry is selected. */
   void b(h entry, c highlight);
}
