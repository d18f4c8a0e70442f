/*
 * Shows one chat message. bindMessage compares the author's id with the signed-in user from
 * TokenService. Own messages get the bubble on the right with the right avatar; other messages get
 * it on the left with the left avatar. The formatted creation time sits beneath the text either
 * way. Tapping either avatar opens UserActivity for that message's author. The constructor binds
 * the views and then injects tokenService through the application component, and it must finish
 * before bindMessage runs, because bindMessage reads both.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.transformation.rounded.RoundedTransformationBuilder;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.utils.StringUtils;

import javax.inject.Inject;

public class MeetMessageHolder extends EndlessHolder<MeetMessage> {
  @Inject
  TokenService tokenService;

  @BindView(R.id.meet_message_value)
  TextView value;
  @BindView(R.id.meet_message_info)
  TextView info;
  @BindView(R.id.left_user_icon)
  ImageView leftIcon;
  @BindView(R.id.right_user_icon)
  ImageView rightIcon;
  @BindView(R.id.meet_message_container)
  LinearLayout container;

  /**
   * Taken from the row view and used for Picasso, resources and starting activities.
   */
  private Context context;
  /**
   * The message bound last; the avatar click handler reads its user, so a click gets a user only
   * after a bind.
   */
  private MeetMessage meetMessage;

  public MeetMessageHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    SelviNorApplication.get().getApplicationComponent().inject(this);
    context = itemView.getContext();
  }

  public void bindMessage(MeetMessage message) {
    super.bindView(message);
    meetMessage = message;
    // New params are built on every bind, so left or right rules from a message shown earlier in
    // this recycled holder cannot linger.
    RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Keeps the date line under the message text on either side.
    infoParams.addRule(RelativeLayout.BELOW, R.id.meet_message_value);

    // Own messages are aligned to the right, others to the left
    if (tokenService.getUser().getId().equals(message.getUser().getId())) {
      leftIcon.setVisibility(View.GONE);
      rightIcon.setVisibility(View.VISIBLE);
      bindPicture(message.getUser().getPictureURL(), rightIcon);

      // START and END rules exist from API 17 on; LEFT and RIGHT rules are added on every version
      // so older devices align the same way.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        messageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      }
      messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      infoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

      value.setGravity(Gravity.RIGHT | Gravity.END);
    } else {
      rightIcon.setVisibility(View.GONE);
      leftIcon.setVisibility(View.VISIBLE);
      bindPicture(message.getUser().getPictureURL(), leftIcon);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        messageParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_START);
      }
      messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      infoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

      value.setGravity(Gravity.LEFT | Gravity.START);
    }

    value.setLayoutParams(messageParams);
    value.setText(message.getContent());
    info.setLayoutParams(infoParams);
    info.setText(StringUtils.getDateMessageDate(message.getCreatedAt()));
  }

  /**
   * Draws the picture as an oval with a thin black border, shows the user icon while the image
   * loads, and resizes the image to 40x40 pixels.
   */
  private void bindPicture(String url, ImageView view) {
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .borderWidthDp(0.5f)
            .oval(true)
            .build();
    Picasso.with(context)
            .load(url)
            .transform(transformation)
            .placeholder(context.getResources().getDrawable(R.drawable.icon_user))
            .resize(40, 40)
            .into(view);
  }

  @OnClick({R.id.left_user_icon, R.id.right_user_icon})
  void onUserIconClick() {
    Bundle bundle = new Bundle();
    // UserActivity receives the user as a parcelable under "user", nested in a Bundle stored under
    // "bundle".
    bundle.putParcelable("user", meetMessage.getUser());
    Intent intent = new Intent(context, UserActivity.class);
    // NEW_TASK lets startActivity work even when context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("bundle", bundle);
    context.startActivity(intent);
  }
}
