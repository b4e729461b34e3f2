package app.core;

public abstract class ListenerHolder2
{
  /**
   * Listener and TypedListener only fix the type parameter to AccountMenuFragment; they declare no
   * members.
   */
  public interface Listener extends oh<AccountMenuFragment>
  {
    interface TypedListener extends oh.b<AccountMenuFragment>
    {
      
    }
    
  }
  
}
