// Stands in for the ad SDK's internals (compile-level stand-ins).
package ads.api.events.listeners;

public interface AdEventListener {}
