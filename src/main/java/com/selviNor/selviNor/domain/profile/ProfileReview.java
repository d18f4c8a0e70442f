/*
 * Holds one review: its id and rating come from the review DTO, its comment id, text and date come
 * from the nested comment, and its author comes from the nested user. It can be passed between
 * Android components as a Parcelable, with the date carried as epoch milliseconds.
 */
package com.selviNor.selviNor.domain.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.profile.ProfileReviewDTO;

import java.util.Date;

public class ProfileReview implements Parcelable {

    private int id;
    private int commentId;
    private float rate;
    private String content;
    private Date createdAt;
    private User user;

    public ProfileReview(ProfileReviewDTO dto) {
        if(dto == null)
            throw new IllegalArgumentException("DTO object is null");
        id = dto.getId();
        // Only dto itself is checked; getComment() and getUser() are used without a check.
        commentId = dto.getComment().getId();
        rate = dto.getRate();
        content = dto.getComment().getContent();
        createdAt = dto.getComment().getCreatedAt();
        user = new User(dto.getUser());
    }

    /**
     * Must mirror writeToParcel's order; createdAt comes last, read as a long of epoch
     * milliseconds.
     */
    public ProfileReview(Parcel in) {
        id = in.readInt();
        commentId = in.readInt();
        rate = in.readFloat();
        content = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        createdAt = new Date(in.readLong());
    }

    public int getId() {
        return id;
    }

    public int getCommentId() {
        return commentId;
    }

    public float getRate() {
        return rate;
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
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(commentId);
        out.writeFloat(rate);
        out.writeString(content);
        out.writeParcelable(user, flags);
        // createdAt must be non-null here because getTime() is called on it.
        out.writeLong(createdAt.getTime());
    }

    public static final Parcelable.Creator<ProfileReview> CREATOR
            = new Parcelable.Creator<ProfileReview>() {
        public ProfileReview createFromParcel(Parcel in) {
            return new ProfileReview(in);
        }

        public ProfileReview[] newArray(int size) {
            return new ProfileReview[size];
        }
    };
}
