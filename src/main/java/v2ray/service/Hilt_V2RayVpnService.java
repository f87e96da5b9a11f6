/*
 * Base VPN service that creates its Hilt service component lazily on first use. onCreate injects
 * the service exactly once, before the platform's own creation logic runs.
 */
package v2ray.service;

import android.net.VpnService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_V2RayVpnService extends VpnService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public boolean protectSocket(int socket) {
        // Delegates to VpnService.protect, which keeps this socket's traffic outside the tunnel;
        // it returns true on success.
        return protect(socket);
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to one time per instance.
        if (!this.injected) {
            this.injected = true;
            ((VpnServiceInjector) generatedComponent()).injectVpnService((V2RayVpnService) this);
        }
        // Injection comes first, so the fields are set before the superclass runs.
        super.onCreate();
    }
}
