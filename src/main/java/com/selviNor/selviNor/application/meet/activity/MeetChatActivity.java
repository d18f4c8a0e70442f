/*
 * Shows a one-to-one chat with a user. onCreate reads a User, or a MeetUser converted to one, plus
 * an optional conversation from the intent's "bundle" extra. It then binds the views, injects the
 * presenter and passes it those values, and afterwards builds the message list and the header.
 * setView gives the presenter this activity, so the presenter can use the public add, show, hide
 * and clear methods to supply messages and toggle the two progress bars. Resume and pause are
 * passed on to the presenter.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.transformation.rounded.RoundedTransformationBuilder;
import com.selviNor.selviNor.application.meet.adapter.MeetMessageAdapter;
import com.selviNor.selviNor.application.meet.presenter.MeetChatPresenter;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

import javax.inject.Inject;

public class MeetChatActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.message_edit)
    EditText messageEditText;
    @BindView(R.id.send_button)
    Button sendButton;
    @BindView(R.id.message_list_view)
    RecyclerView messageEndlessView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.message_progress_bar)
    ProgressBar messageProgressBar;

    /**
     * Created in initView. addReplies and addRepliesAtStart both use it, so neither may run before
     * onCreate finishes.
     */
    private MeetMessageAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set in onCreate from either extra, then passed to the presenter, the header and
     * UserActivity.
     */
    private User user;
    /**
     * Stays null when the extra has no "meetConversation" key.
     */
    private MeetConversation meetConversation;

    @Inject
    MeetChatPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.meet_meet_chat_activity);

        Bundle extra = getIntent().getBundleExtra("bundle");

        // At least one of the three keys must be present, or the activity throws. If both "user"
        // and "meetUser" are present, "user" is used.
        if (extra != null &&
                (extra.containsKey("user") || extra.containsKey("meetUser") ||
                        extra.containsKey("meetConversation"))) {
            if (extra.containsKey("user")) {
                user = extra.getParcelable("user");
            } else {
                MeetUser meetUser = extra.getParcelable("meetUser");
                user = new User(meetUser);
            }

            if (extra.containsKey("meetConversation"))
                meetConversation = extra.getParcelable("meetConversation");
        } else {
            throw new RuntimeException("You did not pass extra data to activity!");
        }

        // Binding after the parsing means a missing extra fails before any view lookup. It also
        // has to come before initView and bindUser, which use the bound views.
        ButterKnife.bind(this);

        // Has to run after the extras are parsed, because setView receives user and
        // meetConversation.
        initializeInjection();

        initView();

        bindUser();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd fills the list from the bottom, as in a chat, so a short history sits next
        // to the input field.
        linearLayoutManager.setStackFromEnd(true);
        messageEndlessView.setLayoutManager(linearLayoutManager);

        // The activity is passed in as the OnLoadMoreListener, so load-more requests reach
        // onLoadMore and from there presenter.loadReplies.
        adapter = new MeetMessageAdapter(getApplicationContext(), messageEndlessView, this);
        messageEndlessView.setAdapter(adapter);
    }

    private void initializeInjection() {
        DaggerMeetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        presenter.setView(this, user, meetConversation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    private void bindUser() {
        // Joins name and surname with one space. A null part appears as the text "null".
        userName.setText(user.getName() + " " + user.getSurname());
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.WHITE)
                .borderWidthDp(0.3f)
                .oval(true)
                .build();
        // Loads the picture as a 35 by 35 oval with a thin white border, showing icon_user until
        // it arrives.
        Picasso.with(this)
                .load(user.getPictureURL())
                .transform(transformation)
                .resize(35, 35)
                .placeholder(R.drawable.icon_user)
                .into(userIcon);
    }

    @OnClick(R.id.user_bar_container)
    void onUserBarContainerClick() {
        startActivity(UserActivity.class, "user", user);
    }

    @OnClick(R.id.back_button)
    void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.send_button)
    void onSendButtonClick() {
        // Passes the raw text to the presenter, even when empty. The field is cleared only through
        // clearMessageEditText.
        presenter.sendMessage(messageEditText.getText().toString());
    }

    /**
     * Passes the page to the adapter, then scrolls to position data.size() - 1 with zero offset:
     * 10 messages scroll to position 9. An empty page causes no scroll.
     */
    public void addReplies(List<MeetMessage> data) {
        adapter.addRange(data);
        if (data.size() > 0)
            linearLayoutManager.scrollToPositionWithOffset(data.size() - 1, 0);
    }

    public void hideMessageProgressBar() {
        messageProgressBar.setVisibility(View.GONE);
    }

    public void showMessageProgressBar() {
        messageProgressBar.setVisibility(View.VISIBLE);
    }

    public void clearMessageEditText() {
        messageEditText.setText("");
    }

    public void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        presenter.loadReplies();
    }

    /**
     * Adds the messages at the front, then jumps to the adapter's last position: with 25 items in
     * total, that is position 24.
     */
    public void addRepliesAtStart(List<MeetMessage> data) {
        adapter.addRangeAtStart(data);
        linearLayoutManager.scrollToPosition(adapter.getItemCount() - 1);
    }
}
