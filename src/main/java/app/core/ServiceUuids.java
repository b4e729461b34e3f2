/*
 * Holds a fixed UUID constant under the name SERVICE_UUID, parsed once when the class loads.
 */
package app.core;

import java.util.UUID;

public class ServiceUuids {
    public static final UUID SERVICE_UUID = UUID.fromString("A77A1B68-49A7-4DBF-914C-760D07FBB87B");
}
