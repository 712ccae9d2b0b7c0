// Stand-in for the app's backend (used by the tests and the start command): the member's shopping
// cart and its promo code (legacy client: /cart, /delete-cart, /cart-promo, /cart-promo-delete), and the
// ways to buy a product (/pay-inquiry).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Carts and promo codes are kept in memory, in maps keyed by member id. withMember resolves the
 * member from the token and returns the session-ended reply when there is none. It then stores the
 * request's Host as base and runs the action while holding this handler's lock, so item() builds
 * cover addresses from the current request's host. product() maps a type code to a catalog row.
 * Type 8 comes from the offers' subscriptions, and 25 or 26 yield an article row assembled on the
 * fly. Prices are cut by the promo's percent, with integer division.
 */
final class CartHandler {
    /** One line of a cart: the product type the app sent and the catalog row it names. */
    record Line(int type, JsonObject product) {}

    private final Store store;
    private final Map<Long, List<Line>> carts = new HashMap<>();
    private final Map<Long, String> promos = new HashMap<>();
    /** https://host:port of the request being answered, for the covers' addresses. */
    private String base = "";

    CartHandler(Store store) {
        this.store = store;
    }

    CartHandler register(Router r) {
        r.get("/cart", req -> withMember(req, m -> cartReply(m, true, "")));
        r.post("/pay-inquiry", req -> withMember(req, m -> offers(m, Integer.parseInt(req.field("product_type")), req.field("product_id"))));
        r.get("/cart/{code}", req -> withMember(req, m -> {
            // The app asks for the cart with the promo code it holds.
            JsonObject promo = promo(req.param("code"));
            if (promo != null) promos.put(id(m), promo.get("code").getAsString());
            return cartReply(m, true, "");
        }));
        r.post("/cart", req -> withMember(req, m -> {
            int type = Integer.parseInt(req.field("product_type"));
            JsonObject product = product(type, req.field("product_id"));
            if (product == null) return cartReply(m, false, "Produk tidak ditemukan.");
            List<Line> cart = cart(m);
            if (indexOf(cart, type, product) < 0) cart.add(new Line(type, product));
            return cartReply(m, true, "Produk ditambahkan ke keranjang.");
        }));
        r.post("/delete-cart", req -> withMember(req, m -> {
            int type = Integer.parseInt(req.field("product_type"));
            JsonObject product = product(type, req.field("product_id"));
            int i = product == null ? -1 : indexOf(cart(m), type, product);
            if (i < 0) return cartReply(m, false, "Produk tidak ada di keranjang.");
            cart(m).remove(i);
            return cartReply(m, true, "Produk dihapus dari keranjang.");
        }));
        r.post("/cart-promo", req -> withMember(req, m -> {
            JsonObject promo = promo(req.field("voucher_code"));
            if (promo == null) return Reply.ok(Reply.legacy(false, "Kode promo tidak ditemukan."));
            if (promo.has("expired") && promo.get("expired").getAsBoolean()) {
                return Reply.ok(Reply.legacy(false, "Kode promo sudah tidak berlaku."));
            }
            promos.put(id(m), promo.get("code").getAsString());
            return cartReply(m, true, "Kode promo dipakai.");
        }));
        r.get("/cart-promo", req -> withMember(req, m -> {
            JsonObject o = Reply.legacy(true, "");
            o.addProperty("voucher_code", promos.getOrDefault(id(m), ""));
            return Reply.ok(o);
        }));
        r.get("/cart-promo-delete", req -> withMember(req, m -> {
            promos.remove(id(m));
            return Reply.ok(Reply.legacy(true, "Kode promo dihapus."));
        }));
        // A cover: a plain placeholder picture in the catalog's colour.
        r.get("/cover/{type}/{id}.png", req -> Reply.bytes("image/png", cover(catalog(Integer.parseInt(req.param("type"))))));
        return this;
    }

    private static byte[] cover(String catalog) {
        BufferedImage image = new BufferedImage(75, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(catalog.equals("newspapers") ? Color.LIGHT_GRAY : catalog.equals("books") ? Color.ORANGE : Color.PINK);
        g.fillRect(0, 0, 75, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    interface MemberAction {
        Reply handle(JsonObject member);
    }

    /** Cart calls need a live session; without one ApiTask ends the session. */
    Reply withMember(Request req, MemberAction action) {
        JsonObject m = store.memberFor(req.token());
        if (m == null) return Reply.sessionEnded();
        synchronized (this) {
            base = "https://" + req.header("Host");
            return action.handle(m);
        }
    }

    synchronized List<Line> cart(JsonObject member) {
        return carts.computeIfAbsent(id(member), k -> new ArrayList<>());
    }

    /** The promo code in use by the member, or "". */
    synchronized String promoOf(JsonObject member) {
        return promos.getOrDefault(id(member), "");
    }

    /** Ends the member's cart once an invoice holds it. */
    synchronized void empty(JsonObject member) {
        carts.remove(id(member));
        promos.remove(id(member));
    }

    /** The catalog row a product type and id name: newspaper, zine or book types as the app groups them, a subscription (8) or an article (25, 26). */
    JsonObject product(int type, String productId) {
        long id;
        try {
            id = Long.parseLong(productId);
        } catch (NumberFormatException e) {
            return null;
        }
        if (type == 8) {
            for (var e : store.section("offers").getAsJsonArray("subscriptions")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
            }
            return null;
        }
        if (type != 25 && type != 26) return store.find(catalog(type), id);
        // A paid article is sold alone at the offers' article price, under its edition's publisher.
        JsonObject article = store.find("articles", id);
        if (article == null) return null;
        JsonObject edition = store.find("newspapers", article.get("newspaper_id").getAsLong()), p = new JsonObject();
        p.addProperty("id", id);
        p.add("publisher_id", edition.get("publisher_id"));
        p.addProperty("sku", edition.get("sku").getAsString() + "-A" + id);
        p.add("title", article.get("title"));
        p.add("price", store.section("offers").get("article_price"));
        return p;
    }

    static String catalog(int type) {
        return switch (type) {
            case 7, 8, 9, 17, 18, 19 -> "newspapers";
            case 4, 6, 14, 16, 21, 22, 23, 24 -> "books";
            default -> "zines";
        };
    }

    /** The price after the member's promo code. */
    long price(JsonObject member, JsonObject product) {
        long price = product.get("price").getAsLong();
        JsonObject promo = promo(promoOf(member));
        return promo == null ? price : price - price * promo.get("percent").getAsLong() / 100;
    }

    /** The cart as the app reads it: {success, message, voucher_code, data: [items]}. */
    Reply cartReply(JsonObject member, boolean success, String message) {
        JsonObject o = Reply.legacy(success, message);
        o.addProperty("voucher_code", promoOf(member));
        o.add("data", items(member));
        return Reply.ok(o);
    }

    JsonArray items(JsonObject member) {
        JsonArray data = new JsonArray();
        for (Line line : cart(member)) data.add(item(member, line));
        return data;
    }

    JsonObject item(JsonObject member, Line line) {
        JsonObject p = line.product();
        JsonObject publisher = store.find("publishers", p.get("publisher_id").getAsLong());
        long price = price(member, p);
        JsonObject i = new JsonObject();
        i.addProperty("product_id", p.get("id").getAsString());
        i.addProperty("product_type", line.type());
        i.addProperty("sku", p.get("sku").getAsString());
        i.addProperty("price", price);
        i.addProperty("price_orig", p.has("price_orig") ? p.get("price_orig").getAsLong() : p.get("price").getAsLong());
        i.addProperty("price_txt", String.format(Locale.ROOT, "Rp %,d", price).replace(',', '.'));
        i.addProperty("publisher", publisher == null ? "" : publisher.get("name").getAsString());
        i.addProperty("desc_1", publisher == null ? "" : publisher.get("name").getAsString());
        i.addProperty("desc_2", p.get("title").getAsString());
        i.addProperty("desc_delete", "Hapus " + p.get("title").getAsString() + " dari keranjang?");
        i.addProperty("promo_code", promoOf(member));
        i.addProperty("can_wishlist", true);
        i.addProperty("image_url", base + "/cover/" + line.type() + "/" + p.get("id").getAsString() + ".png");
        return i;
    }

    /**
     * The ways to buy what a paid article (25, 26) belongs to: its publisher's subscriptions (8),
     * its edition (7) and the article alone; any other product is offered as it is.
     */
    private Reply offers(JsonObject member, int type, String productId) {
        JsonArray data = new JsonArray();
        if (type == 25 || type == 26) {
            JsonObject article = store.find("articles", Long.parseLong(productId));
            if (article == null) return Reply.ok(Reply.legacy(false, "Artikel tidak ditemukan."));
            JsonObject edition = store.find("newspapers", article.get("newspaper_id").getAsLong());
            JsonObject offers = store.section("offers");
            for (var e : offers.getAsJsonArray("subscriptions")) {
                JsonObject sub = e.getAsJsonObject();
                if (sub.get("publisher_id").getAsLong() == edition.get("publisher_id").getAsLong()) {
                    data.add(offer(sub.get("id").getAsString(), 8, sub.get("sku").getAsString(), sub.get("title").getAsString(), sub.get("price").getAsLong()));
                }
            }
            data.add(offer(edition.get("id").getAsString(), 7, edition.get("sku").getAsString(), edition.get("title").getAsString(), price(member, edition)));
            data.add(offer(productId, type, edition.get("sku").getAsString() + "-A" + productId, article.get("title").getAsString(), offers.get("article_price").getAsLong()));
        } else {
            JsonObject product = product(type, productId);
            if (product == null) return Reply.ok(Reply.legacy(false, "Produk tidak ditemukan."));
            data.add(offer(productId, type, product.get("sku").getAsString(), product.get("title").getAsString(), price(member, product)));
        }
        JsonObject o = Reply.legacy(true, "");
        o.add("data", data);
        return Reply.ok(o);
    }

    private static JsonObject offer(String productId, int type, String sku, String title, long price) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", productId);
        o.addProperty("product_type", type);
        o.addProperty("sku", sku);
        o.addProperty("price", price);
        o.addProperty("price_txt", String.format(Locale.ROOT, "Rp %,d", price).replace(',', '.'));
        o.addProperty("description", title);
        o.addProperty("price_desc", "");
        return o;
    }

    private JsonObject promo(String code) {
        for (JsonObject p : store.list("promos")) {
            if (p.get("code").getAsString().equalsIgnoreCase(code.trim())) return p;
        }
        return null;
    }

    private static int indexOf(List<Line> cart, int type, JsonObject product) {
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i).type() == type && cart.get(i).product().get("id").equals(product.get("id"))) return i;
        }
        return -1;
    }

    private static long id(JsonObject member) {
        return member.get("id").getAsLong();
    }
}
