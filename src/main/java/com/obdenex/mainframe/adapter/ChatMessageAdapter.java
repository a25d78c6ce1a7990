/*
 * Binds ChatMessageBean items to chat rows of a BaseQuickAdapter list. Each row shows the plate
 * number, the formatted last time, the message text and an unread badge. Taps on a row's close
 * icon go to the one ChatItemClickListener registered through setOnItemClickListener.
 */
package com.obdenex.mainframe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.mainframe.entity.ChatMessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter
    extends BaseQuickAdapter<ChatMessageBean, BaseViewHolder> {
  private ChatItemClickListener listener;

  public ChatMessageAdapter(List<ChatMessageBean> chatMessageList) {
    super(R.layout.item_main_chat_message, chatMessageList);
  }

  /**
   * Turns epoch milliseconds into "yyyy-MM-dd HH:mm:ss" in the device's default time zone; each
   * call builds its own formatter, so no SimpleDateFormat instance is shared between calls.
   */
  public String formatTime(long time) {
    Date date = new Date(time);
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return formatter.format(date);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, ChatMessageBean bean) {
    TextView title = holder.getView(R.id.tv_title);
    TextView date = holder.getView(R.id.tv_date);
    TextView content = holder.getView(R.id.tv_content);
    ImageView close = holder.getView(R.id.im_close);
    TextView new1 = holder.getView(R.id.tv_new);
    title.setText(bean.getPlateNumber());
    date.setText(formatTime(bean.getLastTime()));
    content.setText(bean.getMessage());
    // The badge shows only for a positive count; concatenating the count into a string makes
    // setText take it as text, because a bare int would go to the resource-id overload.
    if (bean.getUnReadNum() > 0) {
      new1.setVisibility(View.VISIBLE);
      new1.setText("" + bean.getUnReadNum());
    } else {
      new1.setVisibility(View.GONE);
    }

    // Only the close icon fires onItemClick here; with no listener set, the tap does nothing.
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener!=null){
          listener.onItemClick(bean);
        }
      }
    });
  }

  public void setOnItemClickListener(ChatMessageAdapter.ChatItemClickListener listener ){
    this.listener = listener;
  }

  public interface ChatItemClickListener{
    void onItemClick(ChatMessageBean bean);
  }
}
