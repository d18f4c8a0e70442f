/*
 * Shows one conversation row. bindView joins the senders' full names, sets the last reply text and
 * the formatted update time, shows the unread marker from the receiver's flag, and loads the first
 * sender's picture as a bordered oval. Views are attached by ButterKnife in the constructor, so
 * they are usable from the first bind on.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.transformation.rounded.RoundedTransformationBuilder;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.utils.StringUtils;

import java.util.List;

public class MeetConversationHolder extends EndlessHolder<MeetConversation> {
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.meet_user_icon)
  ImageView userIcon;
  @BindView(R.id.meet_message)
  TextView message;
  @BindView(R.id.message_date)
  TextView messageDate;
  @BindView(R.id.notification_icon)
  ImageView notificationIcon;
  /**
   * Taken from the adapter and used for resources and for Picasso.
   */
  Context context;

  public MeetConversationHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bindView(MeetConversation item) {
    super.bindView(item);
    List<MeetUser> senders = item.getSenders();
    MeetUser receiver = item.getReceiver();

    String names = "";
    // Only the first sender gets no leading separator; for example, senders N1 S1 and N2 S2 become
    // "N1 S1, N2 S2".
    boolean isFirst = true;
    for (MeetUser sender : senders) {
      if (isFirst) {
        names += sender.getName() + " " + sender.getSurname();
        isFirst = false;
        continue;
      }

      names += ", " + sender.getName() + " " + sender.getSurname();
    }

    userName.setText(names);
    message.setText(item.getLastReply().getContent());
    messageDate.setText(StringUtils.getDateMessageDate(item.getUpdatedAt()));
    // Unread state is read from the receiver, not from the senders.
    notificationIcon.setVisibility(receiver.isUnread() ? View.VISIBLE : View.GONE);

    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(context.getResources().getColor(R.color.textSecondaryColor))
            .borderWidthDp(0.2f)
            .oval(true)
            .build();
    // The avatar is always the first sender's picture, resized to 70x70 pixels before the oval
    // transformation is applied.
    Picasso.with(context)
            .load(senders.get(0).getPictureUrl())
            .transform(transformation)
            .resize(70, 70)
            .into(userIcon);
  }
}
