package app.cache;

// Stand-in for an ad SDK config source (not served).
public class DataSource {
}
