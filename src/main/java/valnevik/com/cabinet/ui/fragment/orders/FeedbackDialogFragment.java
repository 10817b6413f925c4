/*
 * Shows a bottom sheet where the user picks a feedback option from a loaded list, types text, and
 * sends both to a listener. setupDialog wires everything on the binding that getContentView
 * created, starts the shimmer and asks FeedbackItemsPresenter to load items. The presenter answers
 * through the FeedbackItemsView callbacks, which stop the shimmer and, on success, fill the
 * adapter. The adapter reports each choice back through onOptionChanged, and the send button
 * passes the latest choice and the typed text to the submit listener before dismissing.
 */
package valnevik.com.cabinet.ui.fragment.orders;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import valnevik.com.cabinet.ui.adapter.orders.FeedbackOptionsAdapter;
import valnevik.com.common.model.FeedbackItem;
import valnevik.com.common.presenter.FeedbackItemsPresenter;
import valnevik.com.common.presenter.view.FeedbackItemsView;
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment;
import valnevik.com.databinding.LayoutFeedbackDialogFragmentBinding;

import com.valnevik.R;

import java.util.List;

public class FeedbackDialogFragment extends BaseBottomSheetDialogFragment implements FeedbackOptionsAdapter.OnOptionChangedListener, View.OnClickListener, FeedbackItemsView {

    /**
     * Created in getContentView and read throughout setupDialog and the load callbacks, so
     * getContentView must run before setupDialog.
     */
    public LayoutFeedbackDialogFragmentBinding mFeedbackDialogFragmentBinding;
    public FeedbackItemsPresenter mPresenter;
    public FeedbackOptionsAdapter mOptionsAdapter;

    /**
     * Last option the adapter reported; it stays null until the user picks one, and send passes
     * that null on as is.
     */
    public String mCurrentOption;

    public OnFeedbackSubmitListener mSubmitListener;

    @Override
    public View getContentView() {
        mFeedbackDialogFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_feedback_dialog_fragment, null, false);
        return mFeedbackDialogFragmentBinding.getRoot();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // design_bottom_sheet is the container the Material bottom sheet dialog puts the content
        // in; making it transparent leaves only the content layout's own background visible.
        FrameLayout frameBottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        frameBottomSheet.setBackgroundResource(android.R.color.transparent);

        mPresenter = new FeedbackItemsPresenter(this);

        mOptionsAdapter = new FeedbackOptionsAdapter();
        mOptionsAdapter.setOnOptionChangedListener(this);
        mFeedbackDialogFragmentBinding.choicesView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFeedbackDialogFragmentBinding.choicesView.setAdapter(mOptionsAdapter);

        mFeedbackDialogFragmentBinding.sendButton.setOnClickListener(this);
        mFeedbackDialogFragmentBinding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The shimmer runs until one of the two load callbacks stops it.
        mFeedbackDialogFragmentBinding.loadingShimmer.startShimmerAnimation();

        mPresenter.loadFeedbackItems();
    }

    @Override
    public void onOptionChanged(String option) {
        mCurrentOption = option;
    }

    @Override
    public void onClick(View view) {
        // setSubmitListener must be called before the user can tap send; without a listener the
        // tap throws instead of dismissing.
        if (mSubmitListener == null) {
            throw new IllegalArgumentException("Submit listener cannot be null");
        }

        mSubmitListener.onFeedbackSubmitClicked(mCurrentOption, mFeedbackDialogFragmentBinding.feedbackInput.getText().toString());
        dismiss();
    }

    @Override
    public void onLoadFeedbackItemsComplete(List<FeedbackItem> items) {
        mFeedbackDialogFragmentBinding.loadingShimmer.stopShimmerAnimation();
        mOptionsAdapter.setOptions(items);
    }

    @Override
    public void onLoadFeedbackItemsError(Throwable throwable) {
        // On failure only the shimmer stops; the option list stays empty, so the user can still
        // send text with a null option.
        mFeedbackDialogFragmentBinding.loadingShimmer.stopShimmerAnimation();
    }

    public void setSubmitListener(OnFeedbackSubmitListener submitListener) {
        this.mSubmitListener = submitListener;
    }

    public interface OnFeedbackSubmitListener {
        void onFeedbackSubmitClicked(String option, String text);
    }
}
