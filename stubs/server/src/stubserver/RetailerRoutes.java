/*
 * Stand-in for the app's backend, which can't be had: the routes of the retailer's screens, and the
 * profile routes that every panel's profile screen uses.
 */
package stubserver;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StandInServer.Reply;
import stubserver.StandInServer.Request;

final class RetailerRoutes {

    private RetailerRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.user("Retailer/GetOperator", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Operator operator : store.operators) {
                Map<String, Object> row = new HashMap<>();
                row.put("Id", operator.Id);
                row.put("Name", operator.Name);
                row.put("Type", operator.Type);
                row.put("ImageUrl", server.address() + "images/" + operator.Image);
                row.put("MinDigit", operator.MinDigit);
                row.put("MaxDigit", operator.MaxDigit);
                row.put("ROfferCode", operator.ROfferCode);
                row.put("RecPlanCode", operator.RecPlanCode);
                row.put("Available", true);
                list.add(row);
            }
            return StandInServer.ok("Operators", list);
        });
        server.user("Retailer/Makerecharge", request -> makeRecharge(store, request));
        server.user("Retailer/FetchBill", request -> fetchBill(store, request));
        server.open("Retailer/CircleList", request -> {
            // A GET without a body: answered with the passphrase that BowsePlanActivity decrypts with.
            request.passphrase = "YOUR_ENCRYPTION_KEY";
            return StandInServer.ok("Circles", store.circles);
        });
        server.open("Retailer/Plan", request -> {
            List<Store.Plan> plans = new ArrayList<>();
            for (Store.Plan plan : store.plans) {
                if (String.valueOf(plan.OperatorId).equals(request.get("OperatorId"))
                        && String.valueOf(plan.CircleId).equals(request.get("CircleId"))) {
                    plans.add(plan);
                }
            }
            return plans.isEmpty() ? StandInServer.fail("No plans found") : StandInServer.ok("Plans", plans);
        });
        server.open("Retailer/ROffer", request -> {
            List<Store.Offer> offers = new ArrayList<>();
            for (Store.Offer offer : store.offers) {
                if (String.valueOf(offer.OperatorId).equals(request.get("OperatorId")) && offer.Mobile.equals(request.get("Mobile"))) {
                    offers.add(offer);
                }
            }
            return offers.isEmpty() ? StandInServer.fail("No offers for this number") : StandInServer.ok("Offers", offers);
        });
        server.user("Retailer/HistoryLastTenNew", request -> lastTen(store, request));
        server.open("retailer/HistoryApp", request -> historyApp(store, request));
        server.user("Retailer/History", request -> accountReport(store, request));
        server.user("retailer/Complaint", request -> {
            Store.Txn txn = store.txn(number(request.get("TxnId")));
            if (txn == null || txn.FromUserId != request.user.UserId && txn.ToUserId != request.user.UserId) {
                return StandInServer.fail("No such transaction");
            }
            Store.Complaint complaint = new Store.Complaint();
            complaint.Id = store.complaints.size() + 1;
            complaint.UserId = request.user.UserId;
            complaint.TxnId = txn.TxnId;
            complaint.Query = request.get("Query");
            complaint.CreatedDate = now();
            store.complaints.add(complaint);
            return StandInServer.ok("Your complaint " + complaint.Id + " has been registered", null);
        });
        server.user("retailer/ComplaintList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Complaint complaint : store.complaints) {
                if (complaint.UserId == request.user.UserId) {
                    Store.Txn txn = store.txn(complaint.TxnId);
                    Map<String, Object> row = new HashMap<>();
                    row.put("Id", complaint.Id);
                    row.put("UserId", complaint.UserId);
                    row.put("TxnId", complaint.TxnId);
                    row.put("Query", complaint.Query);
                    row.put("AdminRemark", complaint.AdminRemark);
                    row.put("IsResolved", complaint.IsResolved);
                    row.put("CreatedDate", complaint.CreatedDate);
                    row.put("RechargeNo", txn.RechargeNo);
                    row.put("RecDate", txn.Date);
                    row.put("RecStatus", txn.Status);
                    row.put("OpName", operatorName(store, txn));
                    row.put("Name", request.user.Name);
                    row.put("Mobile", request.user.Mobile);
                    row.put("CompanyName", request.user.CompanyName);
                    list.add(row);
                }
            }
            return StandInServer.ok("Complaints", list);
        });
        server.user("Common/GetProfile", request -> {
            Map<String, Object> profile = new HashMap<>();
            profile.put("Name", request.user.Name);
            profile.put("Email", request.user.Email);
            profile.put("Address", request.user.Address);
            return StandInServer.ok("Profile", profile);
        });
        server.user("Common/UpdateProfile", request -> {
            if (blank(request.get("name")) || blank(request.get("email")) || blank(request.get("address"))) {
                return StandInServer.fail("Name, email and address are required");
            }
            request.user.Name = request.get("name");
            request.user.Email = request.get("email");
            request.user.Address = request.get("address");
            return StandInServer.ok("Profile updated successfully", null);
        });
    }

    // Retailer/Makerecharge {userId, RechargeNo, Amount, OperatorId, Token} and, for bills,
    // AccountNo, CustName, CustMobile
    private static Reply makeRecharge(Store store, Request request) {
        Store.Operator operator = store.operator(number(request.get("OperatorId")));
        String rechargeNo = request.get("RechargeNo");
        double amount;
        try {
            amount = Double.parseDouble(request.get("Amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (operator == null || blank(rechargeNo)) {
            return StandInServer.fail("Invalid operator or number");
        }
        if (amount <= 0) {
            return StandInServer.fail("Invalid amount");
        }
        Store.Bill bill = bill(store, operator.Id, rechargeNo);
        boolean billOnly = operator.Type == 3 || operator.Type == 6 || operator.Type == 9;
        if (billOnly && (bill == null || bill.Paid)) {
            return StandInServer.fail("No bill due for this number");
        }
        double balance = store.balance(request.user.UserId);
        if (amount > balance) {
            return StandInServer.fail("Insufficient balance: your balance is " + balance);
        }
        Store.Txn txn = store.record("Recharge", request.user.UserId, 0, amount);
        txn.OperatorId = operator.Id;
        txn.RechargeNo = rechargeNo;
        txn.AccountNo = request.get("AccountNo");
        txn.CustName = request.get("CustName");
        txn.CustMobile = request.get("CustMobile");
        txn.OperatorTxnId = "OP" + (100000 + txn.TxnId);
        txn.Remark = operator.Name;
        if (bill != null && operator.Type != 1) {
            bill.Paid = true;
        }
        return StandInServer.ok("Recharge of Rs " + request.get("Amount") + " to " + rechargeNo + " successful. Txn id " + txn.TxnId + ".", null);
    }

    // Retailer/FetchBill {userId, RechargeNo, OperatorId, Token}: the loan screen reads {bill: {...}},
    // the others read the bill's fields as they are.
    private static Reply fetchBill(Store store, Request request) {
        Store.Operator operator = store.operator(number(request.get("OperatorId")));
        Store.Bill bill = operator == null ? null : bill(store, operator.Id, request.get("RechargeNo"));
        if (bill == null || bill.Paid) {
            return StandInServer.fail("No bill found for this number");
        }
        if (operator.Type == 6) {
            Map<String, Object> data = new HashMap<>();
            data.put("bill", bill);
            data.put("Status", true);
            data.put("Message", "Bill fetched");
            return StandInServer.ok("Bill fetched", data);
        }
        return StandInServer.ok("Bill fetched", bill);
    }

    // Retailer/HistoryLastTenNew {userId, count, Token}: the user's latest recharges and payments
    private static Reply lastTen(Store store, Request request) {
        int count = number(request.get("count"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = store.ledger.size() - 1; i >= 0 && list.size() < count; i--) {
            Store.Txn txn = store.ledger.get(i);
            if ("Recharge".equals(txn.Type) && txn.FromUserId == request.user.UserId) {
                Map<String, Object> row = new HashMap<>();
                row.put("TxnId", txn.TxnId);
                row.put("UserId", txn.FromUserId);
                row.put("OperatorId", txn.OperatorId);
                row.put("OpName", operatorName(store, txn));
                row.put("RechargeNo", txn.RechargeNo);
                row.put("Amount", (int) txn.Amount);
                row.put("CreatedDate", txn.Date);
                row.put("Status", txn.Status);
                row.put("StrStatus", status(txn));
                row.put("AccountNo", txn.AccountNo);
                row.put("Remark", txn.Remark);
                list.add(row);
            }
        }
        return StandInServer.ok("History", list);
    }

    // retailer/HistoryApp {userId, Token, startPage, endPage, operatorId}: a page (startPage, of
    // endPage rows) of the user's statement, newest first, answered as plain JSON
    private static Reply historyApp(Store store, Request request) {
        String id = request.get("userId");
        Store.User user = id == null || !id.matches("\\d+") ? null : store.userById(Integer.parseInt(id));
        if (user == null || user.Token == null || !user.Token.equals(request.get("Token"))) {
            return StandInServer.plain(Map.of("status", "0", "message", "Session expired, please login again"));
        }
        List<Store.Line> lines = store.lines(user.UserId);
        Collections.reverse(lines);
        List<Map<String, Object>> rows = new ArrayList<>();
        int size = Math.max(1, number(request.get("endPage")));
        int from = (Math.max(1, number(request.get("startPage"))) - 1) * size;
        for (int i = from; i < lines.size() && i < from + size; i++) {
            Store.Line line = lines.get(i);
            Map<String, Object> row = new HashMap<>();
            row.put("RowNum", i + 1);
            row.put("TxnId", line.txn.TxnId);
            row.put("RechargeDate", line.txn.Date);
            row.put("RechargeNo", line.txn.RechargeNo == null ? "" : line.txn.RechargeNo);
            row.put("OpName", operatorName(store, line.txn));
            row.put("OpTxnId", line.txn.OperatorTxnId);
            row.put("Amount", line.txn.Amount);
            row.put("OpBal", line.OpBal);
            row.put("ClBal", line.OpBal + line.Credit - line.Debit);
            row.put("Status", line.txn.Status);
            row.put("StrStatus", status(line.txn));
            row.put("Remark", line.txn.Remark);
            row.put("CustName", line.txn.CustName == null ? "" : line.txn.CustName);
            row.put("CustMobile", line.txn.CustMobile == null ? "" : line.txn.CustMobile);
            rows.add(row);
        }
        return StandInServer.plain(Map.of("status", "1", "message", "History", "data", rows));
    }

    // Retailer/History {userId, operatorId, startDate, endDate, startPage, endPage, Token} and the
    // filter's mobileNo: the user's statement lines within the dates, newest first
    private static Reply accountReport(Store store, Request request) {
        Date start = day(request.get("startDate"));
        Date end = day(request.get("endDate"));
        if (start == null || end == null) {
            return StandInServer.fail("Invalid dates");
        }
        String mobile = request.get("mobileNo");
        List<Store.Line> lines = store.lines(request.user.UserId);
        Collections.reverse(lines);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Line line : lines) {
            Date date = day(line.txn.Date.substring(0, 10));
            if (date.before(start) || date.after(end) || !blank(mobile) && !mobile.equals(line.txn.RechargeNo)) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("Amount", String.valueOf(line.txn.Amount));
            item.put("Operator", operatorName(store, line.txn));
            item.put("OperatorTxnId", line.txn.OperatorTxnId);
            item.put("UserTo", line.txn.RechargeNo != null ? line.txn.RechargeNo : mobileOf(store, line.txn.ToUserId));
            item.put("UserFrom", mobileOf(store, line.txn.FromUserId));
            item.put("Status", line.txn.Status);
            item.put("RechargeStatus", line.txn.Status);
            Map<String, Object> row = new HashMap<>();
            row.put("RowNum", rows.size() + 1);
            row.put("Reference", String.valueOf(line.txn.TxnId));
            row.put("RechargeDate", line.txn.Date);
            row.put("ItemType", line.txn.Type);
            row.put("Item", new Gson().toJson(item));
            row.put("OpBal", line.OpBal);
            row.put("Debit", line.Debit);
            row.put("Credit", line.Credit);
            row.put("Remark", line.txn.Remark);
            rows.add(row);
        }
        int size = Math.max(1, number(request.get("endPage")));
        int from = Math.min(rows.size(), (Math.max(1, number(request.get("startPage"))) - 1) * size);
        return StandInServer.ok("Account report", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Store.Bill bill(Store store, int operatorId, String number) {
        for (Store.Bill bill : store.bills) {
            if (bill.OperatorId == operatorId && bill.Number.equals(number)) {
                return bill;
            }
        }
        return null;
    }

    private static String operatorName(Store store, Store.Txn txn) {
        Store.Operator operator = store.operator(txn.OperatorId);
        return operator != null ? operator.Name : txn.Type;
    }

    private static String mobileOf(Store store, int userId) {
        Store.User user = store.userById(userId);
        return user == null ? "" : user.Mobile;
    }

    private static String status(Store.Txn txn) {
        return txn.Status == 1 ? "PENDING" : txn.Status == 3 ? "FAIL" : "SUCCESS";
    }

    private static int number(String value) {
        return value != null && value.trim().matches("-?\\d+") ? Integer.parseInt(value.trim()) : 0;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A date as the screens send it, "2026-12-01" or, from the date picker, "2026-12-1". */
    private static Date day(String value) {
        try {
            return value == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
