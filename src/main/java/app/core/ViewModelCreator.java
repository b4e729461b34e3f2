package app.core;

/**
 * Die Schnittstelle für ein Factory Objekt, welches sich um die Erzeugung eines View Models kümmert.
 *
 * @param <T>
 * 		Typ des ViewModels, der erzeugt werden soll.
 */
public interface ViewModelCreator<T extends androidx.lifecycle.ViewModel>
{
	/**
	 * Erzeugt ein View Model.
	 *
	 * @return
     * 		Eine neue Instanz des View Models.
	 */
	T create(androidx.lifecycle.SavedStateHandle owner);
}
