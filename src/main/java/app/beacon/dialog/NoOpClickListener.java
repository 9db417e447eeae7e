/*
 * Dialog button listener that ignores clicks, used for the cancel button.
 */
package app.beacon.dialog;

import android.content.DialogInterface;

/**
 * A click listener that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override public final void onClick(DialogInterface di, int i) {}
}
