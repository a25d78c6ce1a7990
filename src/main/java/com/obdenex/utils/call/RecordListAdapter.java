/*
 * Binds a list of AudioModel entries to card rows, each showing a fixed label, the text from
 * AudioInfoFormatter.formatDuration, and the file name. A tap on a card sends the item's current
 * adapter position to a single static ItemClickListener. If the formatted text is exactly "0 sec",
 * a toast is shown instead. setItemClickListener must be called before any card is tapped, because
 * the click handler calls the listener without checking it.
 */
package com.obdenex.utils.call;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.obdenex.R;

import java.util.ArrayList;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {

    /**
     * Caches the views of one item_test_record_list row, so binding does not repeat the
     * findViewById lookups.
     */
    class RecordViewHolder
            extends RecyclerView.ViewHolder {

        CardView foregroundView;
        AppCompatCheckBox checkBox;
        TextView durationView;
        TextView numberView;
        TextView dateView;

        RecordViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.tv_number);
            this.durationView = view.findViewById(R.id.tv_duration);
            this.dateView = view.findViewById(R.id.tv_date);
            this.foregroundView = view.findViewById(R.id.view_foreground);
            this.checkBox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Held by reference, not copied, so a caller that refills the same list sees the change after
     * notifyDataSetChanged.
     */
    private ArrayList<AudioModel> records;
    /**
     * Static, so one listener serves every adapter instance and the last one set wins.
     */
    private static ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private AppCompatActivity activity;

    RecordListAdapter(AppCompatActivity activity, ArrayList<AudioModel> fileArrayList) {
        this.activity = activity;
        this.records = fileArrayList;
        this.inflater = LayoutInflater.from(activity);
    }

    static void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }



    public void onBindViewHolder(@NonNull final RecordViewHolder holder, int position) {
        AudioModel audioModel = this.records.get(position);
        // This formatted text also serves as the playability test in the click handler below.
        String durationAndSize = AudioInfoFormatter.formatDuration(this.activity, this.records.get(position).getLength(), this.records.get(position).getPath());
        holder.numberView.setText("录音文件:");
        holder.durationView.setText(durationAndSize);
        holder.dateView.setText(audioModel.getName());
        holder.checkBox.setVisibility(View.GONE);
        holder.foregroundView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the exact string "0 sec" blocks the click; any other formatted text lets it
                // through.
                if (!holder.durationView.getText().toString().equals("0 sec")) {
                    // The position is read at click time rather than captured at bind time,
                    // because rows can shift. NO_POSITION means the row was removed or is waiting
                    // for layout.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(adapterPosition, "");
                } else {
                    ToastUtils.showShort("不能播放该音频");
                }
            }
        });
    }

    @NonNull
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_test_record_list, parent, false);
        return new RecordViewHolder(view);
    }

    public int getItemCount() {
        return this.records.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, String dummy);
    }
}
