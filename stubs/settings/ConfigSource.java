package settings;

// Stand-in for an ad SDK config source (not served).
public class ConfigSource {
}
