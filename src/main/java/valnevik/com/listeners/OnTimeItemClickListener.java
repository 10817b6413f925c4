package valnevik.com.listeners;

public interface OnTimeItemClickListener{
    void onTimeItemClick(int groupPosition, int childPosition, int select_time);
}
