// Stands in for the ad SDK's internals (compile-level stand-ins).
package ads.api.errors;

public interface AdErrorListener {}
