/*
 * Submits a new review for a profile from the review activity. It checks that the review text is
 * not empty, doubles the rating, and sends both through the add-review use case. The result toast
 * either closes the activity or keeps it open so the user can retry.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity;
import com.selviNor.selviNor.application.profiles.usecase.AddProfileReviewUseCase;
import com.selviNor.selviNor.domain.profile.Profile;

public class ProfileNewReviewPresenter implements IPresenter {
    private static final String TAG =  ProfileNewReviewPresenter.class.getSimpleName();

    private ProfileNewReviewActivity mView    ;

    private AddProfileReviewUseCase  addProfileReviewUseCase;


    public ProfileNewReviewPresenter(AddProfileReviewUseCase addProfileReviewUseCase){
        this.addProfileReviewUseCase = addProfileReviewUseCase;
    }

    public void setView(ProfileNewReviewActivity mView) {
        this.mView = mView;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        // Drops the pending submission on pause. A result that arrives later is not delivered.
        addProfileReviewUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * An empty review shows a prompt instead of sending. Otherwise the view's rating is doubled
     * before sending: a rating of 3.5 goes out as 7.0.
     */
    public void onDoneAction(Profile profile) {
        if(mView.getReview().length() == 0)
            mView.showToast(mView.getString(R.string.write_review));
        else
            addProfileReviewUseCase.execute(new AddProfileReviewSubscriber(), profile.getId(), mView.getReview(), (2f * mView.getRate()));
    }

    /**
     * Reports the outcome of a submission to the view.
     */
    private final class AddProfileReviewSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            // A failed request is only logged, and the user gets no toast.
            Log.d(TAG, "Failed to add review:" + e.getMessage());
        }

        @Override
        public void onNext(Boolean reviewReceptionResponse) {
            // A true result shows a success toast and closes the screen. A false result shows a
            // failure toast and leaves the screen open.
            if (reviewReceptionResponse){
                mView.showToast("Zapisano recenzję");
                mView.closeActivity();
            } else {
                mView.showToast("Błąd podczas wysyłania recenzji. Spróbuj ponownie za chwilę");
            }
        }
    }
}
