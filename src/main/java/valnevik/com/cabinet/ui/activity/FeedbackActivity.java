/*
 * Shows the signed-in user's feedback conversation and sends new questions. FeedbackPresenter
 * loads the history for the authorized user's id. The history is sorted, expanded into question
 * and answer MessageModels and shown scrolled to the newest item. The activity is its own
 * MessageInput listener, so a submit sends the text with the user's id, email and phone. A
 * successful send reloads the whole history, and the initial load uses the inline progress bar
 * while sends use a progress dialog.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.FeedbackMessage;
import valnevik.com.cabinet.model.MessageModel;
import valnevik.com.cabinet.model.response.SendFeedbackResponse;
import valnevik.com.cabinet.presenter.FeedbackPresenter;
import valnevik.com.cabinet.presenter.view.FeedbackView;
import valnevik.com.cabinet.ui.adapter.FeedbackAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;
import com.stfalcon.chatkit.messages.MessageInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FeedbackActivity extends BaseUpActivity implements FeedbackView, MessageInput.InputListener {

    public MessageInput mMessageInput;
    public RecyclerView mFeedbackHistoryView;
    public ProgressBar mProgressBar;

    public FeedbackAdapter mFeedbackAdapter;
    public FeedbackPresenter mFeedbackPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabinet_feedback);
        // Must exist before setupViews, because setupViews starts the first load.
        mFeedbackPresenter = new FeedbackPresenter(this);
        setupActionBar();
        setupViews(savedInstanceState);
        reportAnalyticsEvent(this, "feedback_window", new Bundle());
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mProgressBar = findViewById(R.id.progress_bar);

        mMessageInput = findViewById(R.id.input);
        mFeedbackHistoryView = findViewById(R.id.feedback_history);
        mFeedbackHistoryView.setLayoutManager(new LinearLayoutManager(this));
        mFeedbackAdapter = new FeedbackAdapter();
        mFeedbackHistoryView.setAdapter(mFeedbackAdapter);
        mMessageInput.setInputListener(this);

        PreferencesUtil preferencesUtil = PreferencesUtil.INSTANCE;
        // The first history load starts as soon as the views are ready, and its result arrives in
        // onFeedbackLoadComplete.
        mFeedbackPresenter.loadFeedbackMessages(
                preferencesUtil
                        .getAuthorizedUser(this)
                        .id
        );
    }

    /**
     * Collections.sort reorders the caller's list in place using FeedbackMessage's natural order.
     * Each entry yields a question model flagged true, plus an answer model flagged false when the
     * answer author id is non-null. For example, two entries with one answered give three models.
     * Dates are parsed as numeric strings.
     */
    public final List<MessageModel> getSortedFeedbackHistory(List<FeedbackMessage> history) {
        List<MessageModel> sortedList = new ArrayList<>();
        Collections.sort(history);
        // Dates are in seconds; each question is followed by its answer, if any
        for (FeedbackMessage feedback : history) {
            sortedList.add(
                    new MessageModel(
                            feedback.getQuestionText(),
                            Long.parseLong(feedback.getQuestionDate()) * 1000L,
                            true
                    )
            );

            if (feedback.getAnswerAuthorId() != null) {
                sortedList.add(
                        new MessageModel(
                                feedback.getAnswerText(),
                                Long.parseLong(feedback.getAnswerDate()) * 1000L,
                                false
                        )
                );
            }
        }

        // An empty history gets a single placeholder reply stamped with the current time, so the
        // list is never empty.
        if (history.isEmpty()) {
            sortedList.add(
                    new MessageModel(
                            getString(R.string.empty_feedback_text),
                            new Date().getTime(),
                            false
                    )
            );
        }
        return sortedList;
    }

    @Override
    public void onFeedbackLoadComplete(List<FeedbackMessage> history) {
        mProgressBar.setVisibility(View.GONE);
        mFeedbackAdapter.setMessageList(getSortedFeedbackHistory(history));
        // Scrolls to the last item. The placeholder keeps the count at least one, so the position
        // is never negative.
        mFeedbackHistoryView.scrollToPosition(mFeedbackAdapter.getItemCount() - 1);
    }

    @Override
    public void onFeedbackLoadError(Throwable th) {
        mProgressBar.setVisibility(View.GONE);
        showHttpError();
    }

    @Override
    public void onFeedbackSendComplete(SendFeedbackResponse response) {
        hideProgressDialog();
        // The list is reloaded from the server instead of appending the sent text locally, so the
        // sent question appears only once the server returns it.
        mFeedbackPresenter.loadFeedbackMessages(
                PreferencesUtil.INSTANCE
                        .getAuthorizedUser(this)
                        .id
        );
    }

    @Override
    public void onFeedbackSendError(Throwable th) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        // Empty input sends nothing and returns false; non-empty input shows a progress dialog and
        // returns true.
        if (!TextUtils.isEmpty(input)) {
            showProgressDialog(R.string.loading);
            PreferencesUtil preferencesUtil = PreferencesUtil.INSTANCE;
            String userId = preferencesUtil.getAuthorizedUser(this).id;
            String email = preferencesUtil.getAuthorizedUser(this).email;
            String phone = preferencesUtil.getAuthorizedUser(this).phone;
            mFeedbackPresenter.sendFeedback(
                    userId,
                    email,
                    phone,
                    input.toString()
            );
            return true;
        }
        return false;
    }

    /**
     * Starts the screen; no extras are needed because the user comes from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
}
