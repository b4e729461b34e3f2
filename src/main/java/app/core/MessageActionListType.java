/*
 * Gson TypeToken subclass that captures ArrayList<MessageAction>, so the element type survives
 * erasure when a JSON list is parsed.
 */
package app.core;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class MessageActionListType extends TypeToken<ArrayList<MessageAction>> {
}
