/*
 * Models a chat conversation between meet users. An instance is built either from a
 * MeetConversationDTO or from a Parcel, and is passed between Android components as a Parcelable.
 * Both constructors end in initSenders, which injects the TokenService and splits the participant
 * list into senders and a receiver using the id of the user that TokenService returns. Only id,
 * title, users, lastReply, the two dates and countReplies travel through the parcel. senders and
 * receiver are rebuilt on the receiving side, so the token user must be available whenever an
 * instance is constructed.
 */
package com.selviNor.selviNor.domain.meet;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.dto.meet.MeetConversationDTO;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MeetConversation implements Parcelable {
    private Integer id;
    private List<MeetUser> users = new ArrayList<>();
    private String title;
    private MeetMessage lastReply;
    private Date createdAt;
    private Date updatedAt;
    private Integer countReplies;
    /**
     * Derived in initSenders and never parceled. It holds every participant other than the
     * TokenService user, or the lone participant of a one-user conversation.
     */
    private List<MeetUser> senders;
    private MeetUser receiver;

    /**
     * Filled by the application component inside initSenders rather than through a constructor
     * parameter, and read only by initSenders.
     */
    @Inject
    TokenService tokenService;

    public MeetConversation() {}

    /**
     * A null user list in the DTO leaves users as the empty ArrayList from its initializer, so
     * initSenders produces an empty senders list and a null receiver.
     */
    public MeetConversation(MeetConversationDTO meetConversationDTO){
        this.id = meetConversationDTO.getId();
        this.title = meetConversationDTO.getTitle();
        this.updatedAt = meetConversationDTO.getUpdatedAt();
        this.createdAt = meetConversationDTO.getCreatedAt();
        this.countReplies = meetConversationDTO.getCountReplies();
        if(meetConversationDTO.getUsers() != null){
            this.users = DtoConverter.convertMeetUserListDto(meetConversationDTO.getUsers());
        }
        if(meetConversationDTO.getLastReply() != null){
            this.lastReply = new MeetMessage(meetConversationDTO.getLastReply());
        }
        initSenders();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. Integers and dates go through readValue, so a null written by
     * writeValue comes back as null.
     */
    public MeetConversation(Parcel parcel) {
        this.id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.title = parcel.readString();
        this.users = new LinkedList<>();
        parcel.readTypedList(this.users, MeetUser.CREATOR);
        this.lastReply = parcel.readParcelable(MeetMessage.class.getClassLoader());
        this.createdAt = (Date) parcel.readValue(Date.class.getClassLoader());
        this.updatedAt = (Date) parcel.readValue(Date.class.getClassLoader());
        this.countReplies = (Integer) parcel.readValue(Integer.class.getClassLoader());
        initSenders();
    }

    /**
     * Injection has to come first because the multi-user branch below calls
     * tokenService.getUser().
     */
    private void initSenders() {
        SelviNorApplication.get().getApplicationComponent().inject(this);

        senders = new LinkedList<>();
        if (users == null) {
            return;
        }
        // With a single participant, that user is both sender and receiver. For users with ids [3,
        // 7] and token user 7, senders becomes [3] and receiver is the user with id 7. If no id
        // matches, receiver stays null and all users become senders.
        if (users.size() == 1) {
            senders.add(users.get(0));
            receiver = users.get(0);
        } else {
            for(MeetUser u: this.users) {
                // Ids are Integer objects, so equals compares values rather than references;
                // u.getId() must be non-null here.
                if (!u.getId().equals(tokenService.getUser().getId())) {
                    senders.add(u);
                } else {
                    receiver = u;
                }
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<MeetUser> getUsers() {
        return users;
    }

    public void setUsers(List<MeetUser> users) {
        this.users = users;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MeetMessage getLastReply() {
        return lastReply;
    }

    public void setLastReply(MeetMessage lastReply) {
        this.lastReply = lastReply;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getCountReplies() {
        return countReplies;
    }

    public void setCountReplies(Integer countReplies) {
        this.countReplies = countReplies;
    }

    /**
     * Returns the first entry of senders, and throws IndexOutOfBoundsException when senders is
     * empty, as it is for a conversation with no users.
     */
    public MeetUser getSender() {
        return senders.get(0);
    }

    public List<MeetUser> getSenders() {
        return senders;
    }

    public MeetUser getReceiver() {
        return receiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * senders and receiver are not written; the Parcel constructor rebuilds them through
     * initSenders, using the TokenService user on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.id);
        parcel.writeString(this.title);
        parcel.writeTypedList(this.users);
        parcel.writeParcelable(this.lastReply, i);
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.updatedAt);
        parcel.writeValue(this.countReplies);
    }

    public static final Parcelable.Creator<MeetConversation> CREATOR = new Parcelable.Creator<MeetConversation>() {
        public MeetConversation createFromParcel(Parcel in) {
            return new MeetConversation(in);
        }

        public MeetConversation[] newArray(int size) {
            return new MeetConversation[size];
        }
    };
}
