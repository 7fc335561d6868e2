/*
 * Resolves four framework methods by reflection once, at construction, and exposes them as Method
 * fields. Each lookup fails independently and leaves only its own field null, so callers must
 * null-check before invoking.
 */
package unnamed;

import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Method;

public final class ReflectedMethods {
	/**
	 * Looks up hidden methods by reflection; a field stays null if its method is missing.
	 */
	public ReflectedMethods() {
		// An empty parameter array selects the no-argument overload.
		Class<?>[] params = {};

		try {
			beforeTextChangedMethod = AutoCompleteTextView.class
					.getDeclaredMethod("doBeforeTextChanged", params);
			// Non-public methods need this before invoke will succeed.
			beforeTextChangedMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
		}

		try {
			afterTextChangedMethod = AutoCompleteTextView.class
					.getDeclaredMethod("doAfterTextChanged", params);
			afterTextChangedMethod.setAccessible(true);
		} catch (NoSuchMethodException e){
		}

		Class<?>[] getMethodParams = {boolean.class};
		try {
			// getMethod finds only public methods, including inherited ones, unlike
			// getDeclaredMethod above, which searches this class alone at any access level.
			ensureImeVisibleMethod = AutoCompleteTextView.class.getMethod(
					"ensureImeVisible", getMethodParams);
			ensureImeVisibleMethod.setAccessible(true);
		} catch (NoSuchMethodException e){
		}

		Class<?>[] getMethodParams2 = {int.class, ResultReceiver.class};
		try {
			showSoftInputUncheckedMethod = InputMethodManager.class.getMethod(
					"showSoftInputUnchecked", getMethodParams2);
			showSoftInputUncheckedMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
		}
	}

	public Method beforeTextChangedMethod;
	public Method afterTextChangedMethod;
	public Method ensureImeVisibleMethod;
	private Method showSoftInputUncheckedMethod;
}
