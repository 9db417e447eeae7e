// Stand-in for the chart library (no registry serves it): keeps the chart's data and draws nothing,
// so its drawing, dragging and scaling settings are not kept. A tap selects the entry nearest to it
// along x, the entries spread over the width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

import k1.c.a.a.d.a;
import k1.c.a.a.d.b;
import k1.c.a.a.e.h;
import k1.c.a.a.g.c;
import k1.c.a.a.i.d;

/**
 * The library's LineChart is a ViewGroup, while this stub is a plain View.
 */
public class LineChart extends View {
   private final b description = new b();
   private final a xAxis = new a();
   private final a axisLeft = new a();
   private final a axisRight = new a();
   private boolean touchEnabled = true;
   private d listener;
   private LineData data;

   public LineChart(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public b getDescription() {
      return description;
   }

   public a getXAxis() {
      return xAxis;
   }

   public a getAxisLeft() {
      return axisLeft;
   }

   public a getAxisRight() {
      return axisRight;
   }

   public void setTouchEnabled(boolean enabled) {
      touchEnabled = enabled;
   }

   public void setDragEnabled(boolean enabled) {
   }

   public void setScaleEnabled(boolean enabled) {
   }

   public void setDrawGridBackground(boolean enabled) {
   }

   public void setDrawBorders(boolean enabled) {
   }

   public void setNoDataText(String text) {
   }

   public void setOnChartValueSelectedListener(d listener) {
      this.listener = listener;
   }

   public void setData(LineData data) {
      this.data = data;
   }

   public LineData getData() {
      return data;
   }

   /**
    * Without a selection listener this returns false, unlike the library, which handles touches
    * once data is set. With no data it reports no selection, where the library returns false.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!touchEnabled || listener == null) {
         return false;
      }
      if (event.getAction() == MotionEvent.ACTION_UP) {
         h nearest = null;
         if (data != null && !data.dataSet.entries.isEmpty()) {
            float minX = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE;
            for (h entry : data.dataSet.entries) {
               minX = Math.min(minX, entry.k());
               maxX = Math.max(maxX, entry.k());
            }
            float nearestDistance = Float.MAX_VALUE;
            for (h entry : data.dataSet.entries) {
               float position = maxX > minX ? (entry.k() - minX) / (maxX - minX) * getWidth() : 0f;
               float distance = Math.abs(position - event.getX());
               if (distance < nearestDistance) {
                  nearestDistance = distance;
                  nearest = entry;
               }
            }
         }
         if (nearest == null) {
            listener.a();
         } else {
            listener.b(nearest, new c(nearest.k(), nearest.j()));
         }
      }
      return true;
   }
}
