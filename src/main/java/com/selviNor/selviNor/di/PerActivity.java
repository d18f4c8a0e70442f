/*
 * Dagger scope that gives one instance of a marked binding per component.
 */
package com.selviNor.selviNor.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
