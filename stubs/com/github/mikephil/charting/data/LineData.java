// Stand-in for the chart library (no registry serves it): the data a LineChart shows.
package com.github.mikephil.charting.data;

public class LineData {
   /**
    * The library's LineData keeps a list of data sets behind getters, while this stub holds one
    * set in a public field.
    */
   public final LineDataSet dataSet;

   public LineData(LineDataSet dataSet) {
      this.dataSet = dataSet;
   }
}
