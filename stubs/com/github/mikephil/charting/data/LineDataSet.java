// Stand-in for the chart library (no registry serves it): a line's entries.
package com.github.mikephil.charting.data;

import java.util.List;

import k1.c.a.a.e.h;

public class LineDataSet {
   public final List<h> entries;
   public final String label;

   public LineDataSet(List<h> entries, String label) {
      this.entries = entries;
      this.label = label;
   }
}
