/*
 * Callback interface that receives a view plus one of seven DragEvent subclasses. The subclasses
 * carry no data, so only the subclass type tells the listener which drag phase happened.
 */
package app.core;

import android.view.View;

public interface DragListener {
	boolean onDrag(View view, DragEvent event);

	public static abstract class DragEvent {
	}

	public static final class Enter extends DragEvent {
	}

	public static final class Exit extends DragEvent {
	}

	public static final class Move extends DragEvent {
	}

	public static final class Up extends DragEvent {
	}

	public static final class Down extends DragEvent {
	}

	public static final class Cancel extends DragEvent {
	}

	public static final class Hover extends DragEvent {
	}
}
