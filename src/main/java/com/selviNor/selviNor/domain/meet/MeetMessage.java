package com.selviNor.selviNor.domain.meet;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.meet.MeetMessageDTO;

import java.util.Date;

/**
 * Parcelable message of a meet conversation: its text, when it was sent and who sent it.
 */
public class MeetMessage implements Parcelable {
    private String content;
    private Date createdAt;
    private User user;

    public MeetMessage(MeetMessageDTO meetMessageDTO) {
        this.content = meetMessageDTO.getContent();
        this.createdAt = meetMessageDTO.getCreatedAt();
        // The sender stays null when the DTO has no user.
        if (meetMessageDTO.getUser() != null) {
            this.user = new User(meetMessageDTO.getUser());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public MeetMessage(Parcel parcel) {
        this.content = parcel.readString();
        // createdAt is parcelled as epoch milliseconds, so it must be non-null when written.
        this.createdAt = new Date(parcel.readLong());
        this.user = parcel.readParcelable(User.class.getClassLoader());
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeLong(this.createdAt.getTime());
        parcel.writeParcelable(this.user, i);
    }

    public static final Parcelable.Creator<MeetMessage> CREATOR = new Parcelable.Creator<MeetMessage>() {
        public MeetMessage createFromParcel(Parcel in) {
            return new MeetMessage(in);
        }

        public MeetMessage[] newArray(int size) {
            return new MeetMessage[size];
        }
    };
}
