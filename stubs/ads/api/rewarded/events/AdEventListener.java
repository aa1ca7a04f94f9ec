// Stands in for the ad SDK's internals (compile-level stand-ins).
package ads.api.rewarded.events;

public interface AdEventListener {}
