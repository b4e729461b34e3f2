package app.core;

/**
 * Holder for the option list types bound to LoginFragment2; it declares no members of its own.
 */
public abstract class Options {

  public interface OptionsList extends OptionsBase<LoginFragment2> {

    interface OptionItem extends OptionsBase.Item<LoginFragment2> {

    }

  }

}
