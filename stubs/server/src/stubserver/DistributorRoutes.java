/*
 * Stand-in for the app's backend, which can't be had: the routes of the distributor's screens.
 */
package stubserver;

final class DistributorRoutes {

    private DistributorRoutes() {
    }

    static void register(StandInServer server) {
    }
}
