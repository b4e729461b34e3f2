/*
 * Declares Dagger AndroidInjector types for LoginFragment2: an injector interface with a nested
 * injector Factory.
 */
package app.core;

public abstract class Options {

  public interface OptionsList extends dagger.android.AndroidInjector<LoginFragment2> {

    interface OptionItem extends dagger.android.AndroidInjector.Factory<LoginFragment2> {

    }

  }

}
