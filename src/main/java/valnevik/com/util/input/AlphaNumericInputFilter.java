package valnevik.com.util.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the whole inserted text unless all of it is Latin letters, digits, spaces or hyphens; an
 * empty source, as in deletions, passes.
 */
public class AlphaNumericInputFilter implements InputFilter {

    public AlphaNumericInputFilter(){
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (!source.equals("") && !source.toString().matches("[A-Za-z0-9 -]+")) {
            return "";
        }
        return source;
    }

}
