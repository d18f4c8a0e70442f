/*
 * Shows the logged-in user's QR code image, downloaded by Picasso from the REST base URL with the
 * access token as a query parameter. While loading, the ViewAnimator shows child 1, and when the
 * request ends it returns to child 0. On failure the animator is hidden behind an error view,
 * whose try-again button restarts the same load. Views are bound and dependencies injected in
 * onCreateView before the first load, because loading uses both.
 */
package com.selviNor.selviNor.application.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.di.component.DaggerHomeComponent;

import javax.inject.Inject;

public class QrCodeFragment extends Fragment {
    @Inject
    TokenService mTokenService;

    @BindView(R.id.user_qr_code)
    ImageView mUserQrCode;

    @BindView(R.id.error_view)
    View  mErrorView;

    @BindView(R.id.animator)
    ViewAnimator mAnimator;

    @Inject
    RestApiConfigBuilder restApiConfigBuilder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_qrcode_fragment, null);

        // region Initialize dependencies injection
        ButterKnife.bind(this, rootView);
        initializeInjector();
        //endregion

        loadQrCodeImage();
        getActivity().setTitle(getString(R.string.my_qr_code));
        return rootView;
    }

    private void initializeInjector() {
        // region Initialize dependencies injection
        DaggerHomeComponent.builder()
                .applicationComponent(((BaseActivity)getActivity()).getApplicationComponent())
                .build().inject(QrCodeFragment.this);
        // endregion
    }

    private void loadQrCodeImage(){
        // showContent comes first, so a retry after an error brings the animator back before
        // switching its child.
        showContent();
        mAnimator.setDisplayedChild(1);
        // The path is appended to getUrl() with no separator added, so the base URL's own trailing
        // character decides the result; the token is read again on each load.
        final String qrCodeUrl = restApiConfigBuilder.getUrl()+"api/me/qrcode?access_token=" + mTokenService.getAccessToken();
        Picasso.with(getActivity().getApplicationContext())
                .load(qrCodeUrl)
                .into(mUserQrCode, new Callback.EmptyCallback() {
                    @Override
                    public void onError() {
                        // super.onError in EmptyCallback does nothing; child 0 is restored before
                        // showErrorView hides the whole animator.
                        super.onError();
                        mAnimator.setDisplayedChild(0);
                        showErrorView();
                    }

                    @Override
                    public void onSuccess() {
                        mAnimator.setDisplayedChild(0);
                    }
                });
    }

    /**
     * Bound by ButterKnife to the error view's try-again button, so each tap starts a fresh load.
     */
    @OnClick(R.id.try_again_button)
    public void onTryAgainButtonClick(){
        loadQrCodeImage();
    }

    public void showContent() {
        mErrorView.setVisibility(View.GONE);
        mAnimator.setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        mAnimator.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
