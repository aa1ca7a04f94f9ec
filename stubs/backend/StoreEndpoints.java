// Backend replacement (see BackendServer): the endpoints of the store screens.
package backend;

class StoreEndpoints {

    static void register(BackendServer server) {
    }
}
