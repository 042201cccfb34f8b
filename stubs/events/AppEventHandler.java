package events;

// Stand-in for the ad SDK's app event listener (not served).
public interface AppEventHandler {
    void onAppEvent(String name, String data);
}
