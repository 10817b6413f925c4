package valnevik.com.util.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an insertion only if it is all ASCII digits; an empty source, as sent for deletions,
 * passes unchanged and anything else is dropped.
 */
public class NumericFilter implements InputFilter {

    public NumericFilter(){
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (!source.equals("") && !source.toString().matches("[0-9]+")) {
            return "";
        }
        return source;
    }

}
