/*
 * Loads a list of profiles that match a ProfileFilter and emits them as Profile domain objects.
 * execute stores the filter and calls the inherited execute. When the observable from
 * buildUseCaseObservable runs, ProfilesRequestParams turns the filter into a parameter map and the
 * filter's getTagS value is passed to the client as a separate argument. The DTOs from the
 * synchronous REST call are converted with DtoConverter. A successful call emits one list, empty
 * when the server sends none, and then completes. An IOException, including one raised for a
 * non-success status, goes to onError.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.param.ProfilesRequestParams;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfilesUseCase extends UseCase
{
    private IRestClient mRestClient;
    private ProfileFilter profileFilter;

    public LoadProfilesUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<List<Profile>>()
        {
            @Override
            public void call(Subscriber<? super List<Profile>> subscriber)
            {
                try
                {
                    ProfilesRequestParams requestParams = new ProfilesRequestParams(profileFilter);
                    final Map<String, String> map = requestParams.toMap();

                    // The filter feeds two arguments here: the map built above and the getTagS
                    // value, which is handed to the client separately.
                    Response<ProfileListDTO> response = mRestClient.getProfiles(map, profileFilter.getTagS()).execute();
                    // A non-success status becomes a message-less IOException, so it shares the
                    // catch below.
                    if (!response.isSuccessful())
                        throw new IOException();

                    List<ProfileDTO> profileDTOs = response.body().getData();
                    // Null or empty data is emitted as an empty list, and onCompleted follows
                    // either way.
                    if (profileDTOs != null && profileDTOs.size() > 0)
                        subscriber.onNext(DtoConverter.convertProfileListDto(profileDTOs));
                    else
                        subscriber.onNext(new ArrayList<Profile>());

                    subscriber.onCompleted();
                } catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, ProfileFilter profileFilter)
    {
        // The observable reads this field when it runs, so it must be set before super.execute.
        this.profileFilter = profileFilter;
        super.execute(subscriber);
    }
}
