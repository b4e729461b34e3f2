package de.rendavia.mticket.di.core;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with the {@link ViewModel} class it belongs to.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    /**
     * The ViewModel class a marked method is keyed under. RUNTIME retention keeps it readable by
     * reflection.
     */
    Class<? extends ViewModel> clazz();
}
