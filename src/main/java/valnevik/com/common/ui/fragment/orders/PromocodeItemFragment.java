/*
 * Lets the user enter a promo code for an order or cancel one already applied, and reports the
 * resulting amount to the host activity. When no code is applied, the button opens an input dialog
 * whose confirm handler sends the code through the presenter; when one is applied, the button
 * cancels it directly. Presenter callbacks flip mIsUsed and the button text, stop the shimmer
 * started before each request, and notify the OrderPaymentActivity host. The user id is sent only
 * when a user is authorized, otherwise null.
 */
package valnevik.com.common.ui.fragment.orders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.orders.response.PromocodeResponse;
import valnevik.com.cabinet.presenter.orders.PromocodePresenter;
import valnevik.com.cabinet.presenter.orders.view.PromocodeView;
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity;
import valnevik.com.common.ui.fragment.BaseFragment;
import valnevik.com.databinding.FragmentPromocodeItemBinding;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

/**
 * UI Item for Promocode amount info
 */

public class PromocodeItemFragment extends BaseFragment implements PromocodeView, View.OnClickListener {

    public FragmentPromocodeItemBinding mPromocodeItemBinding;
    public OnPromocodeListener mOnPromocodeListener;
    public PromocodePresenter mPromocodePresenter;

    public String mOrderId;
    /**
     * Amount reported to the host on cancel: the caller's value at first, then replaced by the
     * server's amount after each successful use, so a cancel reports the same amount that was
     * applied.
     */
    public String mPromocodeAmount;
    public boolean mIsUsed;

    public static PromocodeItemFragment getInstance(String orderId, String promocodeAmount, boolean isUsed){
        PromocodeItemFragment promocodeItemFragment = new PromocodeItemFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putString("promocode_amount", promocodeAmount);
        args.putBoolean("promocode_used", isUsed);
        promocodeItemFragment.setArguments(args);
        return promocodeItemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPromocodeItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promocode_item, container, false);
        return mPromocodeItemBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be an OrderPaymentActivity; any other host makes this cast throw.
        mOnPromocodeListener = (OrderPaymentActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments leave the presenter unset and the button without a click listener, so
        // the fragment is inert.
        if(getArguments()==null) return;
        mOrderId = getArguments().getString("order_id");
        mPromocodeAmount = getArguments().getString("promocode_amount");
        mIsUsed = getArguments().getBoolean("promocode_used", false);

        mPromocodePresenter = new PromocodePresenter(this);
        mPromocodeItemBinding.useButton.setOnClickListener(this);

        // Opens in the cancel state when the caller says a code is already applied.
        if(mIsUsed){
            mPromocodeItemBinding.useButton.setText(R.string.cancel_label);
        }
    }

    @Override
    public void onUsePromocodeComplete(PromocodeResponse responseModel) {
        mIsUsed = true;
        // Stores the applied amount before notifying the host so a later cancel can report it.
        mPromocodeAmount = responseModel.getAmount();
        mOnPromocodeListener.onUsePromocode(responseModel.getAmount());

        mPromocodeItemBinding.shimmerLayout.stopShimmerAnimation();
        mPromocodeItemBinding.useButton.setText(R.string.cancel_label);
        Toast.makeText(getContext(), R.string.promocode_success_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelPromocodeComplete(PromocodeResponse responseModel) {
        mIsUsed = false;
        // Reports the remembered amount rather than anything from the cancel response.
        mOnPromocodeListener.onCancelPromocode(mPromocodeAmount);

        mPromocodeItemBinding.shimmerLayout.stopShimmerAnimation();
        Toast.makeText(getContext(), responseModel.getDsc(), Toast.LENGTH_SHORT).show();
        mPromocodeItemBinding.useButton.setText(R.string.use_btn_label);
    }

    @Override
    public void onError(String message) {
        mPromocodeItemBinding.shimmerLayout.stopShimmerAnimation();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // mIsUsed chooses the action: false opens the input dialog, true cancels right away
        // without asking.
        if (!mIsUsed) {
            showPromocodeInputDialog();
        } else {
            mPromocodeItemBinding.shimmerLayout.startShimmerAnimation();
            String userId = PreferencesUtil.INSTANCE.isUserAuthorized(getContext()) ?
                    PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id : null;
            mPromocodePresenter.cancelPromocode(userId, mOrderId);
        }
    }

    public final void showPromocodeInputDialog(){
        // Without an order id no dialog is shown, so nothing can be applied.
        if(mOrderId==null) return;

        View view = getLayoutInflater().inflate(R.layout.layout_promocode_input_dialog, null);
        // Declared final so the anonymous listener below can read the typed code when the dialog
        // is confirmed.
        final EditText promocodeInput = view.findViewById(R.id.layout_promocode_input);

        AlertDialog.Builder useDialog = DialogFactory.buildDialog(getContext(), R.string.use_promocode,
                R.string.recalculate, R.string.dialog_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                mPromocodeItemBinding.shimmerLayout.startShimmerAnimation();

                // The text is sent as typed, including an empty string; the presenter's reply
                // decides the outcome.
                String promocode = promocodeInput.getText().toString();

                // Guests send a null user id, so the request relies on the order id alone.
                String userId = PreferencesUtil.INSTANCE.isUserAuthorized(getContext()) ?
                        PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id : null;

                mPromocodePresenter.usePromocode(userId, mOrderId, promocode);
            }
        }, null);

        useDialog.setView(view);
        useDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPromocodePresenter!=null){
            // Null when onViewCreated returned early, so the presenter is released only if it was
            // created.
            mPromocodePresenter.onDestroy();
        }
    }

    /**
     * Implemented by the host activity, which receives the promo code amount as a string when it
     * is applied or cancelled.
     */
    public interface OnPromocodeListener{
        void onUsePromocode(String promocodeSum);
        void onCancelPromocode(String promocodeSum);
    }
}
