/*
 * Fetches one profile by id, sending the requested groups as a single comma-joined string, and
 * emits it as a Profile built from the returned DTO. execute stores the id and the group list,
 * then calls the inherited execute. The observable from buildUseCaseObservable reads those fields
 * when it runs. A successful response produces onNext followed by onCompleted. A non-success
 * status is thrown as an IOException and, like a network failure, goes to onError.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import android.text.TextUtils;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfileUseCase extends UseCase
{

    private IRestClient mRestClient;
    private int profileId;
    private List<String> groups;

    public LoadProfileUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<Profile>()
        {
            @Override
            public void call(Subscriber<? super Profile> subscriber)
            {
                try
                {
                    // TextUtils.join puts a comma between the items, so groups ["a", "b"] becomes
                    // "a,b"; join iterates the list, so groups must not be null.
                    String groupsParam = TextUtils.join(",", groups);

                    Response<ProfileDTO> response = mRestClient.getProfile(profileId, groupsParam).execute();
                    if (response.isSuccessful())
                    {
                        ProfileDTO profileDTO = response.body();
                        // The Profile is built straight from the DTO by its constructor, not
                        // through DtoConverter as in the list use cases.
                        subscriber.onNext(new Profile(profileDTO));
                        subscriber.onCompleted();
                    }
                    else
                        throw new IOException();
                } catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, int profileId,  List<String> groups)
    {
        this.profileId = profileId;
        // The list reference is stored, not copied, and it is joined only when the observable
        // runs.
        this.groups = groups;
        super.execute(subscriber);
    }
}
