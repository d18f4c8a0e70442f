/*
 * Resolves the app language and turns language and weekday numbers into display strings. The
 * constructor starts from the device locale and lets a language code stored under "language"
 * override it. setLanguage persists a new choice and reapplies the locale, and applyLocale maps
 * each language to a Locale for the application configuration. The list, label and working-day
 * helpers read localized text through the held Context.
 */
package com.selviNor.selviNor.Service;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.domain.enumeration.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TranslationService {
    private Context mContext;
    private Language language;
    private SharedPreferences mSharedPreferences;

    public TranslationService(Context context, SharedPreferences sharedPreferences) {
        mContext = context;
        mSharedPreferences = sharedPreferences;

        // Any device language other than Polish falls back to English, e.g. a German device starts
        // as ENG.
        if (Locale.getDefault().getLanguage().equals("pl")) {
            this.language = Language.PL;

        } else {
            this.language = Language.ENG;
        }

        // A language chosen in the app (setLanguage) wins over the device's and is applied again.
        int stored = mSharedPreferences.getInt("language", -1);
        for (Language chosen : Language.values()) {
            if (chosen.codeValue() == stored) {
                this.language = chosen;
                applyLocale(chosen);
            }
        }
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        // Choices are compared by code, so choosing the current language again skips both the
        // preference write and the locale update.
        if (language.codeValue() == this.language.codeValue()) {
            return;
        }

        // The code is saved before the field and locale change, so the next constructor run
        // restores this choice.
        mSharedPreferences.edit().putInt("language", language.codeValue()).apply();
        this.language = language;

        applyLocale(language);
    }

    private void applyLocale(Language language) {
        // The "pl" starting value is what any constant not matched below ends up using.
        Locale locale = new Locale("pl");

        switch (language) {
            case PL:
                locale = new Locale("pl");
                break;
            case ENG:
                // English applies the US region, while Polish carries no region.
                locale = new Locale("en", "US");
                break;
        }

        SelviNorApplication.get().updateConfiguration(locale);
    }

    public List<String> getLanguageList() {
        // The labels follow the enum's declaration order, so list positions can be matched with
        // Language.values().
        Language[] languages = Language.values();
        List<String> stringLanguages = new ArrayList<>();

        for (Language language : languages) {
            // A constant without a case here adds no label, which would make the list shorter than
            // values().
            switch (language) {
                case PL:
                    stringLanguages.add(mContext.getString(R.string.polish));
                    break;
                case ENG:
                    stringLanguages.add(mContext.getString(R.string.english));
                    break;
            }
        }

        return stringLanguages;
    }

    public String languageStringValue(Language language) {
        String stringValue;

        switch (language) {
            case PL:
                stringValue = mContext.getString(R.string.polish);
                break;
            case ENG:
                stringValue = mContext.getString(R.string.english);
                break;
            // Any other constant gets the Polish label.
            default:
                stringValue = mContext.getString(R.string.polish);
        }

        return stringValue;
    }

    public String workingDaysStringValue(int from, int to) {
        String stringValue;

        // One day gives its full name, e.g. (3, 3) gives the wednesday text, while a range gives
        // two short names joined by " - ", e.g. (1, 5) gives monday_shortcut + " - " +
        // friday_shortcut. The order is not checked, so (6, 2) reads Saturday to Tuesday.
        if (from == to) {
            stringValue = getDayFullName(from);

        } else {
            String fromString = getDayShortName(from);
            String toString = getDayShortName(to);

            // Either day outside 1..7 makes the whole result null rather than half a range.
            if (fromString == null || toString == null) {
                stringValue = null;
            } else {
                stringValue = fromString + " - " + toString;
            }
        }

        return stringValue;
    }

    // Days are numbered 1 (Monday) to 7 (Sunday)
    private String getDayFullName(int day) {
        // Stays null for numbers outside 1..7, and workingDaysStringValue passes that null on.
        String dayName = null;

        switch (day) {
            case 1:
                dayName = mContext.getString(R.string.monday);
                break;
            case 2:
                dayName = mContext.getString(R.string.tuesday);
                break;
            case 3:
                dayName = mContext.getString(R.string.wednesday);
                break;
            case 4:
                dayName = mContext.getString(R.string.thursday);
                break;
            case 5:
                dayName = mContext.getString(R.string.friday);
                break;
            case 6:
                dayName = mContext.getString(R.string.saturday);
                break;
            case 7:
                dayName = mContext.getString(R.string.sunday);
                break;
        }

        return dayName;
    }

    /**
     * Uses the same 1..7 numbering as getDayFullName and returns null outside it.
     */
    private String getDayShortName(int day) {
        String dayName = null;

        switch (day) {
            case 1:
                dayName = mContext.getString(R.string.monday_shortcut);
                break;
            case 2:
                dayName = mContext.getString(R.string.tuesday_shortcut);
                break;
            case 3:
                dayName = mContext.getString(R.string.wednesday_shortcut);
                break;
            case 4:
                dayName = mContext.getString(R.string.thursday_shortcut);
                break;
            case 5:
                dayName = mContext.getString(R.string.friday_shortcut);
                break;
            case 6:
                dayName = mContext.getString(R.string.saturday_shortcut);
                break;
            case 7:
                dayName = mContext.getString(R.string.sunday_shortcut);
                break;
        }

        return dayName;
    }
}
