/*
 * Backs the meet settings screen: each onResume loads the settings into meetSettings and binds
 * them to the activity, and asks for terms acceptance when they are not accepted yet. Saving goes
 * through saveMeetFilter; a true status closes the activity with RESULT_OK, while a false status
 * or an error only shows a toast. sendAcceptTerm needs a completed load first, because it edits
 * the kept meetSettings.
 */
package com.selviNor.selviNor.application.meet.presenter;

import android.app.Activity;
import android.util.Log;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;

public class MeetSettingsPresenter implements IPresenter {
    public static final String LOG_TAG = MeetSettingsPresenter.class.getSimpleName();

    private SaveMeetSettingUseCase saveMeetFilterSettingUseCase;
    private LoadMeetSettingUserCase loadMeetFilterSettingUserCase;

    private MeetSettingsActivity mView;
    /**
     * Last loaded settings; null until LoadMeetFilterSettingSubscriber.onNext has run.
     */
    private MeetSettings meetSettings;

    public MeetSettingsPresenter(LoadMeetSettingUserCase loadMeetFilterSettingUserCase,
                                 SaveMeetSettingUseCase saveMeetFilterSettingUseCase) {
        this.loadMeetFilterSettingUserCase = loadMeetFilterSettingUserCase;
        this.saveMeetFilterSettingUseCase = saveMeetFilterSettingUseCase;
    }

    public void setView(MeetSettingsActivity view) {
        this.mView = view;
    }

    /**
     * Saves the loaded settings with terms accepted; on success the activity finishes.
     */
    public void sendAcceptTerm() {
        meetSettings.setAcceptTerms(true);
        saveMeetFilter(meetSettings);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the screen always binds the server's current settings.
        loadMeetFilterSettingUserCase.execute(new LoadMeetFilterSettingSubscriber());
    }

    @Override
    public void onPause() {
        loadMeetFilterSettingUserCase.unsubscribe();
        saveMeetFilterSettingUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
    }

    public void saveMeetFilter(MeetSettings meetSettings) {
        saveMeetFilterSettingUseCase.execute(new SaveMeetFilterSettingSubscriber(), meetSettings);
    }

    private class SaveMeetFilterSettingSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to save meet filter setting:" + e.getMessage());
            mView.showToast("Błąd podczas zapisywania ustawień. Spróbuj ponownie później.");
        }

        @Override
        public void onNext(Boolean status) {
            // A false status is handled like an error, and the activity stays open so the user can
            // retry.
            if (status) {
                mView.showToast("Zapisano ustawienia.");
                mView.setResult(Activity.RESULT_OK);
                mView.finish();
            } else {
                mView.showToast("Błąd podczas zapisywania ustawień. Spróbuj ponownie później.");
            }
        }
    }

    private class LoadMeetFilterSettingSubscriber extends DefaultSubscriber<MeetSettings> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load meet filter settings:" + e.getMessage());
        }

        @Override
        public void onNext(MeetSettings entity) {
            meetSettings = entity;
            // The terms dialog is shown first, but the settings are bound either way.
            if (!entity.isAcceptTerms()) {
                mView.showAcceptTermDialog();
            }
            mView.bindMeetFilter(entity);
        }
    }
}
