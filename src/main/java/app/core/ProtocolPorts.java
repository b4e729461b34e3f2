/*
 * Extends Credentials with one private field, a map from String keys to Integer values.
 */
package app.core;

import java.util.Map;

public class ProtocolPorts extends Credentials {

    private Map<String, Integer> protocol_port;
}
