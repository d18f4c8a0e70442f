/*
 * Shows one promotion by id and handles the pick action on it. setView must supply the view and
 * the id before onResume, which reloads the promotion on every resume and binds the result.
 * Picking first needs a logged-in user (otherwise the login screen opens), then an active
 * promotion (otherwise a toast), and a true result opens the pick screen. Both use cases are
 * unsubscribed on pause.
 */
package com.selviNor.selviNor.application.promotions.presenter;

import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionUseCase;
import com.selviNor.selviNor.application.promotions.usecase.PickPromotionUseCase;
import com.selviNor.selviNor.domain.Promotion;

public class PromotionPresenter implements IPresenter {

    private static final String LOG_TAG = PromotionPresenter.class.getSimpleName();

    private LoadPromotionUseCase loadPromotionUseCase;
    private PickPromotionUseCase pickPromotionUseCase;
    private int promotionId;
    private TokenService tokenService;

    /**
     * Set only when LoadPromotionSubscriber receives a result and stays null until then;
     * pickPromotionAction reads it.
     */
    private Promotion promotion;
    private PromotionActivity mView;

    public PromotionPresenter(LoadPromotionUseCase loadPromotionUseCase, PickPromotionUseCase pickPromotionUseCase, TokenService tokenService) {
        this.loadPromotionUseCase = loadPromotionUseCase;
        this.pickPromotionUseCase = pickPromotionUseCase;
        this.tokenService = tokenService;
    }

    public void setView(PromotionActivity view, int promotionId) {
        this.mView = view;
        this.promotionId = promotionId;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, not only the first one.
        loadData();
    }

    private void loadData() {
        loadPromotionUseCase.execute(new LoadPromotionSubscriber(), promotionId);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        loadPromotionUseCase.unsubscribe();
        pickPromotionUseCase.unsubscribe();
    }

    public void pickPromotionAction() {
        // Login is checked before activity, so a logged-out user is sent to login even when the
        // promotion is inactive.
        if(tokenService.isUserLoggedIn())
        {
            if(promotion.isActiveNow())
                pickPromotionUseCase.execute(new PickPromotionSubscriber(), promotion.getId());
            else {
                mView.showToast(mView.getString(R.string.promotion_not_active_message));
            }
        }
        else{
            mView.showLoginActivity();
        }
    }


    private final class LoadPromotionSubscriber extends DefaultSubscriber<Promotion> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load promotion:" + e.getMessage());
        }

        @Override
        public void onNext(Promotion promotion) {
            PromotionPresenter.this.promotion = promotion;
            // The promotion is stored before binding, so the pick action uses the same object the
            // screen shows.
            mView.bindPromotion(promotion);
        }
    }

    private final class PickPromotionSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load promotion:" + e.getMessage());
        }

        @Override
        public void onNext(Boolean isPicked) {
            // A false result is ignored and shows nothing.
            if(isPicked)
                mView.showPickPromotionActivity();
        }
    }
}
