// Stand-in for the chart library (no registry serves it): an axis's settings.
package k1.c.a.a.d;

public class a extends b {
   /** Grid colour. */
   public int h_2;
   /** Label count. */
   public int p = 6;
   /** Whether the label count is forced. */
   public boolean s;
   /** Whether grid lines, the axis line and labels are drawn. */
   public boolean t = true;
   public boolean u = true;
   public boolean v = true;
}
