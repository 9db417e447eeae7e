// Stand-in for the chart library (no registry serves it): a chart component's settings.
package k1.c.a.a.d;

public class b {
   /** Whether the component is shown. */
   public boolean a_4 = true;
   /** Text colour. */
   public int f;
}
