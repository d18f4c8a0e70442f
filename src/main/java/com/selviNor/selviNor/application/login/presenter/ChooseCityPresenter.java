/*
 * Drives the city selection screen: loadCities fetches the city list and hands it to the attached
 * activity, and onCityChoose stores the chosen city, reports the change to the background service,
 * then runs the start use case. The view must be attached through setView before either result
 * arrives. onPause unsubscribes both use cases and onDestroy detaches the view. Results come back
 * through two inner subscribers, which hide the activity's progress indicator and then forward
 * data.
 */
package com.selviNor.selviNor.application.login.presenter;

import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.login.activity.ChooseCityActivity;
import com.selviNor.selviNor.application.login.usecase.LoadProfileCitiesUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;
import com.selviNor.selviNor.domain.profile.CityProfile;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;

public class ChooseCityPresenter implements IPresenter {

    /**
     * Null until setView is called and again after onDestroy; StartSubscriber checks for null
     * before using it.
     */
    private ChooseCityActivity mChooseCityView;
    private LoadProfileCitiesUseCase mLoadProfileCitiesUseCase;
    private TokenService mTokenService;
    private StartUseCase mStartUseCase;
    private BackgroundTaskService mBackgroundTaskService;

    public ChooseCityPresenter(LoadProfileCitiesUseCase loadProfileCitiesUseCase,
                               StartUseCase startUseCase,
                               TokenService tokenService,
                               BackgroundTaskService backgroundTaskService){

        this.mLoadProfileCitiesUseCase = loadProfileCitiesUseCase;
        this.mTokenService = tokenService;
        this.mStartUseCase = startUseCase;
        this.mBackgroundTaskService = backgroundTaskService;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        mLoadProfileCitiesUseCase.unsubscribe();
        mStartUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        mChooseCityView = null;
    }

    public void setView(ChooseCityActivity chooseCityView){
        this.mChooseCityView = chooseCityView;
    }

    public void loadCities(){
        mLoadProfileCitiesUseCase.execute(new LoadProfileCitiesSubscriber());
    }

    /**
     * Steps run in order: store the city in the token service, notify the background service with
     * its id, then start the app.
     */
    public void onCityChoose(CityProfile cityProfile){
        mTokenService.updateCityProfileData(cityProfile);
        mBackgroundTaskService.sendChangeCity(cityProfile.getId());
        // The auto-login flag from the token service decides whether StartUseCase fetches the
        // signed-in user before it reports success.
        mStartUseCase.execute(new StartSubscriber(), mTokenService.isAutoFacebookLogin());
    }

    private final class StartSubscriber extends DefaultSubscriber<Boolean>{


        @Override
        public void onNext(Boolean aBoolean) {
            // The view may have been detached by onDestroy while the use case ran, in which case
            // the calls are skipped.
            if(mChooseCityView != null) {
                mChooseCityView.hideProgress();
                mChooseCityView.onInitData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if( mChooseCityView != null)
                mChooseCityView.hideProgress();
        }
    }

    /**
     * Uses the view without a null check, so loadCities expects a view to be attached when the
     * result arrives.
     */
    private final class LoadProfileCitiesSubscriber extends DefaultSubscriber<ProfileListDTO>{


        @Override
        public void onNext(ProfileListDTO profileListDTO) {
            mChooseCityView.hideProgress();
            mChooseCityView.onLoadCities(profileListDTO);
        }

        @Override
        public void onError(Throwable e) {
            mChooseCityView.hideProgress();
        }
    }

}
