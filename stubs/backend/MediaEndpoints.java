// Backend replacement (see BackendServer): the endpoints of the media screens.
package backend;

class MediaEndpoints {

    static void register(BackendServer server) {
    }
}
