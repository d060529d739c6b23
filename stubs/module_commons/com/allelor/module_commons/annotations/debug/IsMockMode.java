/* Stand-in for the app maker's module_commons library (not served by any registry): a Dagger qualifier. */
package com.allelor.module_commons.annotations.debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMockMode {
}
