/*
 * Member-injection contract: the service component fills in a V2RayVpnService's dependencies.
 */
package v2ray.service;

public interface VpnServiceInjector {

  public void injectVpnService(V2RayVpnService service);
}
