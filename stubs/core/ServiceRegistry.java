package core;

import android.os.Looper;

import javax.inject.Provider;

// Stand-in for the ad SDK's service registry (not served): the system clock and the main looper.
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Clock clock = System::currentTimeMillis;
    public final Provider<Looper> looperProvider = Looper::getMainLooper;

    public interface Clock {
        long now();
    }
}
