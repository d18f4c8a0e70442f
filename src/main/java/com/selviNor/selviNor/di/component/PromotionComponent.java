/*
 * Declares the injector for the promotion screens: PromotionsFragment and the list, map and detail
 * activities. It depends on ApplicationComponent and draws bindings from the activity, promotion
 * and profile modules under the PerActivity scope.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.PromotionModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        PromotionModule.class,
        ProfileModule.class})
public interface PromotionComponent {

    // Each overload fills the argument's injectable fields; the static type of the argument picks
    // the overload.
    void inject(PromotionsFragment promotionsFragment);
    void inject(PromotionListActivity promotionListActivity);
    void inject(PromotionMapActivity promotionMapActivity);
    void inject(PromotionActivity promotionActivity);
}
