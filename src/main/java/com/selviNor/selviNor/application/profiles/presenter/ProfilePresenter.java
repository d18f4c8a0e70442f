/*
 * Drives the profile screen. onResume(Profile) records the profile and loads it by id. When the
 * loaded profile arrives, LoadSubscriber stores it, refreshes the view, checks whether a logged-in
 * user already added it, and starts the secondary loads for photos, events, reviews, promotions,
 * likers and event galleries. Each load runs through a use case with its own private
 * DefaultSubscriber, which binds results to the ProfileActivity; most of them only log on failure.
 * mProfile and the review filter are shared state set on resume and reused by the later loads and
 * by the like, share and guest-list actions. onPause unsubscribes each use case, so no callback
 * reaches a paused view.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.content.Intent;
import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.filter.ProfileReviewFilter;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePhotosUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.analytics.Categories;

import java.util.Arrays;
import java.util.List;

public class ProfilePresenter implements IPresenter {

	private static final String LOG_TAG = ProfilePresenter.class.getSimpleName();

	/**
	 * Set through setView. Every subscriber, onLikeClick and sendShareIntent call into it, so it
	 * must be set before onResume(Profile) starts loading.
	 */
	private ProfileActivity mView;

	/**
	 * Set from the caller in onResume(Profile), then replaced by the fully loaded profile in
	 * LoadSubscriber.onNext. The extra loads and the like and share actions read the id from here.
	 */
	private Profile mProfile;
	/**
	 * use cases
	 */
	private LoadProfileUseCase loadProfileUseCase;
	private LoadMyProfilesUseCase loadMyProfilesUseCase; //use to initialize profiles added to my profiles
	private LikeProfileUseCase likeProfileUseCase;
	private LoadProfilePhotosUseCase loadProfilePhotosUseCase;
	private LoadProfileEventsUseCase loadProfileEventsUseCase;
	private LoadProfileReviewsUseCase loadProfileReviewsUseCase;
	private LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase;
	private LoadUserLikesProfileUseCase loadUserLikesProfileUseCase;
	private LoadProfilePromotionUseCase loadProfilePromotionUseCase;
	private AddToGuestListUserUseCase addToGuestListUserUseCase;
	/**
	 * Services
	 */
	private TokenService tokenService;
	private GeolocationService geolocationService;
	private GoogleAnalyticsService googleAnalyticsService;
	/**
	 * Filters
	 */
	private ProfileReviewFilter profileReviewFilter;

	public ProfilePresenter(LoadMyProfilesUseCase loadMyProfilesUseCase, LikeProfileUseCase likeProfileUseCase,
							TokenService tokenService,
							LoadProfileUseCase loadProfileUseCase,
							LoadProfilePhotosUseCase loadProfilePhotosUseCase,
							LoadProfileEventsUseCase loadProfileEventsUseCase,
							LoadProfileReviewsUseCase loadProfileReviewsUseCase,
							LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase,
							LoadUserLikesProfileUseCase loadUserLikesProfileUseCase,
							LoadProfilePromotionUseCase loadProfilePromotionUseCase,
							AddToGuestListUserUseCase addToGuestListUserUseCase,
							GeolocationService geolocationService,
							GoogleAnalyticsService googleAnalyticsService) {
		this.loadMyProfilesUseCase = loadMyProfilesUseCase;
		this.likeProfileUseCase = likeProfileUseCase;
		this.loadProfileUseCase = loadProfileUseCase;
		this.loadProfileReviewsUseCase = loadProfileReviewsUseCase;
		this.loadProfileEventsGalleryUseCase = loadProfileEventsGalleryUseCase;
		this.loadUserLikesProfileUseCase = loadUserLikesProfileUseCase;
		this.loadProfilePromotionUseCase = loadProfilePromotionUseCase;
		this.addToGuestListUserUseCase = addToGuestListUserUseCase;
		this.geolocationService =geolocationService;
		this.tokenService = tokenService;
		this.googleAnalyticsService = googleAnalyticsService;
		this.loadProfilePhotosUseCase = loadProfilePhotosUseCase;
		this.loadProfileEventsUseCase = loadProfileEventsUseCase;

		// One review filter is reused across all review loads: five reviews from page 1. The
		// profile id is filled in on resume and in loadData.
		profileReviewFilter = new ProfileReviewFilter();
		profileReviewFilter.setLimit(5);
		profileReviewFilter.setPage(1);

	}

	public void setView(ProfileActivity view) {
		mView = view;
	}


	/**
	 * Left empty because this screen resumes through onResume(Profile), which needs the profile id
	 * to start loading.
	 */
	@Override
	public void onResume() {

	}

	/**
	 * @param profile used to get unique identifier(profile id).
	 */
	public void onResume(Profile profile) {
		profileReviewFilter.setProfileId(profile.getId());

		mProfile = profile;
		// loadData only fetches the profile itself. The rest of the screen loads once
		// LoadSubscriber receives it.
		loadData(mProfile.getId());

		// The screen view is reported with the id appended; for profile id 42 this is
		// "profile/42".
		String screenName = "profile/" + profile.getId();
		googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground(screenName);
	}

	@Override
	public void onPause() {
		// Unsubscribing every use case stops results from reaching a paused activity. Loads start
		// again on the next onResume(Profile).
		loadMyProfilesUseCase.unsubscribe();
		likeProfileUseCase.unsubscribe();
		loadProfileUseCase.unsubscribe();
		loadProfilePhotosUseCase.unsubscribe();
		loadProfileEventsUseCase.unsubscribe();
		loadProfileReviewsUseCase.unsubscribe();
		loadProfileEventsGalleryUseCase.unsubscribe();
		loadUserLikesProfileUseCase.unsubscribe();
		loadProfilePromotionUseCase.unsubscribe();
		addToGuestListUserUseCase.unsubscribe();
	}

	@Override
	public void onDestroy() {

	}

	public void loadData(int profileId) {
		profileReviewFilter.setProfileId(profileId);
		// Requests the profile by id together with the two section names given here. The result
		// goes to LoadSubscriber.
		loadProfileUseCase.execute(new LoadSubscriber(), profileId,  Arrays.asList("profile_menu", "profile_tags"  ));
	}

	/**
	 * Start share intent send
	 */
	public void sendShareIntent() {
		// Nothing is shared until onResume(Profile) has set a profile.
		if (mProfile != null) {
			mView.sendShareIntent(mProfile.getUrl(), Categories.PROFILE,
					"shareProfile", "shareProfile/" + mProfile.getId(), mProfile.getId());
		}
	}

	public void onLikeClick() {
		// A logged-out user is sent to LoginActivity instead of starting the like request.
		if(tokenService.isUserLoggedIn()) {
			likeProfileUseCase.execute(new LikeProfileSubscriber(), mProfile.getId());
		} else {
			Intent intent = new Intent(mView, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mView.startActivity(intent);
		}
	}

	public void loadReviews() {
		// Uses the shared filter, so the constructor's settings of page 1 and limit 5 apply on
		// every call.
		loadProfileReviewsUseCase.execute(new LoadProfileReviewsSubscriber(), profileReviewFilter);
	}

	public void loadUserLikeProfile(int page) {
		// Requests the users who liked the current profile, 15 per page. loadExtraData asks for
		// page 1.
		loadUserLikesProfileUseCase.execute(new LoadUserLikesProfileSubscriber(), mProfile.getId(), page, 15);
	}

	public void loadProfileEventsGallery() {
		// A fresh filter is built on each call, so every call fetches the first 15 galleries.
		GalleryFilter galleryFilter = new GalleryFilter();
		galleryFilter.setLimit(15);
		galleryFilter.setPage(1);
		loadProfileEventsGalleryUseCase.execute(new LoadProfileEventsGallerySubscriber(), mProfile.getId(), galleryFilter);
	}

	public void addToGuest(Event event, EventItemHolder eventItemHolder) {
		// The event id is narrowed with intValue. The row holder travels with the subscriber so
		// that this row can be updated when the result comes back.
		addToGuestListUserUseCase.execute(new AddToGuestSubscriber(eventItemHolder), event.getId().intValue());
	}

	/**
	 * Called only from LoadSubscriber.onNext, after mProfile holds the loaded profile. It starts
	 * six independent loads whose results arrive in no fixed order, and each is bound by its own
	 * subscriber.
	 */
	private void loadExtraData() {
		loadProfilePhotosUseCase.execute(new LoadPhotosSubscriber(), mProfile.getId());

		EventFilter filter = new EventFilter();
		// Events are requested ungrouped by day, at most five of them.
		filter.setGroupDay(false);
		filter.setLimit(5);
		loadProfileEventsUseCase.execute(new LoadProfileEventsSubscriber(), mProfile.getId(), filter);

		loadReviews();

		loadProfilePromotionUseCase.execute(new LoadProfilePromotionSubscriber(), mProfile.getId(), 1, 5);

		loadUserLikeProfile(1);
		loadProfileEventsGallery();
	}


	/**
	 * Block execute if user is not logged
	 */
	private void initializeIsUserLikeProfile() {
		if(tokenService.isUserLoggedIn()) {
			// The filter is built from the token service's city profile id with
			// setOnly_places(true). The resulting list is then compared against the current
			// profile.
			ProfileFilter filter = new ProfileFilter(tokenService.getCityProfileId());
			filter.setOnly_places(true);

			// get all profiles added to user
			loadMyProfilesUseCase.execute(new InitializeIsUserLikeProfileSubscriber(),
										tokenService.getUser().getId().intValue(), filter);
		}
	}


	/**
	 * Section of private inner classes which extends {@link DefaultSubscriber} to implement
	 * onError(Load data Error) and onNext method next you can implements onCompleted method
	 */


	private final class LoadSubscriber extends DefaultSubscriber<Profile>  {

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles");
		}

		@Override
		public void onNext(Profile profile) {
			// A null result leaves the screen as it was and starts none of the follow-up loads.
			if (profile == null) return;
			mProfile = profile;
			mView.refresh(profile, false);
			// The liked-state check (only for a logged-in user) follows the profile, as the profile's
			// bind shows it unliked.
			initializeIsUserLikeProfile();
			loadExtraData();
		}
	}

	/** Load photos **/

	private final class LoadPhotosSubscriber extends DefaultSubscriber<List<Photo>> {
		@Override
		public void onNext(List<Photo> photos) {
			// The same photo list feeds both the header bar and the photos section.
			if (photos == null) return;

			mView.bindProfileBarPhotos(photos);
			mView.bindProfilePhotos(photos);
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles " + e.getMessage());
		}
	}

	private final class LoadProfileEventsSubscriber extends DefaultSubscriber<List<Event>> {
		@Override
		public void onNext(List<Event> events) {
			if (events == null) return;

			mView.bindEvents(events);
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles " + e.getMessage());
		}
	}

	private final class LoadProfileReviewsSubscriber extends DefaultSubscriber<List<ProfileReview>> {
		@Override
		public void onNext(List<ProfileReview> profileReviews) {
			// If the first review belongs to the logged-in user, it is also shown as the user's
			// own review. For example, if the first review has user id 7 and the token's user id
			// is 7, setUserReview runs. The ids are compared by value through equals.
			if (profileReviews != null && tokenService.isUserLoggedIn() && profileReviews.size() > 0
					&& profileReviews.get(0).getUser().getId().equals(tokenService.getUser().getId())) {
				mView.setUserReview(profileReviews.get(0));
			}

			// All reviews are bound whenever the list is non-null, including the user's own.
			if (profileReviews != null) {
				mView.bindReviews(profileReviews);
			}
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles reviews" + e.getMessage());
		}
	}

	private final class LoadProfileEventsGallerySubscriber extends DefaultSubscriber<List<EventGallery>> {
		@Override
		public void onNext(List<EventGallery> eventGalleries) {
			mView.bindProfileEventGalleries(eventGalleries);
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles events gallery" + e.getMessage());
		}
	}

	private final class LikeProfileSubscriber extends DefaultSubscriber<Boolean> {
		@Override
		public void onNext(Boolean isLiked) {
			// Only a true result updates the view. A false result leaves it unchanged and shows no
			// message.
			if(isLiked)  {
				mView.showToast("Polubiono profil");
				mView.setUserLikeProfile();
			}

		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Faliled to like profile: " + e.getMessage());
		}
	}

	/**
	 * use to initialize profiles users added
	 */
	private final class InitializeIsUserLikeProfileSubscriber extends DefaultSubscriber<List<Profile>> {
		@Override
		public void onNext(List<Profile> profiles) {
			// Membership is tested with List.contains, so the result depends on Profile.equals
			// matching the loaded mProfile.
			if(profiles.contains(mProfile)) {
				mView.setUserLikeProfile();
			}
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failed to initialize is user like profile:" + e.getMessage());
		}
	}

	private final class LoadUserLikesProfileSubscriber extends DefaultSubscriber<List<User>> {
		@Override
		public void onNext(List<User> users) {
			mView.bindUserLikes(users);
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles users like" + e.getMessage());
		}
	}

	private final class LoadProfilePromotionSubscriber extends DefaultSubscriber<List<Promotion>> {
		@Override
		public void onNext(List<Promotion> promotions) {
			mView.bindPromotions(promotions);
		}

		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failed to load promotion :" + e.getMessage());
		}
	}

	private final class AddToGuestSubscriber  extends DefaultSubscriber<Boolean>{

		private EventItemHolder eventItemHolder;

		/**
		 * The holder is the event row that started the request, so only that row is updated by the
		 * result.
		 */
		public AddToGuestSubscriber(EventItemHolder eventItemHolder) {
			this.eventItemHolder = eventItemHolder;
		}

		@Override
		public void onError(Throwable e) {
			// Handles a null throwable because onNext routes a false result here with null.
			Log.d(LOG_TAG, "Failed to add user to guest list:" + (e != null ? e.getMessage() : null));
			mView.showToast(mView.getString(R.string.add_to_event_guest_list_failure));
		}

		@Override
		public void onNext(Boolean isAdded) {
			// A true result marks the row as added and invalidates its view so it redraws. A false
			// result is handled as a failure and shows the failure toast.
			if(isAdded) {
				eventItemHolder.addedToGuestList();
				eventItemHolder.itemView.invalidate();
			} else {
				onError(null);
			}
		}
	}
}
