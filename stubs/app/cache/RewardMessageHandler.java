package app.cache;

// Stand-in for the ad SDK's "/reward" message handler (not served): holds its bridge.
public class RewardMessageHandler {
    public final RewardBridge bridge;

    public RewardMessageHandler(RewardBridge bridge) {
        this.bridge = bridge;
    }
}
