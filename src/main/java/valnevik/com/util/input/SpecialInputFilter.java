package valnevik.com.util.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Filters input in one of two modes fixed at construction. Empty text passes. Otherwise the whole
 * inserted text must match the Cyrillic pattern, which covers letters including the extra listed
 * ones, digits and spaces. In Latin mode it must instead match the Latin pattern of letters,
 * digits, spaces and hyphens. Any other text is dropped.
 */
public class SpecialInputFilter implements InputFilter {

    public boolean mIsCyrillic;
    /**
     * Compiled once and shared by all instances; the case flags let upper and lower forms of every
     * listed letter match.
     */
    public static Pattern sCyrillicPattern = Pattern.compile("[а-яА-ЯёЁ 0-9 - әӘқҚңҢіІғҒүҮұҰөӨһҺ]+$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    public static Pattern sLatinPattern = Pattern.compile("[a-zA-Z 0-9 -]+$");

    public SpecialInputFilter(boolean isCyrillic){
        mIsCyrillic = isCyrillic;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        if(mIsCyrillic && sCyrillicPattern.matcher(source).matches()) {
            return source;
        } else if (!mIsCyrillic && sLatinPattern.matcher(source).matches()) {
            return source;
        }
        return "";
    }

}
