/*
 * Binds MessageDao items to message rows of a BaseQuickAdapter list. Every row uses one icon,
 * chosen from the type string passed to the constructor, and shows the name, date and text, with a
 * marker for unread messages. A tap on the whole row goes to one OnMessageClickListener.
 */
package com.obdenex.mainframe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.message.MessageDao;
import com.obdenex.message.MessageTypes;

import java.util.List;

public class MessageAdapter
    extends BaseQuickAdapter<MessageDao, BaseViewHolder> {
  private OnMessageClickListener listener;
  private final String type;

  public MessageAdapter(List<MessageDao> messageList, String type) {
    super(R.layout.item_main_message, messageList);
    this.type = type;
  }

  /**
   * The position comes from getItemPosition at tap time rather than from bind time, so it follows
   * later list changes; without a listener the tap does nothing.
   */
  private void onItemClick(MessageDao dao, View view) {
    if (listener != null) {
      listener.onMessageClick(getItemPosition(dao), dao);
    }
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, MessageDao dao) {
    ConstraintLayout all = holder.getView(R.id.cl_all);
    ImageView icon = holder.getView(R.id.iv_icon);
    TextView title = holder.getView(R.id.tv_title);
    ImageView iv_new = holder.getView(R.id.iv_new);
    TextView date = holder.getView(R.id.tv_date);
    TextView content = holder.getView(R.id.tv_content);

    icon.setImageResource(MessageTypes.getMessageIcon(type));
    title.setText(dao.getName());
    // The unread marker is set one way or the other on every bind, so a recycled row always shows
    // its current item's read state.
    if (!dao.isRead()) {
      iv_new.setVisibility(View.VISIBLE);
    } else {
      iv_new.setVisibility(View.GONE);
    }
    date.setText(dao.getCreateDate());
    content.setText(dao.getMessage());

    all.setOnClickListener(v -> onItemClick(dao, v));
  }

  public void setOnClickListener(OnMessageClickListener listener) {
    this.listener = listener;
  }

  public interface OnMessageClickListener {
    void onMessageClick(int position, MessageDao dao);
  }
}
