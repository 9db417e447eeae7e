/*
 * Sets the field of an EditTextPreference to numeric input that accepts a decimal point and a
 * minus sign. Three shared instances exist for modes 0, 1 and 2, and every one of them applies the
 * same input type.
 */
package unnamed;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public final class DecimalInputBinder implements EditTextPreference.OnBindEditTextListener {
	public static final DecimalInputBinder DECIMAL = new DecimalInputBinder(0);
	public static final DecimalInputBinder DECIMAL_SIGNED = new DecimalInputBinder(1);
	public static final DecimalInputBinder DECIMAL_ALT = new DecimalInputBinder(2);
	/**
	 * Values other than 0, 1 or 2 make onBindEditText throw instead of setting a type.
	 */
	public final int mode;

	public DecimalInputBinder(int mode) {
		this.mode = mode;
	}

	@Override // androidx.preference.EditTextPreference.OnBindEditTextListener
	public final void onBindEditText(EditText editText) {
		if (mode != 0) {
			if (mode != 1) {
				if (mode == 2) {
					editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
					return;
				}
				throw null;
			}
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			return;
		}
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
}
