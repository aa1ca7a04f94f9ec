// Backend replacement (see BackendServer): the endpoints of the home, feedback and company screens.
package backend;

class HomeEndpoints {

    static void register(BackendServer server) {
    }
}
