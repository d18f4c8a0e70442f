/*
 * Shows a list of check boxes built from intent extras and returns the checked keys to the caller.
 * onCreate binds the views, then initData reads and validates the extras, then initView adds one
 * box per key. That order matters because the boxes depend on the extras and on the multi-choice
 * flag. Boxes sit in checkBoxes in key order, so box i stands for keys[i] when the result is
 * collected.
 */
package com.selviNor.selviNor.application.common.filter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ListFilterActivity extends AppCompatActivity {

    /**
     * KEYS holds the ids that come back in the result, KEY_VALUES the matching labels shown on
     * screen, and SELECTE_KEYS the ids checked on entry.
     */
    public static final String KEYS = "keys";
    public static final String KEY_VALUES = "keyValues";
    public static final String SELECTE_KEYS = "selectedValues";

    public static final String TITLE_PARAM = "title";

    /**
     * Optional boolean extra; when it is absent, only one box can be checked at a time.
     */
    public static final String MULTI_CHOSE_PARAM = "multiChose";

    public static final String RESULT_PARAM = "result";

    private boolean isMultiChoose;

    private SharedPreferences sharedPreferences;
    private List<String> keys;
    private List<String> keyValues;
    private List<String> selectedValues;
    private List<CheckBox> checkBoxes;
    private String title;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_profile_type_pref_checkButtonLayout)
    LinearLayout checkButtonLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_filter_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
        initView();
    }

    private void initData() {
        // The three lists and the title are all required; only the multi-choice flag may be left
        // out.
        if(getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(KEYS)
                || !getIntent().getExtras().containsKey(KEY_VALUES)
                || !getIntent().getExtras().containsKey(SELECTE_KEYS)
                || !getIntent().getExtras().containsKey(TITLE_PARAM)){
            throw new RuntimeException("Forget to add to intent all needed extras!");
        }

        keys = getIntent().getExtras().getStringArrayList(KEYS);
        keyValues = getIntent().getExtras().getStringArrayList(KEY_VALUES);
        selectedValues = getIntent().getExtras().getStringArrayList(SELECTE_KEYS);
        title = getIntent().getExtras().getString(TITLE_PARAM);
        isMultiChoose = getIntent().getExtras().getBoolean(MULTI_CHOSE_PARAM,
                false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        checkBoxes = new LinkedList<>();
    }

    private void initView() {

        // keyValues needs at least as many entries as keys, or get(i) throws. A key's box starts
        // checked when its id is in the selected list.
        for(int i = 0; i < keys.size(); i++)
            checkButtonLayout.addView(buildCheckBox(keyValues.get(i), selectedValues.contains(keys.get(i))));

        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()){
            // Both cases still fall through to super, and its return value is passed back.
            case android.R.id.home: onBackPressed(); break;
            case R.id.action_save: saveAndClose(); break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void saveAndClose() {
        List<String> result = new ArrayList<>();
        // Example: keys [a, b, c] with the second and third boxes checked return [b, c].
        for(int i = 0; i < checkBoxes.size(); i++)
            if (checkBoxes.get(i).isChecked()) result.add(keys.get(i));
        Intent returnIntent = new Intent();
        // The cast holds because result was created as an ArrayList.
        returnIntent.putStringArrayListExtra(RESULT_PARAM, (ArrayList<String>)result);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller receives a cancelled result,
        // whether the user pressed back or the toolbar home button.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.list_filter_actions, menu);
        final MenuItem filterItem = menu.findItem(R.id.action_save);
        // The save item uses a custom action view, whose clicks don't reach onOptionsItemSelected
        // on their own; this listener forwards them as a selection of the same item.
        filterItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.performIdentifierAction(filterItem.getItemId(), 0);
            }
        });
        return  true;
    }

    private CheckBox buildCheckBox(String text, boolean checked){
        CheckBox checkBox = new CheckBox(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelOffset(R.dimen.space_big);

        // Layout direction exists only from API 17, so older devices get neither the right-to-left
        // order, which places the box on the right-hand side, nor the vertical padding.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            checkBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            checkBox.setPadding(0, padding, 0, padding);
        }
        checkBox.setLayoutParams(params);

        // The size is already in pixels, so it is set with COMPLEX_UNIT_PX; setting it in sp would
        // scale it a second time.
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_normal));
        checkBox.setTextColor(getResources().getColor(R.color.textColor));
        Typeface typeFace =
                Typeface.createFromAsset(
                        getAssets(),
                        "fonts/Poppins-Regular.ttf");
        checkBox.setTypeface(typeFace);

        checkBox.setText(text);
        // The initial state is set before the listener is attached, so several preselected boxes
        // can all start checked even in single-choice mode.
        checkBox.setChecked(checked);
        // In single-choice mode, checking one box unchecks the others
        if(!isMultiChoose)
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                        for(CheckBox cb : checkBoxes){
                            // Boxes are matched by label, so two boxes with the same text don't
                            // uncheck each other. Unchecking another box calls this listener with
                            // false, which does nothing.
                            if(!cb.getText().equals(buttonView.getText()))
                                cb.setChecked(false);
                        }
                }
            });
        checkBoxes.add(checkBox);
        return checkBox;
    }
}
