/*
 * Builds the settings list on CabinetAdapter's item handling. Every view type gets the same
 * cabinet item layout. SettingsItemViewHolder reads the clicked view's String tag and passes it to
 * one of four methods of OnSettingsItemClickListener.
 */
package valnevik.com.cabinet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.ui.adapter.model.CabinetItem;
import valnevik.com.databinding.LayoutCabinetItemBinding;

import com.valnevik.R;

import java.util.List;

public class SettingsAdapter extends CabinetAdapter {

    public OnSettingsItemClickListener mOnSettingsItemClickListener;

    public SettingsAdapter(List<CabinetItem> items) {
        super(items);
    }

    public void setOnSettingsItemClickListener(OnSettingsItemClickListener listener) {
        this.mOnSettingsItemClickListener = listener;
    }

    @Override
    public SettingsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutCabinetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_cabinet_item,
                parent,
                false);
        return new SettingsItemViewHolder(binding);
    }

    public class SettingsItemViewHolder extends CabinetViewHolder {

        public SettingsItemViewHolder(LayoutCabinetItemBinding binding) {
            super(binding);
        }

        @Override
        public void onClick(View v) {
            // The tag must be a String; a null tag throws. Tags other than these four are ignored.
            // The listener has no null check, so it must be set before any matching click.
            switch ((String) v.getTag()) {
                case "my_companies":
                    mOnSettingsItemClickListener.onMyCompaniesClicked();
                    break;
                case "personal_data":
                    mOnSettingsItemClickListener.onPersonalDataClicked();
                    break;
                case "change_password":
                    mOnSettingsItemClickListener.onChangePasswordClicked();
                    break;
                case "notifications":
                    mOnSettingsItemClickListener.onNotificationsClicked();
                    break;
            }
        }
    }

    public interface OnSettingsItemClickListener {
        void onMyCompaniesClicked();
        void onPersonalDataClicked();
        void onChangePasswordClicked();
        void onNotificationsClicked();
    }
}
