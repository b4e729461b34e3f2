/*
 * Scope marker annotation; SOURCE retention drops it after compilation, so it is not visible at
 * runtime.
 */
package com.siemens.mobility.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoreScope {
}
