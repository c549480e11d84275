// Stand-in for the wallet payment gateway's RestService and XML service: the wallets it starts with.
package stubwallet;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The data file wallet-data.json (on the class path): one wallet per mobile number with its name,
 * PIN, balance and bonus point entries, each entry earned at one merchant.
 */
final class WalletData {

    List<Wallet> wallets = new ArrayList<>();

    static final class Wallet {
        String mobile;
        String name;
        String pin;
        BigDecimal balance;
        List<PointEntry> points = new ArrayList<>();

        Wallet copy() {
            Wallet w = new Wallet();
            w.mobile = mobile;
            w.name = name;
            w.pin = pin;
            w.balance = balance;
            for (PointEntry p : points) {
                w.points.add(p.copy());
            }
            return w;
        }
    }

    static final class PointEntry {
        String merchant;
        BigDecimal points;
        String expiry;

        PointEntry copy() {
            PointEntry p = new PointEntry();
            p.merchant = merchant;
            p.points = points;
            p.expiry = expiry;
            return p;
        }
    }

    static WalletData load() {
        try (InputStream in = WalletData.class.getResourceAsStream("/wallet-data.json")) {
            if (in == null) {
                throw new IllegalStateException("wallet-data.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, WalletData.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("wallet-data.json cannot be read: " + e, e);
        }
    }
}
