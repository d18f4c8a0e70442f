/*
 * Maps each server endpoint to a Retrofit method whose return type names the DTO the response body
 * is converted into. @FormUrlEncoded methods send @FieldMap entries or @Field values as form
 * fields, @QueryMap and @Query values go into the query string, and @Path ints fill the braces.
 * AuthenticateService uses authorization, register and getMe. Calls typed SuccessResponse are
 * actions, and calls typed ResponseBody hand back the raw body unparsed.
 */
package com.selviNor.selviNor.provider;

import com.selviNor.selviNor.dto.AppInfoDTO;
import com.selviNor.selviNor.dto.album.AlbumDTO;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.album.PhotoListDTO;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.event.EventGalleryListDTO;
import com.selviNor.selviNor.dto.event.EventListDTO;
import com.selviNor.selviNor.dto.event.EventMeDTO;
import com.selviNor.selviNor.dto.event.EventUserListDTO;
import com.selviNor.selviNor.dto.meet.MeetConversationDTO;
import com.selviNor.selviNor.dto.meet.MeetConversationListDTO;
import com.selviNor.selviNor.dto.meet.MeetMessageListDTO;
import com.selviNor.selviNor.dto.meet.MeetUserDTO;
import com.selviNor.selviNor.dto.meet.MeetUserListDTO;
import com.selviNor.selviNor.dto.notification.NotificationListDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;
import com.selviNor.selviNor.dto.profile.ProfileReviewListDTO;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.dto.promotion.PromotionListDTO;
import com.selviNor.selviNor.dto.tag.TagListDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.dto.user.UserEventDTO;
import com.selviNor.selviNor.dto.user.UserListDTO;
import com.selviNor.selviNor.provider.response.SuccessAuthorizationResponse;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The REST API. Paths are relative to the base URL, which ends in "/". Every method returns a Call
 * that callers run with execute(), so the request blocks the calling thread.
 */
public interface IRestClient {

    // Token endpoint. The grant travels in the form body, where TokenAuthenticator looks for it.
    @FormUrlEncoded
    @POST("oauth/v2/token")
    Call<SuccessAuthorizationResponse> authorization(@FieldMap Map<String, String> body);

    /**
     * Takes RegisterData.getOptionsMap() from AuthenticateService, which reads a 400 reply as
     * RegisterErrorDTO, so the server's error body must match that tree.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<SuccessResponse> register(@FieldMap Map<String, String> f);

    // Current user and other users.
    @GET("api/me")
    Call<UserDTO> getMe();

    @GET("api/users/{id}")
    Call<UserDTO> getUserInfo(@Path("id") int userId, @QueryMap Map<String, String> q);

    @GET("api/users/{id}/events")
    Call<EventListDTO> getUserEvents(@Path("id") int userId, @QueryMap Map<String, String> q);

    /**
     * Each tag becomes its own tags[] parameter: ["a","b"] gives tags[]=a&tags[]=b, and a null
     * list adds none.
     */
    @GET("api/users/{id}/profiles")
    Call<ProfileListDTO> getUserProfiles(@Path("id") int userId, @QueryMap Map<String, String> q, @Query("tags[]") List<String> tags);

    /**
     * Paging here uses two explicit ints, so page and limit are both sent on every call.
     */
    @GET("api/users/{id}/photos")
    Call<PhotoListDTO> getUserPhotos(@Path("id") int userId, @Query("page") int page, @Query("limit") int limit);

    @GET("api/users/{id}/friends")
    Call<UserListDTO> getUserFriends(@Path("id") int userId, @Query("page") int page, @Query("limit") int limit);

    @GET("api/users/{id}/galleries")
    Call<EventGalleryListDTO> getUserEventGalleries(@Path("id") int userId, @Query("page") int page, @Query("limit") int limit);

    @GET("api/users/{id}/album")
    Call<AlbumDTO> getUserMainAlbum(@Path("id") int userId);

    /**
     * There is no id parameter; the path names the current user as me.
     */
    @GET("api/me/matches")
    Call<UserListDTO> getUserMatches();

    // Photo uploads are multipart; the filename in the part name makes the server see a file.
    @Multipart
    @POST("api/me/picture")
    Call<ResponseBody> sendMePicture(@Part("image\"; filename=\"image.jpg\"") RequestBody image);

    /**
     * Parts are sent in parameter order, sort then image, each as its own RequestBody.
     */
    @Multipart
    @POST("api/albums/{id}/photos")
    Call<ResponseBody> sendPhotoToAlbum(@Path("id") int albumId, @Part("sort") RequestBody sort, @Part("image\"; filename=\"image.jpg\"") RequestBody image);

    @DELETE("api/me/photos/{id}")
    Call<SuccessResponse> deleteUserPhoto(@Path("id") int photoId);

    // Events.
    @GET("api/events")
    Call<EventListDTO> getEvents(@QueryMap Map<String, String> q);

    /**
     * An empty map adds nothing to the URL.
     */
    @GET("api/events/{id}")
    Call<EventDTO> getEvent(@Path("id") int eventId, @QueryMap Map<String, String> q);

    @GET("api/events/{id}/users")
    Call<EventUserListDTO> getEventUsers(@Path("id") int eventId, @QueryMap Map<String, String> q);

    /**
     * Two path slots: id is the event and userId is the user within it.
     */
    @GET("api/events/{id}/users/{userId}")
    Call<UserEventDTO> getEventUser(@Path("id") int eventId, @Path("userId") int userId);

    @GET("api/events/{id}/me")
    Call<EventMeDTO> getEventMe(@Path("id") int eventId);

    /**
     * With no body parameters, Retrofit sends an empty POST body, and the event id in the path is
     * the whole request.
     */
    @POST("api/events/{id}/guestlist")
    Call<SuccessResponse> addToEventGuestList(@Path("id") int eventId);

    // Profiles; cities are profiles too.
    @GET("api/cities")
    Call<ProfileListDTO> getCities(@Query("page") int page, @Query("limit") int limit);

    /**
     * Tags expand into repeated tags[] parameters, as in getUserProfiles.
     */
    @GET("api/profiles")
    Call<ProfileListDTO> getProfiles(@QueryMap Map<String, String> q, @Query("tags[]") List<String> tags);

    /**
     * A null groups string leaves the parameter out of the URL.
     */
    @GET("api/profiles/{id}")
    Call<ProfileDTO> getProfile(@Path("id") int profileId, @Query("groups") String groups);

    @GET("api/profiles/{id}/events")
    Call<EventListDTO> getProfileEvents(@Path("id") int profileId, @QueryMap Map<String, String> q);

    @GET("api/profiles/{id}/galleries")
    Call<EventGalleryListDTO> getProfileEventGalleries(@Path("id") int profileId, @QueryMap Map<String, String> q);

    @GET("api/profiles/{id}/reviews")
    Call<ProfileReviewListDTO> getProfileReviews(@Path("id") int profileId, @QueryMap Map<String, String> q);

    /**
     * Same path as getProfileReviews; only the method and the form body differ.
     */
    @FormUrlEncoded
    @POST("api/profiles/{id}/reviews")
    Call<SuccessResponse> addProfileReview(@Path("id") int profileId, @FieldMap Map<String, String> f);

    /**
     * The path is the comments resource, so the id passed is ProfileCommentDTO.getId(), which is 0
     * if the JSON had no id.
     */
    @DELETE("api/comments/{id}")
    Call<SuccessResponse> deleteProfileReview(@Path("id") int commentId);

    @FormUrlEncoded
    @POST("api/profiles/{id}/like")
    Call<SuccessResponse> likeProfile(@Path("id") int profileId, @FieldMap Map<String, String> f);

    @GET("api/profiles/{id}/likes")
    Call<UserListDTO> getUserLikesProfile(@Path("id") int profileId, @QueryMap Map<String, String> q);

    /**
     * Promotions of one profile, paged by explicit ints, unlike getPromotions, which takes a map.
     */
    @GET("api/profiles/{id}/promotions")
    Call<PromotionListDTO> getProfilePromotion(@Path("id") int profileId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Unlike getAlbumPhotos, this sends no paging or query parameters.
     */
    @GET("api/profiles/{id}/photos")
    Call<PhotoListDTO> getProfilePhotos(@Path("id") int profileId);

    // Promotions.
    @GET("api/promotions")
    Call<PromotionListDTO> getPromotions(@QueryMap Map<String, String> q);

    @GET("api/promotions/{id}")
    Call<PromotionDTO> getPromotion(@Path("id") int promotionId);

    /**
     * Like the guest-list call, this POST carries an empty body.
     */
    @POST("api/promotions/{id}/pick")
    Call<SuccessResponse> pickPromotion(@Path("id") int promotionId);

    // Albums and photos.
    @GET("api/albums/{id}")
    Call<AlbumDTO> getAlbum(@Path("id") int albumId);

    @GET("api/albums/{id}/photos")
    Call<PhotoListDTO> getAlbumPhotos(@Path("id") int albumId, @QueryMap Map<String, String> q);

    @GET("api/photos/{id}")
    Call<PhotoDTO> getPhoto(@Path("id") int photoId);

    // Meet: settings, suggestions, matching and conversations.
    @GET("api/meet/settings")
    Call<ResponseBody> getMeetFilterSettings();

    /**
     * Same path as getMeetFilterSettings. That GET returns a raw ResponseBody, which the reader
     * must close, while this POST sends the settings as form fields.
     */
    @FormUrlEncoded
    @POST("api/meet/settings")
    Call<SuccessResponse> sendMeetSettings(@FieldMap Map<String, String> f);

    @GET("api/meet/suggestions")
    Call<MeetUserListDTO> getMeetSuggestions(@QueryMap Map<String, String> q);

    @GET("api/meet/users/{id}")
    Call<MeetUserDTO> getMeetUser(@Path("id") int userId);

    /**
     * Retrofit writes the boolean into the form body as the text true or false.
     */
    @FormUrlEncoded
    @POST("api/meet/users/{id}/match")
    Call<SuccessResponse> matchUser(@Path("id") int userId, @Field("interested") boolean interested);

    /**
     * Conversations of the current user, paged by explicit page and limit.
     */
    @GET("api/me/conversations")
    Call<MeetConversationListDTO> getMeConversations(@Query("page") int page, @Query("limit") int limit);

    @GET("api/meet/users/{id}/conversation")
    Call<MeetConversationDTO> getConversationWithUser(@Path("id") int userId);

    @GET("api/meet/conversations/{id}/replies")
    Call<MeetMessageListDTO> getReplies(@Path("id") int conversationId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same path as getReplies; posting adds one reply as the content field.
     */
    @FormUrlEncoded
    @POST("api/meet/conversations/{id}/replies")
    Call<SuccessResponse> sendReplies(@Path("id") int conversationId, @Field("content") String message);

    /**
     * Addressed by user id rather than conversation id; getConversationWithUser finds the
     * conversation for the same user id.
     */
    @FormUrlEncoded
    @POST("api/meet/users/{id}/messages")
    Call<SuccessResponse> sendMeetMessage(@Path("id") int userId, @Field("content") String message);

    /**
     * An empty-body POST that marks one conversation as read by its id.
     */
    @POST("api/meet/conversations/{id}/read")
    Call<SuccessResponse> sendReadMessage(@Path("id") int conversationId);

    // Notifications.
    @GET("api/me/notifications")
    Call<NotificationListDTO> getMeNotification();

    /**
     * An empty-body POST with no id or parameters.
     */
    @POST("api/me/notifications/seen")
    Call<SuccessResponse> sendSeenNotifications();

    // Tags, app info, background updates and view hits.
    @GET("api/tags")
    Call<TagListDTO> getTags(@QueryMap Map<String, String> q);

    @GET("api/app/info")
    Call<AppInfoDTO> getAppInfo();

    /**
     * Map entries become form fields, and Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("api/me/update")
    Call<SuccessResponse> sendAutoUpdate(@FieldMap Map<String, String> f);

    /**
     * The id sent is a city id from getCities.
     */
    @FormUrlEncoded
    @POST("api/me/city")
    Call<SuccessResponse> sendChangeCity(@Field("city") int cityId);

    /**
     * A null type is left out of the form, so only the id is sent.
     */
    @FormUrlEncoded
    @POST("api/hits")
    Call<SuccessResponse> sendViewHit(@Field("id") int key, @Field("type") String type);
}
