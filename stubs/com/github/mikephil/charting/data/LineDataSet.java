// Stand-in for the chart library (no registry serves it): a line's entries; it draws nothing, so the
// label is not kept.
package com.github.mikephil.charting.data;

import java.util.List;

import k1.c.a.a.e.h;

public class LineDataSet {
   public final List<h> entries;

   public LineDataSet(List<h> entries, String label) {
      // A null list stays null here, whereas the library's data set swaps it for an empty list and
      // computes the entries' bounds.
      this.entries = entries;
   }
}
