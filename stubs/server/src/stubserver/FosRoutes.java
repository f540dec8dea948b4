/*
 * Stand-in for the app's backend, which can't be had: the routes of the FOS agent's screens,
 * doing the same work as the distributor's (DistributorRoutes) on the FOS agent's retailers.
 */
package stubserver;

final class FosRoutes {

    private FosRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.user("FOS/GetRetailer", request -> DistributorRoutes.list(store, request, 6, false));
        server.user("FOS/AddRetailer", request -> DistributorRoutes.add(store, request, 6, "Retailer"));
        server.user("FOS/RechargeRetailer", request -> DistributorRoutes.transfer(store, request));
        server.user("FOS/HistorySerach", request -> DistributorRoutes.history(store, request));
    }
}
