/*
 * Shows a profile's tags in three groups: establishment types and cuisines as comma-joined text,
 * and every other tag as its own text view inside a container. init must run first: it inflates
 * the layout into this view, binds the child views and hides the whole view. bind then resolves
 * the profile's tag slugs through TagStorage into full tags, sorts them by category, fills the
 * views and shows the view, or keeps it hidden when the profile has no tags. A second init call
 * does nothing, so the layout is inflated only once.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.view.textview.DefaultFontRegularTextView;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileTag;
import com.selviNor.selviNor.domain.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfoView extends LinearLayout {

    /**
     * Guards init so the layout is inflated and bound only once per view instance.
     */
    private boolean _init = false;

    private Profile mProfile;

    @BindView(R.id.profile_establishment) TextView mProfileEstablishment;
    @BindView(R.id.profile_cuisine) TextView mProfileCuisine;
    @BindView(R.id.profile_tags) LinearLayout mProfileTags;

    public ProfileInfoView(Context context) {
        super(context);
    }

    public ProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // We not re-inflate the view
        if(_init) {
            return;
        }

        // inflate the view
        _init = true;
        inflate(getContext(), R.layout.profile_profile_info_view, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE); // set the view to invisible as default
    }

    /**
     * Must follow init, because it writes to the bound views; calling it again replaces the text
     * and rebuilds the tag container.
     */
    public void bind(Profile profile, TagStorage tagStorage) {
        List<ProfileTag> profileTags = profile.getTags();

        if(profileTags == null || profileTags.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            List<String> tagSlugs = new ArrayList<>();
            for(ProfileTag profileTag : profileTags) {
                // Null entries are skipped so only real slugs are looked up.
                if(profileTag != null) {
                    tagSlugs.add(profileTag.getSlug());
                }
            }

            List<String> establishmentTagsList = new ArrayList<>();
            List<String> cuisinesTagsList = new ArrayList<>();
            List<String> othersTagsList = new ArrayList<>();

            // A tag whose category is not one of these three is dropped; the shown name is
            // whatever getNameByLang returns.
            for(Tag tag : tagStorage.getTagsBySlug(tagSlugs)) {
                switch(tag.getCategory()){
                    case "cuisine":
                        cuisinesTagsList.add(tag.getNameByLang());
                        break;
                    case "establishment":
                        establishmentTagsList.add(tag.getNameByLang());
                        break;
                    case "others":
                        othersTagsList.add(tag.getNameByLang());
                        break;
                }
            }

            // For example, names "Bar" and "Pub" become "Bar, Pub"; an empty list gives an empty
            // string, which clears the text.
            String establishmentTags =  TextUtils.join(", " , establishmentTagsList);
            String cuisinesTags = TextUtils.join(", " , cuisinesTagsList);

            mProfileEstablishment.setText(establishmentTags);
            mProfileCuisine.setText(cuisinesTags);
            // Cleared first so a repeated bind does not stack tags from an earlier profile.
            mProfileTags.removeAllViews();
            for(String tag : othersTagsList) {
                DefaultFontRegularTextView tagTextView = new DefaultFontRegularTextView(getContext());
                tagTextView.setText(tag);
                mProfileTags.addView(tagTextView);
            }
        }

    }
}
