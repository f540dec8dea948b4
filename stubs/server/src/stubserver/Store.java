/*
 * Stand-in for the app's backend, which can't be had: the in-memory store of the stand-in server,
 * seeded from data/seed.json. Balances are computed from the ledger, never stored.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Store {

    public static class User {
        public int UserId;
        public int RoleId;
        public int ParentId;
        public String Name;
        public String CompanyName;
        public String Mobile;
        public String Email;
        public String Password;
        public String Pin;
        public String Address;
        public String Token;
        public double MarginRate;
        public boolean IsOnFlatMargin;
        public int KitLimit;
        public String AndroidKey;
    }

    /**
     * One transaction of the ledger. Amount leaves FromUserId's balance (0: from outside, as an
     * opening balance) and reaches ToUserId's (0: to outside, as a recharge or bill payment).
     * Type is "Opening", "Recharge" (recharges and bill payments), "WalletRecharge" (balance sent)
     * or "Withdraw"; Status 1 pending, 2 success, 3 failed (a failed one moves nothing).
     */
    public static class Txn {
        public int TxnId;
        public String Type;
        public String Date;
        public int FromUserId;
        public int ToUserId;
        public double Amount;
        public int Status = 2;
        public int OperatorId;
        public String RechargeNo;
        public String AccountNo;
        public String CustName;
        public String CustMobile;
        public String OperatorTxnId;
        public String Remark;

        public double debitOf(int userId) {
            return Status != 3 && FromUserId == userId ? Amount : 0;
        }

        public double creditOf(int userId) {
            return Status != 3 && ToUserId == userId ? Amount : 0;
        }
    }

    /** A user's view of one transaction: the balance before it, and what it took or gave. */
    public static class Line {
        public Txn txn;
        public double OpBal;
        public double Debit;
        public double Credit;
    }

    public static class News {
        public String Title;
        public String Image;
    }

    /** An operator of one service; Type "0" prepaid, "1" DTH, "2" postpaid, "3" electricity, "4" money transfer, "6" loan, "9" water. */
    public static class Operator {
        public int Id;
        public String Name;
        public int Type;
        public String Image;
        public int MinDigit;
        public int MaxDigit;
        public String ROfferCode;
        public String RecPlanCode;
    }

    public static class Circle {
        public int Id;
        public String Name;
    }

    public static class Plan {
        public int OperatorId;
        public int CircleId;
        public String recharge_type;
        public String recharge_amount;
        public String recharge_validity;
        public String recharge_long_desc;
    }

    /** An offer that an operator makes to one mobile number. */
    public static class Offer {
        public int OperatorId;
        public String Mobile;
        public String amount;
        public String benefit;
    }

    /** A bill due (or a DTH subscriber's account) under an operator, found by its Number. */
    public static class Bill {
        public int OperatorId;
        public String Number;
        public String Name;
        public String Mobile;
        public String AccountNumber;
        public String Amount;
        public String DueDate;
        public String BillNumber;
        public String Balance;
        public String Message;
        public boolean Paid;
    }

    public static class Complaint {
        public int Id;
        public int UserId;
        public int TxnId;
        public String Query;
        public String AdminRemark;
        public boolean IsResolved;
        public String CreatedDate;
    }

    public List<User> users = new ArrayList<>();
    public List<Txn> ledger = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Operator> operators = new ArrayList<>();
    public List<Circle> circles = new ArrayList<>();
    public List<Plan> plans = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();

    public static Store seed() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/data/seed.json could not be read", e);
        }
    }

    public User userById(int id) {
        for (User user : users) {
            if (user.UserId == id) {
                return user;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.Mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public Operator operator(int id) {
        for (Operator operator : operators) {
            if (operator.Id == id) {
                return operator;
            }
        }
        return null;
    }

    public Txn txn(int id) {
        for (Txn txn : ledger) {
            if (txn.TxnId == id) {
                return txn;
            }
        }
        return null;
    }

    public double balance(int userId) {
        double balance = 0;
        for (Txn txn : ledger) {
            balance += txn.creditOf(userId) - txn.debitOf(userId);
        }
        return balance;
    }

    /** The user's transactions, oldest first, each with the balance before it. */
    public List<Line> lines(int userId) {
        List<Line> lines = new ArrayList<>();
        double balance = 0;
        for (Txn txn : ledger) {
            if (txn.FromUserId == userId || txn.ToUserId == userId) {
                Line line = new Line();
                line.txn = txn;
                line.OpBal = balance;
                line.Debit = txn.debitOf(userId);
                line.Credit = txn.creditOf(userId);
                balance += line.Credit - line.Debit;
                lines.add(line);
            }
        }
        return lines;
    }

    /** Adds a transaction dated now, with the next id. */
    public Txn record(String type, int fromUserId, int toUserId, double amount) {
        Txn txn = new Txn();
        txn.TxnId = ledger.isEmpty() ? 1 : ledger.get(ledger.size() - 1).TxnId + 1;
        txn.Type = type;
        txn.Date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        txn.FromUserId = fromUserId;
        txn.ToUserId = toUserId;
        txn.Amount = amount;
        ledger.add(txn);
        return txn;
    }

    /** Whether a user is below another in the chain (a child, or a child's child, and so on). */
    public boolean isBelow(User user, User above) {
        for (User u = userById(user.ParentId); u != null; u = userById(u.ParentId)) {
            if (u.UserId == above.UserId) {
                return true;
            }
        }
        return false;
    }

    /** Adds a user below a parent; null when the mobile is already taken. */
    public User addUser(int roleId, User parent, String name, String companyName, String mobile, String email, String address) {
        if (mobile == null || userByMobile(mobile) != null) {
            return null;
        }
        User user = new User();
        user.UserId = users.get(users.size() - 1).UserId + 1;
        user.RoleId = roleId;
        user.ParentId = parent.UserId;
        user.Name = name;
        user.CompanyName = companyName;
        user.Mobile = mobile;
        user.Email = email;
        user.Address = address;
        user.Password = mobile.substring(mobile.length() - 4) + "@123";
        user.Pin = "0000";
        users.add(user);
        return user;
    }

    /** The distributor above a user: itself, its parent, or its parent's parent (a FOS agent's retailer). */
    public int distributorOf(User user) {
        for (User u = user; u != null; u = userById(u.ParentId)) {
            if (u.RoleId == 4) {
                return u.UserId;
            }
        }
        return 0;
    }

    public int fosOf(User user) {
        if (user.RoleId == 5) {
            return user.UserId;
        }
        User parent = userById(user.ParentId);
        return parent != null && parent.RoleId == 5 ? parent.UserId : 0;
    }
}
