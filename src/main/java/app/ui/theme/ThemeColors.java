/*
 * Looks up attributes in the given context's current theme.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Colours read from the current theme.
 */
public final class ThemeColors {
   public static final ThemeColors INSTANCE = new ThemeColors();

   /**
    * The theme's android:textColorPrimary.
    */
   public final int getForegroundColor(Context context) {
      // Taken from the context's theme, so a light and a dark theme give different colours, with
      // black when the attribute is absent; recycle hands the TypedArray back for reuse once the
      // colour is read.
      TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
      int color = attributes.getColor(0, Color.BLACK);
      attributes.recycle();
      return color;
   }
}
