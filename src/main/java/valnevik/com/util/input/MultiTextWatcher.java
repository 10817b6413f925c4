package valnevik.com.util.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Routes text-change events from several EditTexts to one callback, passing along the field each
 * event came from. registerEditText attaches a separate forwarding TextWatcher to each field.
 * mCallback is read only when an event fires, so setCallback may come before or after
 * registration, but it must be set before the user edits a registered field. Both methods return
 * this for chaining.
 */
public class MultiTextWatcher {

    public TextWatcherCallback mCallback;

    public MultiTextWatcher() {

    }

    public MultiTextWatcher registerEditText(EditText editText) {
        editText.addTextChangedListener( new TextWatcher(){

            public void afterTextChanged(Editable s) {
                mCallback.afterTextChanged(editText, s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mCallback.beforeTextChanged(editText, s, start, count, after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCallback.onTextChanged(editText, s, start, before, count);
            }
        });
        return this;
    }

    public MultiTextWatcher setCallback(TextWatcherCallback callback) {
        mCallback = callback;
        return this;
    }

    public interface TextWatcherCallback {
        void afterTextChanged(EditText editText, Editable editable);
        void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);
        void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);
    }
}
