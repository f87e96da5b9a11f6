/*
 * Read-only; getConfigs returns the field itself, which is null when no list was set.
 */
package config;

import java.util.List;

import model.ServerConfig;

/** The server list. */
public class ServerListResult {
    private List<ServerConfig> configs;

    public List<ServerConfig> getConfigs() {
        return configs;
    }
}
