// Stands in for the ad SDK's internals (compile-level stand-ins).
package ads.api.options;

public interface AdErrorListener {}
