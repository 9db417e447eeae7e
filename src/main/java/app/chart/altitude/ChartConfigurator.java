/*
 * Sets up a LineChart once, in the constructor, and turns chart selections into calls on an
 * optional ChartSelectionListener. Touch is on, while dragging and scaling are off. Two left-axis
 * color fields take the theme foreground color at alpha 50 and 150. A picked entry's x value, read
 * as hours, reaches the listener as a Duration.
 */
package app.chart.altitude;

import android.graphics.Color;

import app.ui.theme.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;

import java.time.Duration;

import k1.c.a.a.e.h;

public final class ChartConfigurator {
   public final int dataSetIndex;
   public final ChartSelectionListener listener;
   public float visibleRange;
   public float zoomLevel;
   public final LineChart chart;

   public ChartConfigurator(LineChart chart, int dataSetIndex, ChartSelectionListener listener) {
      this.chart = chart;
      this.dataSetIndex = dataSetIndex;
      this.listener = listener;
      this.visibleRange = 40.0F;
      this.zoomLevel = 1.0F;
      k1.c.a.a.d.b component = chart.getDescription();
      component.a_4 = false;
      this.chart.setTouchEnabled(true);
      this.chart.setDragEnabled(false);
      this.chart.setScaleEnabled(false);
      this.chart.setDrawGridBackground(false);
      this.chart.setDrawBorders(false);
      this.chart.getXAxis().v = false;
      this.chart.getAxisRight().v = false;
      int lineColor = ThemeColors.INSTANCE.getForegroundColor(this.chart.getContext());
      // Splits the packed ARGB int into channels: 0xFF336699 gives r 51, g 102, b 153. The theme
      // alpha is dropped and replaced by 50 or 150 below.
      int r = lineColor >> 16 & 255;
      int g = lineColor >> 8 & 255;
      int b = lineColor & 255;
      this.chart.getXAxis().t = false;
      this.chart.getAxisLeft().t = true;
      k1.c.a.a.d.a leftAxis = this.chart.getAxisLeft();
      leftAxis.h_2 = Color.argb(50, r, g, b);
      component = this.chart.getAxisLeft();
      component.f = Color.argb(150, r, g, b);
      leftAxis = this.chart.getAxisLeft();
      leftAxis.p = 5;
      leftAxis.s = false;
      leftAxis.s = true;
      this.chart.getAxisRight().t = false;
      this.chart.getXAxis().u = false;
      this.chart.getAxisLeft().u = false;
      this.chart.getAxisRight().u = false;
      this.chart.setNoDataText("");
      this.chart.setOnChartValueSelectedListener(new k1.c.a.a.i.d() {
         @Override
         public void a() {
            // A null listener is allowed, and both callbacks then do nothing.
            ChartSelectionListener selectionListener = ChartConfigurator.this.listener;
            if (selectionListener != null) {
               selectionListener.onNothingSelected();
            }

         }

         @Override
         public void b(h entry, k1.c.a.a.g.c highlight) {
            if (entry != null) {
               // x values are in hours
               float x = entry.k();
               float sixty = 60;
               // Hours times 3600 gives seconds. The sign is dropped and the cast truncates, so x
               // = -1.5 gives 5400 s and x = 0.0001 gives 0 s.
               Duration duration = Duration.ofSeconds((long) Math.abs(x * sixty * sixty));
               ChartSelectionListener selectionListener = ChartConfigurator.this.listener;
               if (selectionListener != null) {
                  selectionListener.onValueSelected(duration, entry.j());
               }
            }

         }
      });
   }
}
