/*
 * Nests two interfaces for injecting AccountMenuFragment: an AndroidInjector and its Factory,
 * neither adding members.
 */
package app.core;

public abstract class ListenerHolder2
{
  public interface Listener extends dagger.android.AndroidInjector<AccountMenuFragment>
  {
    interface TypedListener extends dagger.android.AndroidInjector.Factory<AccountMenuFragment>
    {
      
    }
    
  }
  
}
