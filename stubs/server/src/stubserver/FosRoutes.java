/*
 * Stand-in for the app's backend, which can't be had: the routes of the FOS agent's screens.
 */
package stubserver;

final class FosRoutes {

    private FosRoutes() {
    }

    static void register(StandInServer server) {
    }
}
