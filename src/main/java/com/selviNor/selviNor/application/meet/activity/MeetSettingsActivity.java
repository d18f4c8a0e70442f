/*
 * Screen where the user edits meeting preferences: own gender, gender to show, discovery on or
 * off, age range and distance, all held in a MeetSettings object that the presenter supplies
 * through bindMeetFilter. onCreate binds the views, injects the presenter, gives it this view and
 * builds the toolbar, the gender tag views and a photo fragment. Each edit changes meetFilter in
 * place, redraws the widgets through refreshView and reveals the apply button; only that button
 * passes the object to presenter.saveMeetFilter. Gender choices come back from ListFilterActivity
 * in onActivityResult, which also sets afterActivityResult.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.application.meet.fragment.MeetAddPhotoFragment;
import com.selviNor.selviNor.application.meet.presenter.MeetSettingsPresenter;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.enumeration.GenderShowType;
import com.selviNor.selviNor.domain.enumeration.GenderType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeetSettingsActivity
        extends BaseActivity
{
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; the three
     * values differ, so each result reaches only its own branch.
     */
    public static final int SELECT_PICTURE = 100;
    public static final int YOUR_GENDER_REQUEST = 7;
    public static final int GENDER_SHOWING_REQUEST = 8;

    /**
     * Set to true at the end of every onActivityResult, whatever the result code, and reset to
     * false by the next onResume.
     */
    private boolean afterActivityResult = false;
    /**
     * True only while refreshView writes values into the widgets, so onDiscoverySwitchChange can
     * ignore the change event that setChecked raises during a redraw.
     */
    private boolean isRefreshing;
    private MeetAddPhotoFragment meetAddPhotoFragment;
    /**
     * Null until the presenter calls bindMeetFilter; the picker and list click handlers return
     * early while it is null.
     */
    private MeetSettings meetFilter;

    @Inject
    MeetSettingsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.discovering_switch)
    Switch discoveringSwitch;
    @BindView(R.id.distance_value)
    TextView distanceTextView;
    @BindView(R.id.age_from_value)
    TextView ageFromTextView;
    @BindView(R.id.age_till_value)
    TextView ageTillTextView;
    @BindView(R.id.applyButton)
    TextView applyButton;
    @BindView(R.id.gender_info_view)
    ListInfoFilterView genderInfoView;
    @BindView(R.id.show_info_view)
    ListInfoFilterView showGenderInfoView;

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_meet_settings_activity);
        // Views must be bound before initView uses toolbar and the two info views.
        ButterKnife.bind(this);
        // presenter stays null until this injection, so setView can only come after it.
        DaggerMeetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.setView(this);
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // skip the reload once when returning from a started activity
        if (!afterActivityResult)
        {
            presenter.onResume();
        }
        afterActivityResult = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        presenter.onPause();
    }

    private void initView()
    {
        setSupportActionBar(toolbar);
        // Uses the action bar installed by the previous line; a tap on the up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.meet_settings));

        // Each info view gets its enum's keys with the matching display values; refreshView later
        // passes the enum's name() to setInfo.
        genderInfoView.setTags(GenderType.keys,
                GenderType.keyValues);

        showGenderInfoView.setTags(GenderShowType.keys,
                GenderShowType.keyValues);

        meetAddPhotoFragment = new MeetAddPhotoFragment();
        // replace leaves this one fragment in the container; the reference is kept so
        // onActivityResult and onBackPressed can reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.ad_photo_fragment, meetAddPhotoFragment).commit();

    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    )
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // Both gender lists return their choice as the first element of the "result" list;
            // picking one entry gives a one-element list whose item is stored in meetFilter.
            List<String> resultList = data.getStringArrayListExtra("result");
            if (requestCode == YOUR_GENDER_REQUEST)
            {
                meetFilter.setGenderType(resultList.get(0));
                refreshView();
                showApplyButton();
            }
            if (requestCode == GENDER_SHOWING_REQUEST)
            {
                meetFilter.setGenderShowType(resultList.get(0));
                refreshView();
                showApplyButton();

            }

            // Image picks go to the photo fragment together with the returned Intent.
            if (requestCode == SELECT_PICTURE && meetAddPhotoFragment != null)
                meetAddPhotoFragment.onChoosePictureResult(data);
        }
        // Set for every request and result code, cancels included, so each return from a started
        // activity skips presenter.onResume exactly once.
        afterActivityResult = true;

    }

    public void openImageChooser()
    {
        // ACTION_PICK on the external images URI asks for an image from the device's media store;
        // the reply arrives in onActivityResult as SELECT_PICTURE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PICTURE);
    }

    public void bindMeetFilter(MeetSettings meetFilter)
    {
        // Kept by reference: every later edit changes this same instance, which is what
        // saveMeetFilter receives.
        this.meetFilter = meetFilter;
        refreshView();
    }

    private void refreshView()
    {
        // Raised for the whole redraw so the setChecked below is not treated as a user edit.
        isRefreshing = true;
        genderInfoView.setInfo(meetFilter.getGenderType().name());
        showGenderInfoView.setInfo(meetFilter.getGenderShowType().name());
        discoveringSwitch.setChecked(meetFilter.isDiscovering());
        // The empty-string prefix makes a String, so the CharSequence overload of setText runs
        // instead of the int overload, which would treat the number as a string resource id.
        ageTillTextView.setText("" + meetFilter.getAgeTill());
        ageFromTextView.setText("" + meetFilter.getAgeFrom());
        // A distance of 25 is shown as "25 " followed by the kilometer label.
        distanceTextView.setText(meetFilter.getDistance() + " " + getString(R.string.kilometer));
        isRefreshing = false;
    }

    public void showApplyButton()
    {
        applyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the toolbar's up arrow is handled; it goes through onBackPressed so the upload
        // warning applies there too, and the call still falls through to super.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // While the photo fragment reports an operation in progress, leaving needs confirmation;
        // the cancel button keeps the user on this screen.
        if (meetAddPhotoFragment != null && meetAddPhotoFragment.operationInProgress())
        {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warrning)
                    .setMessage(R.string.sending_piv_warning)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which
                                )
                                {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.exit,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which
                                )
                                {
                                    // The qualified super call runs the default back handling, not
                                    // this override, so the in-progress check is not repeated.
                                    MeetSettingsActivity.super.onBackPressed();
                                }
                            })
                    .show();

        } else
            super.onBackPressed();
    }

    @OnClick(R.id.age_till_container)
    void onAgeTillContainerClick()
    {
        if (meetFilter == null)
            return;
        // The picker is limited to MEET_AGE_MIN through MEET_AGE_MAX and opens at the current
        // upper age.
        buildPickerNumberDialog(Parameters.MEET_AGE_MIN, Parameters.MEET_AGE_MAX, meetFilter.getAgeTill(), getString(R.string.age_till), new DialogAction()
        {
            @Override
            public void update(
                    int value
            )
            {
                // Keeps from no greater than till: with from 30, picking till 25 lowers from as
                // well, giving 25 to 25.
                if (value < meetFilter.getAgeFrom())
                    meetFilter.setAgeFrom(value);
                meetFilter.setAgeTill(value);
                refreshView();
                showApplyButton();
            }
        }).show();
    }

    @OnClick(R.id.age_from_container)
    void onAgeFromContainerClick()
    {
        if (meetFilter == null)
            return;
        buildPickerNumberDialog(Parameters.MEET_AGE_MIN, Parameters.MEET_AGE_MAX, meetFilter.getAgeFrom(), getString(R.string.age_from), new DialogAction()
        {
            @Override
            public void update(
                    int value
            )
            {
                // The mirror rule: with till 35, picking from 40 raises till to 40, giving 40 to
                // 40.
                if (value > meetFilter.getAgeTill())
                    meetFilter.setAgeTill(value);
                meetFilter.setAgeFrom(value);
                refreshView();
                showApplyButton();
            }
        }).show();
    }

    @OnClick(R.id.distance_container)
    void onDistanceContainerClick()
    {
        if (meetFilter == null)
            return;
        buildPickerNumberDialog(Parameters.MEET_DISTANCE_MIN, Parameters.MEET_DISTANCE_MAX, meetFilter.getDistance(), getString(R.string.distance), new DialogAction()
        {
            @Override
            public void update(
                    int value
            )
            {
                // Distance has no second bound to keep in step, so the picked value is stored as
                // is.
                meetFilter.setDistance(value);
                refreshView();
                showApplyButton();
            }
        }).show();
    }

    @OnClick(R.id.show_info_view)
    void onShowingGenderClick()
    {
        if (meetFilter == null)
            return;
        Intent intent = new Intent(this, ListFilterActivity.class);
        // The current choice, if any, goes as a one-element list so the list screen can mark it;
        // with no choice the list is empty.
        ArrayList<String> selectedValues = new ArrayList<>();
        if (meetFilter.getGenderShowType() != null)
            selectedValues.add(meetFilter.getGenderShowType().toString());

        intent.putExtra("title", getString(R.string.show));
        // The same keys and display values as the info view are sent, so both show the same
        // options.
        intent.putStringArrayListExtra("keys", GenderShowType.keys);
        intent.putStringArrayListExtra("keyValues", GenderShowType.keyValues);
        intent.putStringArrayListExtra("selectedValues", selectedValues);
        startActivityForResult(intent, GENDER_SHOWING_REQUEST);
    }

    @OnClick(R.id.gender_info_view)
    void onYourGenderClick()
    {
        if (meetFilter == null)
            return;
        Intent intent = new Intent(this, ListFilterActivity.class);
        ArrayList<String> selectedValues = new ArrayList<>();
        if (meetFilter.getGenderType() != null)
            selectedValues.add(meetFilter.getGenderType().toString());

        intent.putExtra("title", getString(R.string.your_gender));
        intent.putStringArrayListExtra("keys", GenderType.keys);
        intent.putStringArrayListExtra("keyValues", GenderType.keyValues);
        intent.putStringArrayListExtra("selectedValues", selectedValues);
        startActivityForResult(intent, YOUR_GENDER_REQUEST);
    }

    @OnClick(R.id.discovering_desc)
    void onDiscoveringDescClick()
    {
        // Tapping the description flips the switch; setChecked raises onDiscoverySwitchChange,
        // which records the new state.
        boolean isChecked = !discoveringSwitch.isChecked();
        discoveringSwitch.setChecked(isChecked);
    }

    @OnCheckedChanged(R.id.discovering_switch)
    void onDiscoverySwitchChange(
            boolean isChecked
    )
    {
        // Change events raised by refreshView are not user edits and must neither show the apply
        // button nor write to meetFilter.
        if (isRefreshing)
            return;
        if (meetFilter == null)
            return;
        showApplyButton();
        meetFilter.setDiscovering(isChecked);
    }

    @OnClick(R.id.applyButton)
    void onApplyButtonCLick()
    {
        // The only place in this screen where edits are handed on to be saved.
        presenter.saveMeetFilter(meetFilter);
    }

    /**
     * Builds, but does not show, a dialog with a centred NumberPicker; Save passes the picked
     * number to dialogAction, while Cancel and a back press close it without a call.
     */
    private Dialog buildPickerNumberDialog(int min, int max, int defaultValue, String title, DialogAction dialogAction)
    {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        final NumberPicker aNumberPicker = new NumberPicker(this);
        // setValue clamps into the current range, so it comes after both bounds; a stored age
        // above MEET_AGE_MAX would open at MEET_AGE_MAX.
        aNumberPicker.setMaxValue(max);
        aNumberPicker.setMinValue(min);
        aNumberPicker.setValue(defaultValue);
        setDividerColor(aNumberPicker, getResources().getColor(R.color.colorAccent));
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(50, 50);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(containerParams);
        relativeLayout.addView(aNumberPicker, params);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title)
                .setView(relativeLayout)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int id
                    )
                    {
                        // Reads the picker when Save is tapped, so the value the user scrolled to
                        // is reported, not defaultValue.
                        dialogAction.update(aNumberPicker.getValue());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
                {
                    public void onClick(
                            DialogInterface dialog,
                            int id
                    )
                    {
                        dialog.cancel();
                    }
                });

        final AlertDialog numberDialog = dialogBuilder.create();
        // AlertDialog buttons exist only once the dialog is shown, so their text color is set in
        // onShow.
        numberDialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(
                    DialogInterface dialog
            )
            {

                numberDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                numberDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        return numberDialog;
    }

    // NumberPicker has no public API for the divider color, so the private field is set via reflection
    private void setDividerColor(
            NumberPicker picker,
            int color
    )
    {
        // Matches the declared fields by name; if no field is named mSelectionDivider nothing
        // changes, and any exception caught below is printed and ignored.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (
                Field pf : pickerFields)
        {
            if (pf.getName()
                    .equals("mSelectionDivider"))
            {
                pf.setAccessible(true);
                try
                {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (
                        IllegalArgumentException e
                        )
                {
                    e.printStackTrace();
                } catch (
                        Resources.NotFoundException e
                        )
                {
                    e.printStackTrace();
                } catch (
                        IllegalAccessException e
                        )
                {
                    e.printStackTrace();
                }
                // Stops at the first match.
                break;
            }
        }
    }

    public void showAcceptTermDialog()
    {
        View dialogView = View.inflate(this, R.layout.meet_accept_terms_dialog, null);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.terms_check_box);
        // The positive button gets a null listener here so it exists after show() and can take its
        // own listener below.
        final AlertDialog termsDialog = new AlertDialog.Builder(this)
                .setTitle("Regulamin")
                .setView(dialogView)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which
                    )
                    {
                        // Declining the terms closes the settings screen too, not only the dialog.
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
        // Set on the button itself, which unlike the builder's listener leaves the dialog open.
        termsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a checked box sends the acceptance and closes the dialog; otherwise a short
                // toast asks for it and the dialog stays open.
                if (checkBox.isChecked())
                {
                    presenter.sendAcceptTerm();
                    termsDialog.dismiss();
                } else
                    Toast.makeText(MeetSettingsActivity.this, getString(R.string.need_to_accept), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback for buildPickerNumberDialog, called with the picked number when Save is tapped.
     */
    private interface DialogAction
    {
        void update(int value);
    }
}
