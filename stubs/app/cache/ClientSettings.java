package app.cache;

// Stand-in for the ad SDK's client settings (not served).
public class ClientSettings {
}
