package valnevik.com.util.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts empty text or text made only of Latin letters, spaces and hyphens, returned upper-cased
 * ("ab" becomes "AB"); anything else is dropped whole.
 */
public class LatinInputFilter implements InputFilter {

    public LatinInputFilter(){
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (source.equals("") || source.toString().matches("[A-Za-z -]+")){
            return source.toString().toUpperCase();
        }
        return "";
    }

}
