/*
 * Holds a tag with id, slug, category, default name and per-language translated names. It is built
 * from a TagDTO, from two strings or from a Parcel, and is written back to a Parcel in a fixed
 * field order. Every constructor except a call with a null DTO asks the application component to
 * inject the TranslationService, which getNameByLang then uses to pick the current language. Name
 * lookup scans the translations for an exact language match and falls back to the default name.
 */
package com.selviNor.selviNor.domain.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.dto.tag.TagDTO;
import com.selviNor.selviNor.dto.tag.TagTranslationDTO;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class Tag implements Parcelable {

	public static final String ESTABLISHMENT = "establishment";
	public static final String CUISINE = "cuisine";
	public static final String OTHERS = "others";


	private Integer id;
	
	private String defaultName;
	
	private String slug;
	
	/**
	 * Stays null for tags built from slug and name; getName treats null as having no translations.
	 */
	private List<TagTranslation> translations;
	
	private String category;

	/**
	 * Package-private; Tag_MembersInjector assigns it directly, and it stays null until
	 * initInjection runs.
	 */
	@Inject
	TranslationService translationService;
	
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * @param defaultName the defaultName to set
	 */
	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}
	
	/**
	 * @param slug the slug to set
	 */
	public void setSlug(String slug) {
		this.slug = slug;
	}
	

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	

	
	/**
	 * @return the translations
	 */
	public List<TagTranslation> getTranslations() {
		return translations;
	}
	
	/**
	 * @param translations the translations to set
	 */
	public void setTranslations(List<TagTranslation> translations) {
		this.translations = translations;
	}
	
	/**
	 * Leaves id, category and translations null, so getName on such a tag always returns
	 * defaultName.
	 */
	public Tag(String slug, String defaultName){
        initInjection();
		this.slug = slug;
		this.defaultName = defaultName;
	}

	
	public Tag(TagDTO tagDTO){
		// A null DTO returns at once, leaving every field null and skipping injection, so
		// translationService stays null.
		if(tagDTO == null)
			return;
        initInjection();
        
		translations = new LinkedList<>();

		id = tagDTO.getId();
		defaultName = tagDTO.getDefaultName();
		slug = tagDTO.getSlug();
		category = tagDTO.getCategory();
		
		// Translations without a locale are dropped, which keeps getLang non-null for every entry
		// that getName compares.
		for(TagTranslationDTO tagTranslationDTO : tagDTO.getTranslations())
			if(tagTranslationDTO.getLocale() != null){
				translations.add(new TagTranslation(tagTranslationDTO));
			}
	}

    public void initInjection(){
        // Once a service is set, the null check skips the component lookup, so a repeated call
        // does nothing.
        if (translationService == null) {
            SelviNorApplication.get().getApplicationComponent().inject(this);
        }
    }

    /**
     * Field order must match writeToParcel: id, defaultName, slug, category, translations.
     */
    public Tag(Parcel parcel) {
		// readValue pairs with writeValue so that a null id survives the round trip; readTypedList
		// fills the new list through TagTranslation.CREATOR.
		id = (Integer) parcel.readValue(Integer.class.getClassLoader());
		defaultName = parcel.readString();
		slug = parcel.readString();
		category = parcel.readString();
		translations = new LinkedList<>();
		parcel.readTypedList(translations, TagTranslation.CREATOR);
        initInjection();
	}
	
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	
	/**
	 * @return the defaultName
	 */
	public String getDefaultName() {
		return defaultName;
	}
	
	/**
	 * @return the slug
	 */
	public String getSlug() {
		return slug;
	}
	
	/**
	 * Returns the first translation whose lang equals the argument exactly, so "EN" does not match
	 * "en" and defaultName is returned instead.
	 */
	public String getName(String language){
		if(translations != null)
			for(TagTranslation translation : translations)
				if(translation.getLang().equals(language))
					return translation.getName();
		return defaultName;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeValue(id);
		dest.writeString(defaultName);
		dest.writeString(slug);
		dest.writeString(category);
		dest.writeTypedList(translations);
	}
	
	public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
		public Tag createFromParcel(Parcel parcel) {
			return new Tag(parcel);
		}

		public Tag[] newArray(int size) {
			return new Tag[size];
		}
	};

    /**
     * Uses the name() of the service's current language as the key, so it matches only
     * translations whose lang is exactly that text.
     */
    public String getNameByLang(){
        return getName(translationService.getLanguage().name());
    }
}
