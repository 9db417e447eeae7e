package unnamed;

import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * Both modes set the same input type. Any mode other than 0 or 1 throws NullPointerException.
 */
public final class SignedDecimalInputBinder implements EditTextPreference.OnBindEditTextListener {
	public static final SignedDecimalInputBinder DECIMAL = new SignedDecimalInputBinder(0);
	public static final SignedDecimalInputBinder DECIMAL_SIGNED = new SignedDecimalInputBinder(1);
	public final int mode;

	public SignedDecimalInputBinder(int i) {
		this.mode = i;
	}

	// 12290: number class with decimal and signed flags
	@Override // androidx.preference.EditTextPreference.OnBindEditTextListener
	public final void onBindEditText(EditText editText) {
		int i = this.mode;
		if (i != 0) {
			if (i == 1) {
				editText.setInputType(12290);
				return;
			}
			throw null;
		}
		editText.setInputType(12290);
	}
}
