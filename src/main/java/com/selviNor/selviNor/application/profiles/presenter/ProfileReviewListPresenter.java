/*
 * Pages through the reviews of one profile. setView stores the activity and puts the profile id
 * into a shared filter of 30 reviews per page. onResume and loadReview fetch the filter's current
 * page, and each non-empty result advances the page, so the next call appends the following page.
 * refresh resets to page 1 and clears the list but does not load.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.view.View;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewListActivity;
import com.selviNor.selviNor.application.profiles.filter.ProfileReviewFilter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import java.util.List;

/**
 * Profile review list
 */
public class ProfileReviewListPresenter implements IPresenter {

	private ProfileReviewListActivity mView;

	/**
	 * use cases
	 */

	private LoadProfileReviewsUseCase loadProfileReviewsUseCase;

	/**
	 * filters
	 */
	private ProfileReviewFilter profileReviewFilter;

	public ProfileReviewListPresenter(LoadProfileReviewsUseCase loadProfileReviewsUseCase) {
		this.loadProfileReviewsUseCase = loadProfileReviewsUseCase;

		profileReviewFilter = new ProfileReviewFilter();
		// Only the limit is set here. The profile id arrives in setView, which must run before
		// onResume.
		profileReviewFilter.setLimit(30);

	}



	@Override
	public void onResume() {
		loadReview();
	}

	@Override
	public void onPause() {
		loadProfileReviewsUseCase.unsubscribe();
	}

	@Override
	public void onDestroy() {

	}

	public void refresh() {
		mView.setProgressBarVisibility(View.VISIBLE);
		mView.clearList();
		profileReviewFilter.setPage(1);
	}

	public void loadReview() {
		loadProfileReviewsUseCase.execute(new LoadProfileReviewSubscriber(), profileReviewFilter);
	}

	public void setView(ProfileReviewListActivity mView, int profileId) {
		this.mView = mView;
		profileReviewFilter.setProfileId(profileId);
	}

	private final class LoadProfileReviewSubscriber extends DefaultSubscriber<List<ProfileReview>> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			mView.setProgressBarVisibility(View.GONE);
		}

		@Override
		public void onNext(List<ProfileReview> profileReviews) {
			mView.setProgressBarVisibility(View.GONE);
			// An empty page keeps the page number, so a later load asks for the same page again.
			// For example, after pages 1 and 2 return items, the filter points at page 3.
			if (profileReviews.size() > 0) {
				profileReviewFilter.incrementPage();
			}
			mView.addProfileReview(profileReviews);
		}
	}

}
