/*
 * Sets the field of an EditTextPreference to numeric input allowing a decimal point and a minus
 * sign. The two shared instances, modes 0 and 1, apply the identical input type.
 */
package unnamed;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public final class SignedDecimalInputBinder implements EditTextPreference.OnBindEditTextListener {
	public static final SignedDecimalInputBinder DECIMAL = new SignedDecimalInputBinder(0);
	public static final SignedDecimalInputBinder DECIMAL_SIGNED = new SignedDecimalInputBinder(1);
	/**
	 * Any mode besides 0 or 1 makes onBindEditText throw instead of setting a type.
	 */
	public final int mode;

	public SignedDecimalInputBinder(int mode) {
		this.mode = mode;
	}

	@Override // androidx.preference.EditTextPreference.OnBindEditTextListener
	public final void onBindEditText(EditText editText) {
		if (mode != 0) {
			if (mode == 1) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
				return;
			}
			throw null;
		}
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
}
