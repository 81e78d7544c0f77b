/*
 * Part of the stand-in for the institute's back-end (see StandInServer): the institute's packages of
 * tests, their coupons and the student's orders, with the payment pages under /payment/ on the
 * institute hosts. A package's tests are the tests.json tests naming its id (packageId); prices, coupon
 * discounts and tax are computed from packages.json and coupons.json. The payment gateway itself is a
 * billing service and is not rebuilt: its page here answers unpaid (it leads to the failure page).
 * Only a zero-cost order is granted here (by salePackage); nothing else here marks an order paid:
 * only a test's own call of paid(orderId) does, standing in for the billing service's confirmation.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Packages {

    private static final String[] DETAIL_FIELDS = {"packageName", "image", "packageDescription", "packageCost",
            "packageMRP", "currency", "istaxable", "tax"};

    private Packages() {
    }

    static void register(Map<String, StandInServer.Handler> handlers) {
        handlers.put("TEMbl/getPackageList", Packages::getPackageList);
        handlers.put("TEMbl/applyCoupon", Packages::applyCoupon);
        handlers.put("TEMbl/salePackage", Packages::salePackage);
        handlers.put("TEMbl/salePackageMbl", Packages::salePackageMbl);
        handlers.put("TEMbl/getInvoice", Packages::getInvoice);
    }

    /** The billing service's confirmation that the order is paid: only tests call this. */
    public static void paid(String orderId) {
        synchronized (Store.class) {
            Store.find(Store.table("orders"), "orderId", orderId).addProperty("status", "paid");
        }
    }

    /** The student's latest paid order of the package, or null. */
    static JsonObject paidOrder(JsonObject student, String packageId) {
        JsonObject paid = null;
        for (JsonElement element : Store.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (mine(student, order) && Json.str(order, "packageId").equals(packageId) && Json.str(order, "status").equals("paid")) {
                paid = order;
            }
        }
        return paid;
    }

    static boolean mine(JsonObject student, JsonObject order) {
        return student != null && order != null && Json.str(order, "email").equals(Json.str(student, "email"))
                && Json.str(order, "clientId").equals(Json.str(student, "clientId"));
    }

    static JsonObject pack(StandInServer.Request request, String packageId) {
        JsonObject pack = Store.find(Store.table("packages"), "id", packageId.trim());
        return pack != null && Json.str(pack, "clientId").equals(request.clientId) ? pack : null;
    }

    /** The tests of the package, seen or not by the student. */
    static List<JsonObject> tests(JsonObject pack) {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement element : Store.table("tests")) {
            if (Json.str(element.getAsJsonObject(), "packageId").equals(Json.str(pack, "id"))) {
                tests.add(element.getAsJsonObject());
            }
        }
        return tests;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static double taxRate(JsonObject pack) {
        return Json.str(pack, "istaxable").equals("1") ? Double.parseDouble(Json.str(pack, "tax")) / 100 : 0;
    }

    /** The price with the coupon ("" for none): status "Success" with the figures, or "Invalid" with why. */
    static JsonObject price(StandInServer.Request request, JsonObject pack, String code) {
        JsonObject price = new JsonObject();
        long cost = Long.parseLong(Json.str(pack, "packageCost"));
        long discount = 0;
        if (!code.trim().isEmpty()) {
            JsonObject coupon = Store.find(Store.table("coupons"), "code", code.trim());
            if (coupon == null || !Json.str(coupon, "clientId").equals(request.clientId)) {
                price.addProperty("status", "Invalid");
                price.addProperty("message", "Invalid coupon code");
                return price;
            }
            if (!Json.str(coupon, "packageId").equals(Json.str(pack, "id"))) {
                price.addProperty("status", "Invalid");
                price.addProperty("message", "This coupon is not valid for this package");
                return price;
            }
            discount = Math.min(cost, Json.str(coupon, "amount").isEmpty()
                    ? cost * Long.parseLong(Json.str(coupon, "percent")) / 100 : Long.parseLong(Json.str(coupon, "amount")));
        }
        double tax = Math.round((cost - discount) * taxRate(pack) * 100) / 100.0;
        price.addProperty("status", "Success");
        price.addProperty("packCost", String.valueOf(cost));
        price.addProperty("discCost", String.valueOf(discount));
        price.addProperty("amtTax", money(tax));
        price.addProperty("cost", money(cost - discount + tax));
        price.addProperty("message", "Coupon applied successfully");
        return price;
    }

    static JsonObject answer(StandInServer.Request request, String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("ACCESS_TOKEN", request.token);
        answer.add(name, value);
        return answer;
    }

    /** The institute's packages: price, MRP, validity, tests and whether the student bought each. */
    static Object getPackageList(StandInServer.Request request) {
        if (request.student == null) {
            return Tests.signInAgain();
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : Store.table("packages")) {
            JsonObject pack = element.getAsJsonObject();
            if (!Json.str(pack, "clientId").equals(request.clientId)) {
                continue;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("packageId", Json.str(pack, "id"));
            for (String field : DETAIL_FIELDS) {
                detail.add(field, pack.get(field));
            }
            List<String> names = new ArrayList<>(), starts = new ArrayList<>(), durations = new ArrayList<>();
            for (JsonObject test : tests(pack)) {
                names.add(Json.str(test, "testName"));
                starts.add(Tests.at(test, "startDay", "startTime").format(Tests.DATE));
                durations.add(Json.str(test, "duration"));
            }
            detail.addProperty("testName", String.join(",", names));
            detail.addProperty("testStartDate", String.join(",", starts));
            detail.addProperty("duration", String.join(",", durations));
            detail.addProperty("examCount", String.valueOf(names.size()));
            detail.addProperty("endDate", LocalDate.now().plusDays(pack.get("endDay").getAsLong()).format(Tests.DATE));
            detail.addProperty("taxableValue", money(Long.parseLong(Json.str(pack, "packageCost")) * taxRate(pack)));
            detail.addProperty("status", paidOrder(request.student, Json.str(pack, "id")) != null ? "sold" : "unsold");
            data.add(detail);
        }
        JsonObject answer = answer(request, "data", data);
        answer.addProperty("showPackage", Json.str(request.institute, "paymentGateway"));
        return answer;
    }

    static Object applyCoupon(StandInServer.Request request) {
        JsonObject pack = pack(request, Json.str(request.data, "packageId"));
        if (request.student == null || pack == null) {
            return request.student == null ? Tests.signInAgain() : Json.result("no_record", "No such package");
        }
        return answer(request, "data", price(request, pack, Json.str(request.data, "couponCode")));
    }

    /**
     * An order at the price with the coupon the box holds: a zero total is granted at once (costForPay
     * "0"), any other waits for the gateway; an institute without a gateway answers status "Error".
     */
    static Object salePackage(StandInServer.Request request) {
        JsonObject pack = pack(request, Json.str(request.data, "packageId"));
        if (request.student == null || pack == null) {
            return request.student == null ? Tests.signInAgain() : Json.result("no_record", "No such package");
        }
        JsonObject price = price(request, pack, Json.str(request.data, "couponCode"));
        if (!Json.str(price, "status").equals("Success")) {
            return Json.result("error", Json.str(price, "message"));
        }
        JsonObject data = new JsonObject();
        if (!Json.str(request.institute, "paymentGateway").equals("1")) {
            data.addProperty("status", "Error");
            return answer(request, "data", data);
        }
        double total = Double.parseDouble(Json.str(price, "cost"));
        JsonObject order = price;
        order.remove("message");
        order.addProperty("orderId", "ORD" + (1001 + Store.table("orders").size()));
        order.addProperty("clientId", request.clientId);
        order.addProperty("email", Json.str(request.student, "email"));
        order.addProperty("packageId", Json.str(pack, "id"));
        order.addProperty("status", total == 0 ? "paid" : "pending");
        Store.table("orders").add(order);
        data.addProperty("status", "Success");
        data.addProperty("costForPay", Tests.number(total));
        data.addProperty("orderId", Json.str(order, "orderId"));
        return answer(request, "data", data);
    }

    /** For the gateway page: whether the student's order is paid (the gateway is not here, so it stays unpaid). */
    static Object salePackageMbl(StandInServer.Request request) {
        JsonObject order = Store.find(Store.table("orders"), "orderId", Json.str(request.data, "orderId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("paid", mine(request.student, order) && Json.str(order, "status").equals("paid"));
        return answer;
    }

    /** The student's latest paid order of the package, with the package's name. */
    static Object getInvoice(StandInServer.Request request) {
        JsonObject order = paidOrder(request.student, Json.str(request.data, "packageId"));
        if (order == null) {
            return Json.result("no_record", "No invoice");
        }
        JsonObject answer = answer(request, "invoice", order);
        answer.addProperty("packageName", Json.str(pack(request, Json.str(order, "packageId")), "packageName"));
        return answer;
    }

    /**
     * The pages under /payment/: payment.php?data=ENVELOPE (salePackageMbl) leads to paymentSuccess.html
     * for a paid order and to paymentCancel.html otherwise; invoice.php?data=ENVELOPE (getInvoice) shows
     * the invoice of a paid order.
     */
    static void payment(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String envelope = query != null && query.startsWith("data=") ? URLDecoder.decode(query.substring(5), "UTF-8") : "";
            String host = "https://" + exchange.getRequestHeaders().getFirst("Host").replace(":443", "");
            if (path.equals("/payment/payment.php")) {
                JsonObject answer = (JsonObject) StandInServer.answer(envelope);
                boolean paid = answer.has("paid") && answer.get("paid").getAsBoolean();
                exchange.getResponseHeaders().set("Location",
                        host + "/payment/" + (paid ? "paymentSuccess.html" : "paymentCancel.html"));
                StandInServer.send(exchange, 302, "text/html", new byte[0]);
            } else if (path.equals("/payment/invoice.php")) {
                JsonObject answer = (JsonObject) StandInServer.answer(envelope);
                if (!answer.has("invoice")) {
                    StandInServer.send(exchange, 404, "text/html", page("No invoice", "No paid order of this package."));
                    return;
                }
                JsonObject invoice = answer.getAsJsonObject("invoice");
                StandInServer.send(exchange, 200, "text/html", page("Invoice " + Json.str(invoice, "orderId"),
                        Json.str(answer, "packageName") + "<br>Price: " + Json.str(invoice, "packCost")
                                + "<br>Discount: " + Json.str(invoice, "discCost") + "<br>Tax: " + Json.str(invoice, "amtTax")
                                + "<br>Total paid: " + Json.str(invoice, "cost")));
            } else if (path.equals("/payment/paymentSuccess.html")) {
                StandInServer.send(exchange, 200, "text/html", page("Payment successful", "Thank you."));
            } else if (path.equals("/payment/paymentCancel.html")) {
                StandInServer.send(exchange, 200, "text/html", page("Payment not completed", "The order is unpaid."));
            } else {
                StandInServer.send(exchange, 404, "text/html", page("Not found", path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            StandInServer.send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] page(String title, String body) {
        return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
