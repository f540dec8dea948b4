/*
 * Stand-in for the app's backend, which can't be had: the routes of the retailer's screens.
 */
package stubserver;

final class RetailerRoutes {

    private RetailerRoutes() {
    }

    static void register(StandInServer server) {
    }
}
