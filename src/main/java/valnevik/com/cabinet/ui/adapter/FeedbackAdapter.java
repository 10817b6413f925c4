/*
 * Shows a message conversation in which each message's isOwn flag picks its layout. View type 1
 * (own) inflates layout_history_out, and view type 0 inflates layout_history_in. setMessageList
 * replaces the whole content and redraws. Each row shows the text and its timestamp formatted as
 * day.month.year hours:minutes in the device locale.
 */
package valnevik.com.cabinet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.MessageModel;

import com.valnevik.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackMessageViewHolder> {

    public List<MessageModel> mMessageList = new ArrayList<>();

    public FeedbackAdapter() {
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The values 1 and 0 are only codes passed from here to onCreateViewHolder.
        return mMessageList.get(position).isOwn() ? 1 : 0;
    }

    public void setMessageList(List<MessageModel> messageList){
        mMessageList.clear();
        mMessageList.addAll(messageList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackAdapter.FeedbackMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Any type other than 0 gets the outgoing layout.
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_in, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_out, parent, false);
        }
        return new FeedbackMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackMessageViewHolder holder, int position) {
        holder.bindMessage(mMessageList.get(position));
    }

    public class FeedbackMessageViewHolder extends RecyclerView.ViewHolder{
        public TextView mMessageView;
        public TextView mDateView;

        public FeedbackMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            mMessageView = itemView.findViewById(R.id.message);
            mDateView = itemView.findViewById(R.id.date);
        }

        public void bindMessage(MessageModel message){
            mMessageView.setText(message.getMessage());
            // The value goes straight to Date, which reads it as milliseconds since the epoch.
            // Unlike the promo code timestamps in FinancePromocodesAdapter, it is not multiplied
            // by 1000.
            Date commentDate = new Date(message.getMessageDate());
            // A new formatter is built on every bind, so binds share no formatter state.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
            String formattedDate = simpleDateFormat.format(commentDate);
            mDateView.setText(formattedDate);
        }
    }
}
