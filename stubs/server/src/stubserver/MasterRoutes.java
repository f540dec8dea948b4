/*
 * Stand-in for the app's backend, which can't be had: the routes of the master distributor's screens.
 */
package stubserver;

final class MasterRoutes {

    private MasterRoutes() {
    }

    static void register(StandInServer server) {
    }
}
