/*
 * Loads the reviews of a profile described by a ProfileReviewFilter and emits them as a list of
 * ProfileReview domain objects. execute stores only the filter and then calls the inherited
 * execute. When the observable from buildUseCaseObservable runs, it takes both the profile value
 * (getProfileIdS) and the parameter map from that filter, then makes a synchronous REST call. The
 * returned DTOs are converted with DtoConverter. A null or empty data list is emitted as an empty
 * list. IO and runtime failures reach onError unwrapped after their stack traces are printed.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.profiles.filter.ProfileReviewFilter;
import com.selviNor.selviNor.application.profiles.param.ProfileReviewRequestParams;
import com.selviNor.selviNor.domain.profile.ProfileReview;
import com.selviNor.selviNor.dto.profile.ProfileReviewDTO;
import com.selviNor.selviNor.dto.profile.ProfileReviewListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfileReviewsUseCase extends UseCase
{

    private IRestClient restClient;
    /**
     * This is the only request input: the id argument and the parameter map both come from it. A
     * null filter ends in onError through the RuntimeException catch, at the latest when
     * getProfileIdS is called.
     */
    private ProfileReviewFilter profileReviewFilter;

    public LoadProfileReviewsUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<List<ProfileReview>>()
        {
            @Override
            public void call(Subscriber<? super List<ProfileReview>> subscriber)
            {
                try
                {
                    ProfileReviewRequestParams requestParams =
                            new ProfileReviewRequestParams(profileReviewFilter);
                    final Map<String, String> map = requestParams.toMap();

                    // The same filter supplies both the id argument and the parameter map, so the
                    // two come from one object.
                    Response<ProfileReviewListDTO> response = restClient.getProfileReviews(profileReviewFilter.getProfileIdS(), map).execute();
                    // A non-success status is raised as a bare IOException, so it is handled like
                    // a network failure.
                    if (!response.isSuccessful())
                        throw new IOException();

                    final List<ProfileReviewDTO> profileReviewDTOs = response.body().getData();
                    // Null and empty data both give an empty list, so the value passed to onNext
                    // is never null.
                    if (profileReviewDTOs != null && profileReviewDTOs.size() > 0)
                        subscriber.onNext(DtoConverter.convertProfileReviewListDto(profileReviewDTOs));
                    else
                        subscriber.onNext(new ArrayList<ProfileReview>());
                } catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (RuntimeException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, ProfileReviewFilter filter)
    {
        // The filter is read when the observable runs, so it must be assigned before
        // super.execute.
        this.profileReviewFilter = filter;
        super.execute(subscriber);
    }
}
