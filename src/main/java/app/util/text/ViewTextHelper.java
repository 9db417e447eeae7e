/*
 * Static helpers that join text, append to a caller's StringBuilder, or apply a linear transform;
 * none keeps state.
 */
package app.util.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for string building, logging and simple arithmetic.
 */
public class ViewTextHelper {

    /**
     * Subtracts offset, scales, then adds base: value 10, offset 2, scale 3, base 1 gives 25.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the appended part.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser
                .getPositionDescription())
                .append(suffix);
        return builder.toString();
    }

    public static String appendRecyclerText(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    /**
     * A null text appends the four characters null, as StringBuilder does for any null String.
     */
    public static StringBuilder newBuilderWith(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * The fragment text stays in the builder after it is logged under the given tag.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }
}
