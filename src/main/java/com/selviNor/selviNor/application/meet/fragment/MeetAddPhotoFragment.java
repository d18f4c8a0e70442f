/*
 * Shows six photo slots for the meet profile and handles adding and deleting pictures in them.
 * Slot 0 holds the user's own picture, and slots 1 to 5 hold album photos. Tapping add on a slot
 * stores that slot in currentImageView, sets userPicture and asks MeetSettingsActivity to open an
 * image chooser. The chosen image comes back through onChoosePictureResult, which reads those two
 * fields to pick the presenter's upload call. The injected presenter loads the album, uploads and
 * deletes photos, and is passed this fragment and its lifecycle events.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.presenter.MeetAddPhotoPresenter;
import com.selviNor.selviNor.application.meet.view.MeetPictureAddView;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.album.Photo;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MeetAddPhotoFragment extends BaseFragment {

    @BindView(R.id.photo_1)
    MeetPictureAddView photo1;

    @BindView(R.id.photo_2)
    MeetPictureAddView photo2;

    @BindView(R.id.photo_3)
    MeetPictureAddView photo3;

    @BindView(R.id.photo_4)
    MeetPictureAddView photo4;

    @BindView(R.id.photo_5)
    MeetPictureAddView photo5;

    @BindView(R.id.photo_6)
    MeetPictureAddView photo6;

    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;

    @Inject
    TokenService tokenService;

    @Inject
    MeetAddPhotoPresenter presenter;

    private List<MeetPictureAddView> pictureViews;

    private boolean userPicture = false;

    private MeetPictureAddView currentImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is bound before initView runs, because initView puts photo1 to photo6 into
        // the slot list and those fields are only set by ButterKnife.bind.
        View view = inflater.inflate(R.layout.meet_add_photo_fragment, null);
        ButterKnife.bind(this, view);
        initInjection();
        initView();
        return view;
    }

    private void initInjection() {
        DaggerMeetComponent.builder()
                .applicationComponent(SelviNorApplication.get().getApplicationComponent())
                .build()
                .inject(this);
        presenter.setView(this);
    }

    private void initView() {
        pictureViews = new LinkedList<>();
        pictureViews.add(photo1);
        pictureViews.add(photo2);
        pictureViews.add(photo3);
        pictureViews.add(photo4);
        pictureViews.add(photo5);
        pictureViews.add(photo6);

        // Slot 0 gets its own add listener, which sets userPicture to true, while slots 1 to 5 use
        // buildOnAddAction, which sets it to false; every slot uses the same kind of delete
        // action.
        for(int i = 0; i < 6; i++) {
            MeetPictureAddView currentView = pictureViews.get(i);
            if(i == 0) {
                currentView.setOnAddListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentImageView = photo1;
                        photo1.setLoadingLayoutMessage(R.string.sending);
                        userPicture = true;
                        ((MeetSettingsActivity) getActivity()).openImageChooser();
                    }
                });
                currentView.setOnDeleteListener(buildOnDeleteAction(currentView));
            } else {
                currentView.setOnAddListener(buildOnAddAction(currentView));
                currentView.setOnDeleteListener(buildOnDeleteAction(currentView));
            }
        }

        // Every slot shows its loading layout until the album requested by loadAlbum is bound.
        showAllLoading();
        presenter.loadAlbum();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Returns false while no presenter has been injected.
     */
    public boolean operationInProgress() {
        if(presenter != null)
            return presenter.operationInProgress();
        else return false;
    }

    /**
     * currentImageView is the slot whose add tap opened the chooser, and nothing happens if the
     * result carries no image URI. An album upload passes the slot's list position minus one as
     * its index, so photo3 at position 2 sends index 1.
     */
    public void onChoosePictureResult(Intent data) {
        final Uri selectedImage = data.getData();
        if(selectedImage != null) {
            currentImageView.bindPhoto(selectedImage);
            if(userPicture) {
                presenter.sendMePhoto(selectedImage, currentImageView);
            }else {
                presenter.sendPhoto(selectedImage, currentImageView, pictureViews.indexOf(currentImageView) - 1);
            }
        }
    }

    /**
     * The listener keeps the slot it was built for, so each tap targets that slot.
     */
    private View.OnClickListener buildOnAddAction(MeetPictureAddView addView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImageView = addView;
                addView.setLoadingLayoutMessage(R.string.sending);
                userPicture = false;
                ((MeetSettingsActivity) getActivity()).openImageChooser();
            }
        };
    }

    /**
     * The slot switches to a deleting state before the presenter call, so it shows progress while
     * the request runs.
     */
    private View.OnClickListener buildOnDeleteAction(MeetPictureAddView photoView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.showLoadingLayout();
                photoView.setLoadingLayoutMessage(R.string.deleting);
                presenter.deletePhoto(photoView);
            }
        };
    }

    public void hideAllLoading() {
        for(MeetPictureAddView addView : pictureViews) {
            addView.hideLoadingLayout();
        }
    }

    public void showAllLoading() {
        for(MeetPictureAddView addView : pictureViews) {
            addView.showLoadingLayout();
        }
    }

    /**
     * Clears every slot and then puts the first photo into slot 0, so photos must be non-empty or
     * get(0) throws. For example, with photos [main, sort 2, sort 7], main goes to slot 0, the
     * sort 2 photo goes to slot 3, and the sort 7 photo is held back and then placed in slot 1,
     * the first empty slot.
     */
    public void bindPictures(List<Photo> photos) {
        for(MeetPictureAddView addView : pictureViews) {
            addView.setEmpty();
        }
        pictureViews.get(0).bindPhoto(photos.get(0));
        List<Photo> unsorted = new LinkedList<>();
        boolean skip = true;
        for(Photo photo : photos) {
            if(skip) {
                skip = false;
                continue;
            }
            // A sort of 0 to 4 goes to slot sort+1. Any other sort goes, once those are placed,
            // into the first empty slot from 1 on, and when none is free the photo is not shown.
            if(photo.getSort() >= 5 || photo.getSort() < 0) {
                unsorted.add(photo);
            } else {
                pictureViews.get(photo.getSort()+1).bindPhoto(photo);
            }
        }
        for(Photo photo : unsorted) {
            // The sublist starts at position 1, so a photo held back here never replaces the
            // user's picture in slot 0.
            for(MeetPictureAddView addView : pictureViews.subList(1, pictureViews.size())) {
                if(addView.getPhoto() == null) {
                    addView.bindPhoto(photo);
                    break;
                }
            }
        }
    }
}
