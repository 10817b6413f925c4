/*
 * Binds the fragment_cabinet_chat layout, a LinearLayout root holding an app bar, a toolbar, a
 * message RecyclerView, a text input and a send container. inflate loads the layout and delegates
 * to bind, which checks the five children one after another and throws on the first absent one.
 * The resulting holder keeps the root and four children in final fields. The app bar is required
 * by bind but not stored.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetChatBinding {

    public final LinearLayout rootView;

    public final AppCompatEditText chatInputField;

    public final RecyclerView chatRecyclerView;

    public final FrameLayout sendLayout;

    public final Toolbar toolbar;

    public FragmentCabinetChatBinding(LinearLayout rootView, AppBarLayout appBarLayout, AppCompatEditText chatInputField, RecyclerView chatRecyclerView, FrameLayout sendLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.chatInputField = chatInputField;
        this.chatRecyclerView = chatRecyclerView;
        this.sendLayout = sendLayout;
        this.toolbar = toolbar;
    }

    public static FragmentCabinetChatBinding bind(View view) {
        // Worked case: app_bar_layout and chat_input_field exist but chat_recycler_view does not.
        // i was set to R.id.chat_recycler_view just before that lookup, so the message names
        // chat_recycler_view, and send_layout and toolbar are never searched.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.chat_input_field;
            AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.chat_input_field);
            if (appCompatEditText != null) {
                i = R.id.chat_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.chat_recycler_view);
                if (recyclerView != null) {
                    i = R.id.send_layout;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.send_layout);
                    if (frameLayout != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                        if (toolbar != null)
                            return new FragmentCabinetChatBinding((LinearLayout) view, appBarLayout, appCompatEditText, recyclerView, frameLayout, toolbar);
                    }
                }
            }
        }
        // Reached on every failed lookup. getResourceName turns the numeric ID back into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCabinetChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCabinetChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout root must be a LinearLayout for the cast in bind to succeed.
        View view = inflater.inflate(R.layout.fragment_cabinet_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
