/*
 * Stand-in for the app's backend, which can't be had: the routes of the master distributor's screens,
 * doing the same work as the distributor's (DistributorRoutes) on the master distributor's chain.
 */
package stubserver;

final class MasterRoutes {

    private MasterRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.user("MstDistributor/GetDistributor", request -> DistributorRoutes.list(store, request, 4, false));
        server.user("MstDistributor/GetRetailer", request -> DistributorRoutes.list(store, request, 6, false));
        server.user("MstDistributor/AddDistributor", request -> DistributorRoutes.add(store, request, 4, "Distributor"));
        server.user("MstDistributor/AddRetailer", request -> DistributorRoutes.add(store, request, 6, "Retailer"));
        server.user("MstDistributor/Recharge", request -> DistributorRoutes.transfer(store, request));
        server.user("MstDistributor/HistorySerach", request -> DistributorRoutes.history(store, request));
    }
}
