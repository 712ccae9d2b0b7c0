// Stand-in for the app's backend (used by the tests and the start command): checkout. The payment
// page (PAYMENT_URL, posted by the app's web view) turns the member's cart into an invoice that
// waits for payment; only the page's own pay action marks it paid (and empties the cart). POST /invoice answers with the
// state of the member's latest invoice (success only when paid); GET /invoice lists them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class PurchaseHandler {
    private final Store store;
    private final CartHandler carts;
    private final List<JsonObject> invoices = new ArrayList<>();
    private long nextInvoice = 9001;

    PurchaseHandler(Store store, CartHandler carts) {
        this.store = store;
        this.carts = carts;
    }

    void register(Router r) {
        r.post("/payment", this::paymentPage);
        r.post("/payment/{invoice}/pay", req -> {
            JsonObject invoice = invoice(req.longParam("invoice"));
            if (invoice == null) return Reply.error(404, "Tagihan tidak ditemukan.");
            synchronized (carts) {
                synchronized (this) {
                    invoice.addProperty("status", 1);
                    invoice.addProperty("status_txt", "Selesai");
                }
                carts.empty(store.member(invoice.get("member_id").getAsLong()));
            }
            return page("Pembayaran berhasil", "<a href=\"/pay-finish?status=1&invoice="
                    + invoice.get("code").getAsString() + "\">Selesai</a>");
        });
        r.get("/pay-finish", req -> page("Selesai", ""));
        r.post("/invoice", req -> carts.withMember(req, m -> {
            JsonObject invoice = openInvoice(m);
            if (invoice == null) return Reply.ok(Reply.legacy(false, "Pesanan tidak ditemukan."));
            // Success only for a paid invoice: the app takes it as a paid order.
            boolean paid = invoice.get("status").getAsInt() == 1;
            JsonObject o = Reply.legacy(paid, paid ? "Pembayaran diterima." : "Menunggu pembayaran.");
            o.add("data", invoice);
            return Reply.ok(o);
        }));
        // The member's orders, newest first: a bare array (legacy), or ApiResponse (PurchaseService).
        r.get("/invoice/transaction", req -> carts.withMember(req, m -> Reply.apiResponse(1, "", orders(m))));
        r.get("/invoice", req -> carts.withMember(req, m -> Reply.ok(orders(m))));
    }

    private synchronized JsonArray orders(JsonObject m) {
        JsonArray newestFirst = new JsonArray();
        for (int i = invoices.size() - 1; i >= 0; i--) {
            JsonObject inv = invoices.get(i);
            if (inv.get("member_id").getAsLong() == m.get("id").getAsLong()) newestFirst.add(inv);
        }
        return newestFirst;
    }

    /** The member (named by the posted token) checks out the cart: a new invoice waits for payment. */
    private Reply paymentPage(Request req) {
        JsonObject m = store.memberFor(req.field("token"));
        if (m == null) return page("Sesi berakhir", "Silakan masuk kembali.");
        JsonObject invoice;
        synchronized (carts) {
            JsonArray items = carts.items(m);
            if (items.isEmpty()) return page("Keranjang kosong", "");
            long total = 0;
            JsonArray products = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                total += item.get("price").getAsLong();
                String catalog = CartHandler.catalog(item.get("product_type").getAsInt());
                JsonObject p = new JsonObject();
                // 1-4 single publications (4 a book, whose desc is its publisher), 5 a package.
                p.addProperty("type", catalog.equals("newspapers") ? 1 : catalog.equals("zines") ? 2 : 4);
                p.addProperty("title", item.get("desc_2").getAsString());
                p.addProperty("desc", item.get("publisher").getAsString());
                p.addProperty("cover", item.get("image_url").getAsString());
                p.addProperty("price", item.get("price").getAsLong());
                products.add(p);
            }
            invoice = new JsonObject();
            synchronized (this) {
                invoice.addProperty("id", nextInvoice);
                invoice.addProperty("code", "INV-" + nextInvoice++);
                invoice.addProperty("member_id", m.get("id").getAsLong());
                invoice.addProperty("amount", total);
                invoice.addProperty("status", 0);
                invoice.addProperty("status_txt", "Menunggu Pembayaran");
                invoice.addProperty("payment_via", "Transfer bank");
                invoice.addProperty("date_txt", LocalDate.now().toString());
                invoice.addProperty("payment_desc", "Bayar di halaman pembayaran.");
                invoice.addProperty("account_number", "8808" + invoice.get("id").getAsLong());
                invoice.add("products", products);
                invoices.add(invoice);
            }
        }
        return page("Pembayaran " + invoice.get("code").getAsString(),
                "Total Rp " + invoice.get("amount").getAsLong()
                        + "<form method=\"post\" action=\"/payment/" + invoice.get("id").getAsLong()
                        + "/pay\"><button>Bayar</button></form>");
    }

    /** The member's latest invoice, as /invoice reports it. */
    private synchronized JsonObject openInvoice(JsonObject member) {
        for (int i = invoices.size() - 1; i >= 0; i--) {
            JsonObject inv = invoices.get(i);
            if (inv.get("member_id").getAsLong() == member.get("id").getAsLong()) return inv;
        }
        return null;
    }

    private synchronized JsonObject invoice(long id) {
        for (JsonObject i : invoices) if (i.get("id").getAsLong() == id) return i;
        return null;
    }

    private static Reply page(String title, String body) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
