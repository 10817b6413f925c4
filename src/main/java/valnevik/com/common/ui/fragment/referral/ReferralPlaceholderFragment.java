/*
 * getInstance stores the item in the arguments under "item", and onCreateView reads it back from
 * there. The item goes to the binding for its text, and its background resource id is set on the
 * image directly.
 */
package valnevik.com.common.ui.fragment.referral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import valnevik.com.common.ui.adapter.referral.model.ReferralPlaceholderItem;
import valnevik.com.databinding.FragmentReferralPlaceholderBinding;

import com.valnevik.R;

/**
 * One page of the referral onboarding: the item's title and description over its background.
 */
public class ReferralPlaceholderFragment extends Fragment {

    public static ReferralPlaceholderFragment getInstance(ReferralPlaceholderItem item) {
        ReferralPlaceholderFragment fragment = new ReferralPlaceholderFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView; arguments survive recreation, so the
        // item comes back after a restore.
        args.putParcelable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentReferralPlaceholderBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_referral_placeholder, container, false);
        // Requires creation through getInstance: without arguments requireArguments throws, and
        // without the item the next lines fail on null.
        ReferralPlaceholderItem item = requireArguments().getParcelable("item");
        binding.setItem(item);
        binding.itemBg.setImageResource(item.getBackgroundRes());
        return binding.getRoot();
    }
}
