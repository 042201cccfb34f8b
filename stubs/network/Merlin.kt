// Stand-in for the Merlin connectivity library (not served): a small working replacement that
// watches the device's default network through ConnectivityManager and reports it to the
// registered callbacks.
package network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper

/** Told when the device gets a connection. */
interface ConnectListener {
    fun onConnect()
}

/** Told when the device loses its connection. */
interface DisconnectListener {
    fun onDisconnect()
}

/** Told the network state when the monitor binds. */
interface BindListener {
    fun onBind(state: NetworkState?)
}

/** Creates the activity's connectivity component. */
interface ComponentHost {
    fun createComponent(): MerlinComponent
}

/** Network state: type 1 is available, 2 unavailable. */
class NetworkState(val type: Int)

/** The callbacks registered for one kind of event. */
class Holder {
    val callbacks = mutableListOf<Any>()

    fun add(callback: Any) {
        if (callback !in callbacks) callbacks.add(callback)
    }
}

class ConnectCallbackManager(private val holder: Holder) {
    fun onConnect() = holder.callbacks.toList().forEach { (it as ConnectListener).onConnect() }
}

class DisconnectCallbackManager(private val holder: Holder) {
    fun onDisconnect() = holder.callbacks.toList().forEach { (it as DisconnectListener).onDisconnect() }
}

class BindCallbackManager(private val holder: Holder) {
    fun onBind(state: NetworkState) = holder.callbacks.toList().forEach { (it as BindListener).onBind(state) }
}

object Defaults {
    /** No endpoint is pinged: the system's state of the active network decides. */
    const val PING = ""
}

/** Decides whether a network counts as available. */
class NetworkValidator {
    fun isAvailable(info: NetworkInfo?) = info != null && info.isConnected
}

/** Watches the default network while bound and reports each change of availability. */
class NetworkMonitor(
    context: Context,
    private val connect: ConnectCallbackManager,
    private val disconnect: DisconnectCallbackManager,
    private val bindCallbacks: BindCallbackManager,
    endpoint: String,
    private val validator: NetworkValidator
) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: ConnectivityManager.NetworkCallback? = null
    private var available: Boolean? = null

    @SuppressLint("MissingPermission")
    private fun isAvailable() = validator.isAvailable(manager.activeNetworkInfo)

    /** Reports the state once the caller has registered (on the next main-loop pass), then each change. */
    @SuppressLint("MissingPermission")
    fun bind() {
        if (callback != null) return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { update() }
            }

            override fun onLost(network: Network) {
                mainHandler.post { update() }
            }
        }
        callback = networkCallback
        manager.registerDefaultNetworkCallback(networkCallback)
        mainHandler.post {
            val now = isAvailable()
            available = now
            bindCallbacks.onBind(NetworkState(if (now) 1 else 2))
            if (now) connect.onConnect()
        }
    }

    fun unbind() {
        callback?.let { manager.unregisterNetworkCallback(it) }
        callback = null
        available = null
    }

    private fun update() {
        if (callback == null) return
        val now = isAvailable()
        if (now == available) return
        available = now
        if (now) connect.onConnect() else disconnect.onDisconnect()
    }
}

/** Routes registered callbacks to the holder of their kind. */
class Registrar(private val connectables: Holder, private val disconnectables: Holder, private val bindables: Holder) {
    fun registerConnectable(callback: ConnectListener) = connectables.add(callback)
    fun registerDisconnectable(callback: DisconnectListener) = disconnectables.add(callback)
    fun registerBindable(callback: BindListener) = bindables.add(callback)
}

/** An activity's connectivity component: the monitor and its registrar. */
class MerlinComponent(private val monitor: NetworkMonitor, val registrar: Registrar) {
    fun bind() = monitor.bind()
    fun unbind() = monitor.unbind()
}
