// Stand-in for RedMadRobot's input-mask (com.redmadrobot:inputmask), which the registry does not serve.
// A TextWatcher that formats its field by a mask as the user types and reports the value extracted
// from it. Mask syntax: inside [] each character is a slot, 0 a digit, 9 an optional digit, A a
// letter, a an optional letter, _ a letter or digit, - an optional letter or digit; text inside {}
// is fixed and goes into the extracted value; any other character is free text shown, not extracted.
// With autocomplete, free and fixed text that follows the typed characters is added at once.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private static final int FREE = 0, FIXED = 1, VALUE = 2;

    private static final class State {
        final int kind;
        final char character;
        final boolean optional;

        State(int kind, char character, boolean optional) {
            this.kind = kind;
            this.character = character;
            this.optional = optional;
        }

        boolean accepts(char c) {
            switch (character) {
                case '0': case '9': return Character.isDigit(c);
                case 'A': case 'a': return Character.isLetter(c);
                default: return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<State> states = new ArrayList<>();
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;

    private String afterText = "";
    private int caretPosition;
    private boolean complete;
    private String extractedValue = "";

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
        parse(format);
    }

    private void parse(String format) {
        boolean inValue = false, inFixed = false;
        for (char c : format.toCharArray()) {
            if (c == '[' && !inFixed) inValue = true;
            else if (c == ']' && inValue) inValue = false;
            else if (c == '{' && !inValue) inFixed = true;
            else if (c == '}' && inFixed) inFixed = false;
            else if (inValue) states.add(new State(VALUE, c, c == '9' || c == 'a' || c == '-'));
            else states.add(new State(inFixed ? FIXED : FREE, c, false));
        }
    }

    /** Formats text by the mask; sets afterText, caretPosition, complete and extractedValue. */
    private void apply(String text, int caret, boolean useAutocomplete) {
        StringBuilder out = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int si = 0, ti = 0, caretOut = caret <= 0 ? 0 : -1;
        while (ti < text.length() && si < states.size()) {
            State state = states.get(si);
            char c = text.charAt(ti);
            if (state.kind == VALUE) {
                if (state.accepts(c)) {
                    out.append(c);
                    extracted.append(c);
                    ti++;
                    si++;
                } else if (state.optional) {
                    si++;
                } else {
                    ti++;
                }
            } else {
                out.append(state.character);
                if (state.kind == FIXED) extracted.append(state.character);
                if (c == state.character) ti++;
                si++;
            }
            if (caretOut < 0 && ti >= caret) caretOut = out.length();
        }
        boolean atEnd = caret >= text.length();
        while (useAutocomplete && atEnd && si < states.size() && states.get(si).kind != VALUE) {
            State state = states.get(si++);
            out.append(state.character);
            if (state.kind == FIXED) extracted.append(state.character);
        }
        boolean filled = true;
        for (int i = si; i < states.size(); i++) {
            State state = states.get(i);
            if (state.kind == FIXED || (state.kind == VALUE && !state.optional)) filled = false;
        }
        afterText = out.toString();
        caretPosition = atEnd || caretOut < 0 ? out.length() : caretOut;
        complete = filled;
        extractedValue = extracted.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isDeletion = before > 0 && count == 0;
        apply(s.toString(), isDeletion ? start : start + count, autocomplete && !isDeletion);
        if (isDeletion) caretPosition = Math.min(start, afterText.length());
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable edit) {
        field.removeTextChangedListener(this);
        edit.replace(0, edit.length(), afterText);
        field.setSelection(Math.min(caretPosition, field.length()));
        field.addTextChangedListener(this);
        if (valueListener != null) valueListener.onTextChanged(complete, extractedValue);
        if (listener != null) listener.afterTextChanged(edit);
    }
}
