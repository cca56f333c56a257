/*
 * Part of the server stand-in (see StubServer, AccountEndpoints): the member's wallet and top-ups, the
 * withdrawal accounts and withdrawals, coupons, commission and connections (the members they invited).
 * Top-ups are never paid: choosing a pay way returns that way's pay parameters and the top-up stays unpaid.
 */
package server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.AccountEndpoints.PAGE;
import static server.AccountEndpoints.copy;
import static server.AccountEndpoints.dec;
import static server.AccountEndpoints.mine;
import static server.AccountEndpoints.money;
import static server.AccountEndpoints.newest;
import static server.AccountEndpoints.now;
import static server.AccountEndpoints.ok;
import static server.AccountEndpoints.refuse;
import static server.AccountEndpoints.row;
import static server.AccountEndpoints.str;

class AccountWallet {
    /** Commission states: 0 not yet credited, 1 credited, 2 lost, 3 moved to the balance. */
    static final String UNCONFIRMED = "0", CREDITED = "1", LOST = "2", TRANSFERRED = "3";
    static final String PENDING = "审核中";

    final AccountEndpoints a;
    final Store store;

    AccountWallet(AccountEndpoints a) {
        this.a = a;
        this.store = a.store;
    }

    static void register(StubServer s, AccountEndpoints a) {
        AccountWallet w = new AccountWallet(a);
        s.on("apps/member/wallet", w::wallet);
        s.on("apps/member/recharge", w::recharge);
        s.on("apps/member/wallet_cash", r -> w.withdraw(r, "balance", "typeid"));
        s.on("apps/member/withdrawals", r -> w.withdraw(r, "commission", "id"));
        s.on("apps/member/withdrawalsAccount", w::accounts);
        s.on("apps/member/withdrawalsAccountAdd", w::accountAdd);
        s.on("apps/member/withdrawalsAccountDel", r -> a.deleteMine(r, "withdrawals_account", "account_id"));
        s.on("apps/member/withdrawalsLosgs", w::withdrawalsLogs);
        s.on("apps/member/commission", w::commission);
        s.on("apps/member/commissionDetail", w::commissionDetail);
        s.on("apps/member/connection", w::connection);
        s.on("apps/member/couponList", w::couponList);
    }

    // ---------------------------------------------------------------- wallet, top-ups

    Object wallet(Req r) {
        Map<String, Object> m = r.member();
        List<Map<String, Object>> banners = store.table("wallet_activity");
        return ok("", row("balance", money(dec(m, "balance")),
                "activity_info", row("img", banners.isEmpty() ? "" : str(banners.get(0), "img"))));
    }

    /** Without money: the ways a top-up can be paid. With money and payment_id: a top-up, unpaid, and its pay parameters. */
    Object recharge(Req r) {
        Map<String, Object> m = r.member();
        if (!r.params.containsKey("money")) {
            List<Object> ways = new ArrayList<>();
            for (Map<String, Object> p : store.where("payment", p -> "1".equals(str(p, "recharge")))) {
                ways.add(row("name", str(p, "name"), "img", str(p, "img"), "payment_id", str(p, "payment_id")));
            }
            return ok("", row("payment_list", ways));
        }
        double amount = r.dec("money", 0);
        if (amount <= 0) throw refuse("请输入充值金额");
        String payment = r.need("payment_id", "请选择支付方式");
        List<Map<String, Object>> way = store.where("payment", p -> payment.equals(str(p, "payment_id")) && "1".equals(str(p, "recharge")));
        if (way.isEmpty()) throw refuse("该支付方式不能用于充值");
        Map<String, Object> t = store.insert("recharge", row("member_id", m.get("id"), "money", money(amount),
                "payment_id", payment, "state", "0", "addtime", now()));
        t.put("order_sn", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + t.get("id"));
        return ok("请完成支付", row("pay_param", payParam(way.get(0), str(t, "order_sn"), "余额充值", money(amount))));
    }

    /**
     * The pay parameters of a pay way (a row of the payment table: 1 WeChat, 2 Alipay, 5 UnionPay) for an
     * order number and amount, in the shape the app's pay entities read. Nothing is ever paid.
     */
    static Map<String, Object> payParam(Map<String, Object> way, String orderSn, String title, String amount) {
        switch (str(way, "payment_id")) {
            case "1":
                // The prepay id and the sign here are made up locally, so WeChat Pay would not
                // accept them. In real WeChat Pay, the prepay id comes from its unified-order API.
                // The app-pay sign there is an upper-case MD5 over the sorted key=value pairs,
                // including package, followed by the merchant key.
                String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                String prepay = "wx" + orderSn;
                return row("appid", str(way, "appid"), "weixin_appsecret", str(way, "weixin_appsecret"),
                        "partnerid", str(way, "partnerid"), "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                        "sign", md5(str(way, "appid") + str(way, "partnerid") + prepay + nonce + time).toUpperCase());
            case "2":
                return row("product_title", title, "order_id", orderSn, "order_total_price", amount,
                        "notify_url", str(way, "notify_url"), "alipay_account", str(way, "alipay_account"),
                        "alipay_id", str(way, "alipay_id"));
            default:
                return row("tn", orderSn);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- withdrawals

    /**
     * source "balance" (wallet_cash) or "commission" (withdrawals). Without commission: the account
     * chosen (the key's value, or the member's first) and the most that can be withdrawn. With it: the
     * withdrawal, refused when larger than that.
     */
    Object withdraw(Req r, String source, String key) {
        Map<String, Object> m = r.member();
        double most = source.equals("balance") ? dec(m, "balance") : commissionRest(m);
        List<Map<String, Object>> accounts = store.where("withdrawals_account", x -> mine(x, m));
        Map<String, Object> account = null;
        for (Map<String, Object> x : accounts) {
            if (str(x, "account_id").equals(r.str(key))) account = x;
        }
        if (!r.params.containsKey("commission")) {
            if (account == null && !accounts.isEmpty()) account = accounts.get(0);
            return ok("", row("mobile", str(m, "mobile"), "account_info", row("withdrawals_money", money(most),
                    "img", account == null ? "" : str(account, "img"),
                    "account", account == null ? "" : accountText(account),
                    "account_id", account == null ? "" : str(account, "account_id"))));
        }
        if (account == null) throw refuse("请选择提现账户");
        double amount = r.dec("commission", 0);
        if (amount <= 0) throw refuse("请输入提现金额");
        if (amount > most + 0.000001) throw refuse(source.equals("balance") ? "您的余额不足" : "可提现佣金不足");
        if (source.equals("balance")) m.put("balance", money(dec(m, "balance") - amount));
        store.insert("withdrawals", row("member_id", m.get("id"), "source", source, "account", accountText(account),
                "money", money(amount), "status", PENDING, "addtime", now()));
        return ok("提现申请已提交", null);
    }

    static String accountText(Map<String, Object> account) {
        return ("1".equals(str(account, "type")) ? "支付宝" : str(account, "bank_card")) + " " + str(account, "account");
    }

    Object accounts(Req r) {
        Map<String, Object> m = r.member();
        return ok("", row("account_list", copy(Store.page(store.where("withdrawals_account", x -> mine(x, m)), r.page(), PAGE))));
    }

    /** Without account: the banks a card can be of. With it: a new account (type 1 Alipay, 2 bank card), checked by SMS. */
    Object accountAdd(Req r) {
        Map<String, Object> m = r.member();
        if (!r.params.containsKey("account")) {
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> b : store.table("bank")) banks.add(str(b, "name"));
            return ok("", row("detail", row("bank_list", banks)));
        }
        String type = r.str("type");
        if (!type.equals("1") && !type.equals("2")) throw refuse("请选择账号类型");
        String account = r.need("account", "请输入账号");
        String name = r.need("truename", "请输入姓名");
        String bank = type.equals("2") ? r.need("bank_card", "请选择银行") : "";
        String img = "";
        for (Map<String, Object> b : store.table("bank")) {
            if (str(b, "name").equals(bank)) img = str(b, "img");
        }
        a.useSms(str(m, "mobile"), r.str("captcha"));
        a.insertAs("withdrawals_account", "account_id", row("member_id", m.get("id"), "type", type, "bank_card", bank,
                "account", account, "truename", name, "img", img, "bank_address", r.str("bank_address")));
        return ok("添加成功", null);
    }

    /** The member's withdrawals, newest first, with the total withdrawn and the total still pending. */
    Object withdrawalsLogs(Req r) {
        Map<String, Object> m = r.member();
        List<Map<String, Object>> all = newest(store.where("withdrawals", x -> mine(x, m)));
        double total = 0, pending = 0;
        for (Map<String, Object> x : all) {
            total += dec(x, "money");
            if (PENDING.equals(str(x, "status"))) pending += dec(x, "money");
        }
        List<Object> info = new ArrayList<>();
        info.add(row("money", money(total)));
        info.add(row("money", money(pending)));
        return ok("", row("commission_info", info, "withdrawals_list", copy(Store.page(all, r.page(), PAGE))));
    }

    // ---------------------------------------------------------------- commission, connections

    double commissionSum(Map<String, Object> m, String state) {
        double sum = 0;
        for (Map<String, Object> c : store.where("commission", c -> mine(c, m) && (state == null || state.equals(str(c, "state"))))) {
            sum += dec(c, "money");
        }
        return sum;
    }

    double commissionWithdrawn(Map<String, Object> m) {
        double sum = 0;
        for (Map<String, Object> x : store.where("withdrawals", x -> mine(x, m) && "commission".equals(str(x, "source")))) {
            sum += dec(x, "money");
        }
        return sum;
    }

    /** Credited commission not yet withdrawn. */
    double commissionRest(Map<String, Object> m) {
        return commissionSum(m, CREDITED) - commissionWithdrawn(m);
    }

    Object commission(Req r) {
        Map<String, Object> m = r.member();
        return ok("", row("commission_info", row("commission_all", money(commissionSum(m, null)),
                "commission_unconfirm", money(commissionSum(m, UNCONFIRMED)),
                "commission_withdraw", money(commissionWithdrawn(m)),
                "commission_transfer", money(commissionSum(m, TRANSFERRED)),
                "commission_rest", money(commissionRest(m)),
                "commission_loss", money(commissionSum(m, LOST)))));
    }

    Object commissionDetail(Req r) {
        Map<String, Object> m = r.member();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(newest(store.where("commission", c -> mine(c, m))), r.page(), PAGE)) {
            out.add(row("title", str(c, "title"), "addtime", str(c, "addtime"), "money", money(dec(c, "money"))));
        }
        return ok("", row("commissionList", out));
    }

    /** type 1: the members the member invited; type 2: the members those invited. */
    Object connection(Req r) {
        Map<String, Object> m = r.member();
        List<String> level = new ArrayList<>();
        level.add(str(m, "id"));
        for (int i = 0; i < (r.str("type").equals("2") ? 2 : 1); i++) {
            List<String> next = new ArrayList<>();
            for (Map<String, Object> x : store.where("member", x -> level.contains(str(x, "inviter_id")))) next.add(str(x, "id"));
            level.clear();
            level.addAll(next);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : Store.page(store.where("member", x -> level.contains(str(x, "id"))), r.page(), PAGE)) {
            double contributed = 0;
            for (Map<String, Object> c : store.where("commission", c -> mine(c, m) && str(c, "from_member_id").equals(str(x, "id")))) {
                contributed += dec(c, "money");
            }
            out.add(row("name", str(x, "username"), "contribute", "贡献 ¥" + money(contributed),
                    "sub_title", "注册时间 " + str(x, "regtime"), "head_pic", str(x, "head_pic")));
        }
        return ok("", row("member_list", out));
    }

    // ---------------------------------------------------------------- coupons

    /** type 1: the platform's coupons, 2: shops' coupons; unused and not yet expired. */
    Object couponList(Req r) {
        Map<String, Object> m = r.member();
        String type = r.str("type").isEmpty() ? "1" : r.str("type");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_MONTH, 3);
        String soonDay = new SimpleDateFormat("yyyy-MM-dd").format(soon.getTime());
        List<Map<String, Object>> valid = store.where("member_coupon", c -> mine(c, m) && type.equals(str(c, "type"))
                && !"1".equals(str(c, "used")) && str(c, "end_date").compareTo(today) >= 0);
        int expiring = 0;
        for (Map<String, Object> c : valid) {
            if (str(c, "end_date").compareTo(soonDay) <= 0) expiring++;
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(valid, r.page(), PAGE)) {
            out.add(row("coupon_id", str(c, "id"), "title", str(c, "title"), "condition", str(c, "condition"),
                    "effect_time", str(c, "start_date") + " 至 " + str(c, "end_date"),
                    "money", money(dec(c, "money")), "company_id", str(c, "company_id")));
        }
        return ok("", row("will_expire", expiring == 0 ? "暂无即将过期的优惠券" : expiring + "张优惠券即将过期", "coupon_list", out));
    }
}
