/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package v2ray.service;

public final class VpnServiceModule {
}
