package unnamed;

import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * All three modes set the same input type, so mode only tells the shared instances apart. Any
 * other mode throws NullPointerException.
 */
public final class DecimalInputBinder implements EditTextPreference.OnBindEditTextListener {
	public static final DecimalInputBinder DECIMAL = new DecimalInputBinder(0);
	public static final DecimalInputBinder DECIMAL_SIGNED = new DecimalInputBinder(1);
	public static final DecimalInputBinder DECIMAL_ALT = new DecimalInputBinder(2);
	public final int mode;

	public DecimalInputBinder(int i) {
		this.mode = i;
	}

	// 12290: number class with decimal and signed flags
	@Override // androidx.preference.EditTextPreference.OnBindEditTextListener
	public final void onBindEditText(EditText editText) {
		int i = this.mode;
		if (i != 0) {
			if (i != 1) {
				if (i == 2) {
					editText.setInputType(12290);
					return;
				}
				throw null;
			}
			editText.setInputType(12290);
			return;
		}
		editText.setInputType(12290);
	}
}
