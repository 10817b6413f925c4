/*
 * A search box that starts collapsed to a hint row; tapping the hint swaps in the input row and
 * opens the keyboard. After each edit the typed text goes to the listener's onQueryChanged, cut to
 * 20 characters, or as an empty query while it is shorter than minSymbolsToSearch. The keyboard
 * search action sends the same trimmed query. The close icon first clears any text, and a tap on
 * an already empty field collapses back to the hint and hides the keyboard through the Activity
 * given to setActivity. Every close tap also asks the listener to clean its results.
 */
package valnevik.com.widgets.city.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valnevik.com.util.UIUtil;

import com.valnevik.R;

/**
 * Gives a UI to search a city and can notify about query issues through listener.
 */
public class SearchView extends LinearLayout
{
    public RelativeLayout hintLt;
    public RelativeLayout searchLt;
    public TextView hintText;
    public EditText inputSearch;
    public ImageView closeSearch;
    public SearchListener listener;
    public Activity activity;
    /**
     * With the default of 1, an empty field counts as too short; with 0 the check never applies.
     */
    public int minSymbolsToSearch = 1;


    public SearchView(final Context context)
    {
        super(context);
        initUI(context);
    }


    public SearchView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initUI(context);
    }


    public SearchView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }


    /**
     * The starting state is the hint row visible and the search row gone, and the two click
     * handlers switch between these states.
     */
    public final void initUI(final Context context)
    {
        View searchView = LinearLayout.inflate(context, R.layout.view_search, this);
        requestLayout();

        hintLt = searchView.findViewById(R.id.hint_lt);
        hintLt.setVisibility(View.VISIBLE);
        hintLt.setOnClickListener(onHintCLickListener);

        searchLt = searchView.findViewById(R.id.search_open_lt);
        searchLt.setVisibility(View.GONE);

        hintText = searchView.findViewById(R.id.hint);

        inputSearch = searchView.findViewById(R.id.input_search);
        inputSearch.addTextChangedListener(searchWatcher);
        inputSearch.setOnEditorActionListener(editorActionListener);

        closeSearch = searchView.findViewById(R.id.close_search);
        closeSearch.setOnClickListener(onCloseSearchClickListener);
    }


    public TextWatcher searchWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
        {

        }


        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
        {

        }


        @Override
        public void afterTextChanged(final Editable s)
        {

            // Below the minimum, an empty query is sent so the listener can clear. With no
            // listener set, this branch is skipped and the truncation below still runs.
            if (s.length() < minSymbolsToSearch && listener != null)
            {
                listener.onQueryChanged("");
                return;
            }

            String query;

            // Text over 20 characters is cut back. The setText call re-enters this watcher with
            // the 20-character text, which sends that query, and then this call sends it again.
            // Example: pasting 25 characters gives two onQueryChanged calls, each with the first
            // 20.
            if (s.length() > 20)
            {
                query = s.subSequence(0, 20).toString();
                inputSearch.setText(query);
                inputSearch.setSelection(20);
            }
            else
            {
                query = s.toString();
            }

            if (listener != null)
            {
                listener.onQueryChanged(query);
            }
        }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
        {
            // Text that is too short consumes every editor action, including non-search ones, so
            // nothing is sent and the default action does not run.
            if (inputSearch.getText().length() < minSymbolsToSearch)
            {
                return true;
            }

            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                String query;

                // Same 20-character cut as the watcher; setText here also fires the watcher, which
                // sends the trimmed query before this handler sends it once more.
                if (inputSearch.getText().length() > 20)
                {
                    query = inputSearch.getText().subSequence(0, 20).toString();
                    inputSearch.setText(query);
                    inputSearch.setSelection(20);
                }
                else
                {
                    query = inputSearch.getText().toString();
                }


                if (listener != null)
                {
                    listener.onQueryChanged(query);
                }

                return true;
            }

            // Other actions are left to the default handling.
            return false;
        }
    };

    public OnClickListener onHintCLickListener = new OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            hintLt.setVisibility(View.GONE);
            searchLt.setVisibility(View.VISIBLE);
            UIUtil.showSoftKeyboard(inputSearch, getContext());
        }
    };

    public OnClickListener onCloseSearchClickListener = new OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // A tap with text only clears it, and the watcher then reports an empty query. A tap
            // on an already empty field collapses the search.
            if (inputSearch.getText().length() > 0)
            {
                inputSearch.setText("");
            }
            else
            {
                hintLt.setVisibility(View.VISIBLE);
                searchLt.setVisibility(View.GONE);
                // Relies on setActivity having been called first; the stored activity is passed to
                // UIUtil.hideKeyboard as it is.
                UIUtil.hideKeyboard(activity);
            }

            // Runs on both kinds of tap, after the text or visibility change.
            if (listener != null)
            {
                listener.cleanResults();
            }
        }
    };


    /**
     * Sets @SearchListener, used for notifying about city query issues to UI.
     *
     * @param listener a listener which will be notifed about query issues.
     */
    public void setSearchListener(final SearchListener listener)
    {
        this.listener = listener;
    }


    /**
     * Sets activity used for keyboard controlling.
     *
     * @param activity an activity which is vital to work with keyboard.
     */
    public void setActivity(final Activity activity)
    {
        this.activity = activity;
    }


    /**
     * Read on each edit and each search action, so a change takes effect from the next keystroke.
     */
    public void setMinSymbolsToSearch(final int minSymbolsToSearch)
    {
        this.minSymbolsToSearch = minSymbolsToSearch;
    }

    /**
     * Sets hint for main search widget.
     *
     * @param hint hint is going to be set as a text to main search widget.
     */
    public void setHint(final String hint)
    {
        // Only the collapsed hint row's text changes; the input field itself is left untouched.
        hintText.setText(hint);
    }


}
