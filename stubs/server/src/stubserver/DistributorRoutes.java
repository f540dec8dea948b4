/*
 * Stand-in for the app's backend, which can't be had: the routes of the distributor's screens,
 * Common/Withdraw, and the list, add, transfer and history work that MasterRoutes shares.
 * A caller lists, adds, sends balance to and withdraws from only users below it in the chain.
 */
package stubserver;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StandInServer.Reply;
import stubserver.StandInServer.Request;

final class DistributorRoutes {

    private DistributorRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.user("Distributor/GetRetailer", request -> list(store, request, 6, false));
        server.user("Distributor/GetDirectRetailer", request -> list(store, request, 6, true));
        server.user("Distributor/GetFOS", request -> list(store, request, 5, false));
        server.user("Distributor/AddRetailer", request -> add(store, request, 6, "Retailer"));
        server.user("Distributor/AddFOS", request -> add(store, request, 5, "FOS"));
        server.user("Distributor/Recharge", request -> transfer(store, request));
        server.user("Distributor/HistorySerach", request -> history(store, request));
        server.user("Common/Withdraw", request -> withdraw(store, request));
    }

    // {userId, startPage, endPage, RoleId, Token, Mobile or Name}: the users of a role below the
    // caller (direct: just under it), as DataForDistributorList rows, page startPage of endPage rows.
    static Reply list(Store store, Request request, int roleId, boolean direct) {
        String mobile = request.get("Mobile");
        String name = request.get("Name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User user : store.users) {
            if (user.RoleId == roleId && (direct ? user.ParentId == request.user.UserId : store.isBelow(user, request.user))
                    && (mobile == null || user.Mobile.contains(mobile))
                    && (name == null || user.Name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserId", user.UserId);
                row.put("RoleId", user.RoleId);
                row.put("Name", user.Name);
                row.put("CompanyName", user.CompanyName);
                row.put("Mobile", user.Mobile);
                row.put("Email", user.Email);
                row.put("Address", user.Address);
                row.put("Balance", store.balance(user.UserId));
                rows.add(row);
            }
        }
        return StandInServer.ok("Users", page(rows, request));
    }

    // {UserId, Name, CompanyName, Mobile, Email, Address, KitLimit, MarginRate, IsOnFlatMargin, Token}:
    // a new user of the role under the caller; the reply's data is a DataForDistributorAdd.
    static Reply add(Store store, Request request, int roleId, String what) {
        Store.User user = store.addUser(roleId, request.user, request.get("Name"), request.get("CompanyName"),
                request.get("Mobile"), request.get("Email"), request.get("Address"));
        if (user == null) {
            return StandInServer.fail("This mobile number is already registered");
        }
        user.MarginRate = Math.max(0, amount(request.get("MarginRate")));
        user.KitLimit = (int) Math.max(0, amount(request.get("KitLimit")));
        user.IsOnFlatMargin = "true".equalsIgnoreCase(request.get("IsOnFlatMargin"));
        String message = what + " " + user.Name + " added successfully";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Status", true);
        data.put("Message", message);
        return StandInServer.ok(message, data);
    }

    // {userId, MobileNoTo, Amount, Remark, Token}: moves the amount from the caller to a user below
    // it. The message is "<status>. <transaction id>", which the screens split on ".".
    static Reply transfer(Store store, Request request) {
        Store.User to = store.userByMobile(String.valueOf(request.get("MobileNoTo")));
        if (to == null || !store.isBelow(to, request.user)) {
            return StandInServer.fail("No user with this mobile number is below you");
        }
        double amount = amount(request.get("Amount"));
        if (amount <= 0) {
            return StandInServer.fail("Enter a valid amount");
        }
        if (amount > store.balance(request.user.UserId)) {
            return StandInServer.fail("Insufficient balance");
        }
        Store.Txn txn = store.record("WalletRecharge", request.user.UserId, to.UserId, amount);
        txn.Remark = request.get("Remark");
        return StandInServer.ok("Balance sent to " + to.Mobile + " successfully. Transaction Id " + txn.TxnId, null);
    }

    // Common/Withdraw {userId, UserID_From, Amount, Remark, Token}: moves the amount from a user
    // below the caller back to the caller.
    static Reply withdraw(Store store, Request request) {
        String id = request.get("UserID_From");
        Store.User from = id == null || !id.matches("\\d+") ? null : store.userById(Integer.parseInt(id));
        if (from == null || !store.isBelow(from, request.user)) {
            return StandInServer.fail("You can withdraw only from users below you");
        }
        double amount = amount(request.get("Amount"));
        if (amount <= 0) {
            return StandInServer.fail("Enter a valid amount");
        }
        if (amount > store.balance(from.UserId)) {
            return StandInServer.fail("Insufficient balance in the user's wallet");
        }
        Store.Txn txn = store.record("Withdraw", from.UserId, request.user.UserId, amount);
        txn.Remark = request.get("Remark");
        return StandInServer.ok("Balance withdrawn from " + from.Mobile + " successfully. Transaction Id " + txn.TxnId, null);
    }

    // {userId, operatorId, startDate, endDate, mobileNo, startPage, endPage, Token}: the caller's
    // ledger lines between the dates (yyyy-M-d, padded or not), newest first, as
    // DataForrechargeHistory rows; mobileNo keeps those with that user. operatorId is not used.
    static Reply history(Store store, Request request) {
        Date from = date(request.get("startDate"));
        Date to = date(request.get("endDate"));
        String mobile = request.get("mobileNo");
        Gson gson = new Gson();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Line line : store.lines(request.user.UserId)) {
            Store.Txn txn = line.txn;
            Date day = date(txn.Date.substring(0, 10));
            String fromMobile = mobileOf(store, txn.FromUserId);
            String toMobile = mobileOf(store, txn.ToUserId);
            if ((from != null && day.before(from)) || (to != null && day.after(to))
                    || (mobile != null && !mobile.isEmpty() && !mobile.equals(fromMobile) && !mobile.equals(toMobile))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Amount", String.valueOf(txn.Amount));
            item.put("Operator", txn.Type);
            item.put("OperatorTxnId", txn.OperatorTxnId == null ? String.valueOf(txn.TxnId) : txn.OperatorTxnId);
            item.put("Status", txn.Status);
            item.put("UserFrom", fromMobile);
            item.put("UserTo", toMobile);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Credit", line.Credit);
            row.put("Debit", line.Debit);
            row.put("OpBal", line.OpBal);
            row.put("Item", gson.toJson(item));
            row.put("ItemType", txn.Type);
            row.put("RechargeDate", txn.Date);
            row.put("Reference", String.valueOf(txn.TxnId));
            row.put("Remark", txn.Remark);
            rows.add(row);
        }
        Collections.reverse(rows);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("RowNum", i + 1);
        }
        return StandInServer.ok("History", page(rows, request));
    }

    /** Page startPage (from 1) of endPage rows; a missing value means the first page, or all rows. */
    static <T> List<T> page(List<T> rows, Request request) {
        int size = (int) amount(request.get("endPage"));
        size = size > 0 ? size : rows.size();
        int from = Math.min((Math.max(1, (int) amount(request.get("startPage"))) - 1) * size, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }

    /** A number sent as text, or -1 when it is missing or not a number. */
    static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    private static Date date(String value) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
            format.setLenient(false);
            return value == null ? null : format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String mobileOf(Store store, int userId) {
        Store.User user = store.userById(userId);
        return user == null ? "" : user.Mobile;
    }
}
