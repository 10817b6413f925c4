// Stand-in for ChatKit's message input (com.github.stfalcon:chatkit), which the registry does not
// serve: a text field and a send button. Send hands the text to the InputListener; when the
// listener accepts it (returns true) the field is cleared.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    private final EditText messageInput;
    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        messageInput = new EditText(context);
        ImageButton sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                messageInput.setText("");
            }
        });
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
