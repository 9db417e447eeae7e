/*
 * Callback for chart picks: a point's time and value, or no selection.
 */
package app.chart.altitude;

import java.time.Duration;

public interface ChartSelectionListener {
   void onValueSelected(Duration duration, float value);

   void onNothingSelected();
}
