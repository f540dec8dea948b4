/*
 * Stand-in for the app's backend, which can't be had: the in-memory store of the stand-in server,
 * seeded from data/seed.json. Balances are computed from the ledger, never stored.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        public String AndroidKey;
    }

    /** One ledger line: an amount that leaves (Debit) or reaches (Credit) a user's balance. */
    public static class Txn {
        public int Id;
        public int UserId;
        public String Type;
        public String Date;
        public String Reference;
        public double Credit;
        public double Debit;
    }

    public static class News {
        public String Title;
        public String Image;
    }

    public List<User> users = new ArrayList<>();
    public List<Txn> ledger = new ArrayList<>();
    public List<News> news = new ArrayList<>();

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

    public double balance(int userId) {
        double balance = 0;
        for (Txn txn : ledger) {
            if (txn.UserId == userId) {
                balance += txn.Credit - txn.Debit;
            }
        }
        return balance;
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
