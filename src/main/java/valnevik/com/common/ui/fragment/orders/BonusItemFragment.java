/*
 * Displays the user's bonus total and the amount usable on one order, and lets the user apply or
 * cancel that bonus. The presenter loads bonuses for the stored user's email on view creation,
 * with a shimmer animation while waiting. The button calls useBonuses or voidBonuses depending on
 * mIsUsed; on success the label flips, the host activity is told the bonus amount, and the bonus
 * info is loaded again. The host must be an OrderPaymentActivity acting as OnBonusUseListener.
 */
package valnevik.com.common.ui.fragment.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.orders.BonusResponse;
import valnevik.com.cabinet.model.orders.UseBonusResponse;
import valnevik.com.cabinet.model.orders.VoidBonusResponse;
import valnevik.com.cabinet.presenter.orders.UserBonusesPresenter;
import valnevik.com.cabinet.presenter.orders.view.UserBonusesView;
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity;
import valnevik.com.common.ui.fragment.BaseFragment;
import valnevik.com.databinding.FragmentBonusItemBinding;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

/**
 * UI Item for bonus amount info
 */

public class BonusItemFragment extends BaseFragment implements UserBonusesView, View.OnClickListener{

    public FragmentBonusItemBinding mItemBinding;
    public UserBonusesPresenter mUserBonusesPresenter;
    public OnBonusUseListener mOnBonusUseListener;

    public String mOrderId;
    public boolean mIsUsed;
    /**
     * Last loaded bonus info; null until the first load finishes, and onClick does nothing while
     * it is null.
     */
    public BonusResponse mBonusResponse;

    public static BonusItemFragment getInstance(String orderId, boolean bonusUsed){
        BonusItemFragment itemFragment = new BonusItemFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putBoolean("bonus_used", bonusUsed);
        itemFragment.setArguments(args);
        return itemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonus_item, container, false);
        return mItemBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity makes this cast throw a ClassCastException when the fragment
        // attaches.
        mOnBonusUseListener = (OrderPaymentActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments()==null) return;
        mOrderId = getArguments().getString("order_id");
        // Initial used state comes from the caller; afterwards only the use and void callbacks
        // change it.
        mIsUsed = getArguments().getBoolean("bonus_used", false);

        mUserBonusesPresenter = new UserBonusesPresenter(this);
        mItemBinding.shimmerLayout.startShimmerAnimation();
        // The request is keyed by the stored authorized user's email; the shimmer started just
        // before stops in onLoadBonusesComplete or onLoadBonusError.
        mUserBonusesPresenter.loadUserBonuses(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email);

        mItemBinding.useButton.setOnClickListener(this);

        // Only the initial state sets the state label; button text is updated again by each use or
        // void callback.
        if(mIsUsed){
            mItemBinding.useButton.setText(R.string.cancel_label);
            mItemBinding.stateLabel.setText(R.string.used_label);
        }
    }

    @Override
    public void onLoadBonusesComplete(BonusResponse response) {
        mBonusResponse = response;
        mItemBinding.shimmerLayout.stopShimmerAnimation();
        // bonus_sum is the total shown, while bonus_to_use_amount is what the use and void
        // callbacks report to the host.
        mItemBinding.bonusView.setText(String.valueOf(response.bonus_sum));
        mItemBinding.availableBonusView.setText(String.valueOf(response.bonus_to_use_amount));
    }

    @Override
    public void onLoadBonusError(Throwable t) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
        showHttpError();
    }

    @Override
    public void onUseBonusComplete(UseBonusResponse response) {
        mIsUsed  = true;
        mItemBinding.useButton.setText(R.string.cancel_label);
        // The amount comes from the bonus info loaded before this request, since the reload below
        // has not finished yet; the reload's onLoadBonusesComplete then stops the shimmer.
        mOnBonusUseListener.onBonusUse(String.valueOf(mBonusResponse.bonus_to_use_amount));

        //Update bonus info
        mUserBonusesPresenter.loadUserBonuses(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email);
    }

    @Override
    public void onUseBonusError(Throwable t) {
        // Only the animation is stopped; mIsUsed and the button text stay as they were, so the
        // user can retry.
        mItemBinding.shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void onVoidBonusComplete(VoidBonusResponse response) {
        mIsUsed = false;
        mItemBinding.useButton.setText(R.string.use_btn_label);
        mOnBonusUseListener.onBonusVoid(String.valueOf(mBonusResponse.bonus_to_use_amount));

        //Update bonus info
        mUserBonusesPresenter.loadUserBonuses(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email);
    }

    @Override
    public void onVoidBonusError(Throwable t) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void onError(String message) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Presses before the bonus info has loaded are ignored.
        if(mBonusResponse == null) return;
        mItemBinding.shimmerLayout.startShimmerAnimation();
        // Use and void are keyed by order id and the stored user's id, while loading uses the
        // email.
        if(mIsUsed){
            mUserBonusesPresenter.voidBonuses(mOrderId, PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id);
        } else {
            mUserBonusesPresenter.useBonuses(mOrderId, PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id);
        }
    }

    /**
     * Implemented by the host activity, which receives the bonus amount as a string when it is
     * applied or cancelled.
     */
    public interface OnBonusUseListener {
       void onBonusUse(String bonusSum);
       void onBonusVoid(String bonusSum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewCreated returned early for missing arguments, so the presenter is
        // released only if it was created.
        if(mUserBonusesPresenter!=null){
            mUserBonusesPresenter.onDestroy();
        }
    }
}
