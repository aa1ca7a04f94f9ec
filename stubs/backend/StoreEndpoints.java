// Backend replacement (see BackendServer): the endpoints of the store screens.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class StoreEndpoints {

    static void register(BackendServer server) {
        server.endpoints.put("getPdf", fields -> getPdf(store(server), fields));
        server.endpoints.put("getParams", fields -> getParams(store(server), fields));
        server.endpoints.put("savePdfOrder", fields -> savePdfOrder(store(server), fields));
        server.endpoints.put("getUserOrder", fields -> getUserOrder(store(server), fields));
        server.endpoints.put("getOrderPdf", fields -> getOrderPdf(store(server), fields));
    }

    static JSONObject store(BackendServer server) throws JSONException {
        return server.data.getJSONObject("store");
    }

    /** The category's PDFs; is_paid is the id of this user's order holding the PDF, or null. */
    static String getPdf(JSONObject store, Map<String, String> fields) throws JSONException {
        JSONArray pdfs = store.getJSONArray("pdfs");
        JSONArray list = new JSONArray();
        for (int i = 0; i < pdfs.length(); i++) {
            JSONObject pdf = pdfs.getJSONObject(i);
            if (!pdf.getString("pdf_category").equals(fields.get("category"))) continue;
            JSONObject order = orderWith(store, fields.get("userid"), pdf.getString("id"));
            boolean open = order != null || pdf.getString("pdf_price").equals("0");
            list.put(new JSONObject(pdf.toString())
                    .put("is_paid", order == null ? JSONObject.NULL : order.getString("id"))
                    .put("images", open ? pdf.getJSONArray("images") : new JSONArray()));
        }
        return new JSONObject().put("pdf", list).toString();
    }

    static JSONObject orderWith(JSONObject store, String userid, String pdfId) throws JSONException {
        JSONArray orders = store.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (!order.getString("userid").equals(userid)) continue;
            JSONArray pdfs = order.getJSONArray("pdfs");
            for (int j = 0; j < pdfs.length(); j++) {
                if (pdfs.getJSONObject(j).getString("pdf_id").equals(pdfId)) return order;
            }
        }
        return null;
    }

    /** A new payment for this user: the cart's amount, or without one the subscription plan. */
    static String getParams(JSONObject store, Map<String, String> fields) throws JSONException {
        JSONObject merchant = store.getJSONObject("merchant");
        JSONArray payments = store.getJSONArray("payments");
        String orderId = "ORD" + (payments.length() + 1);
        JSONObject params = new JSONObject()
                .put("MID", merchant.getString("MID"))
                .put("ORDER_ID", orderId)
                .put("CUST_ID", fields.get("userid"))
                .put("MOBILE_NO", fields.get("usermobile"))
                .put("EMAIL", fields.get("useremail"))
                .put("INDUSTRY_TYPE_ID", merchant.getString("INDUSTRY_TYPE_ID"))
                .put("CHANNEL_ID", merchant.getString("CHANNEL_ID"))
                .put("WEBSITE", merchant.getString("WEBSITE"))
                .put("CALLBACK_URL", merchant.getString("CALLBACK_URL") + orderId);
        if (fields.containsKey("amount")) {
            params.put("TXN_AMOUNT", fields.get("amount"));
        } else {
            JSONObject plan = store.getJSONObject("subscription");
            params.put("TXN_AMOUNT", plan.getString("amount"))
                    .put("VALIDITY", plan.getString("VALIDITY"))
                    .put("UNIT", plan.getString("UNIT"));
        }
        params.put("CHECKSUM", checksum(params, merchant.getString("key")));
        payments.put(new JSONObject().put("ORDER_ID", orderId).put("userid", fields.get("userid"))
                .put("TXN_AMOUNT", params.getString("TXN_AMOUNT")));
        return new JSONObject().put("paramList", params).toString();
    }

    /** SHA-256 over the parameters in name order and the merchant key. */
    static String checksum(JSONObject params, String key) throws JSONException {
        StringBuilder text = new StringBuilder();
        JSONArray names = params.names();
        List<String> sorted = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) sorted.add(names.getString(i));
        Collections.sort(sorted);
        for (String name : sorted) text.append(params.getString(name)).append('|');
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.append(key).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the order of a payment issued to this user and not saved yet: result 1, else -1. */
    static String savePdfOrder(JSONObject store, Map<String, String> fields) throws JSONException {
        JSONArray payments = store.getJSONArray("payments");
        JSONArray orders = store.getJSONArray("orders");
        boolean issued = false;
        for (int i = 0; i < payments.length(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            issued |= payment.getString("ORDER_ID").equals(fields.get("orderid"))
                    && payment.getString("userid").equals(fields.get("userid"));
        }
        for (int i = 0; i < orders.length(); i++) {
            issued &= !orders.getJSONObject(i).getString("orderid").equals(fields.get("orderid"));
        }
        if (!issued) return new JSONObject().put("result", "-1").toString();
        orders.put(new JSONObject()
                .put("id", String.valueOf(orders.length() + 1))
                .put("userid", fields.get("userid"))
                .put("orderid", fields.get("orderid"))
                .put("txnid", fields.get("txnid"))
                .put("total_pdf", fields.get("total_pdf"))
                .put("total_pay_amount", fields.get("total_pay_amount"))
                .put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .put("pdfs", new JSONArray(fields.get("pdfs"))));
        return new JSONObject().put("result", "1").toString();
    }

    static String getUserOrder(JSONObject store, Map<String, String> fields) throws JSONException {
        JSONArray orders = store.getJSONArray("orders");
        JSONArray list = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (!order.getString("userid").equals(fields.get("userid"))) continue;
            list.put(new JSONObject().put("id", order.getString("id")).put("total_pdf", order.getString("total_pdf"))
                    .put("total_pay_amount", order.getString("total_pay_amount")).put("date", order.getString("date")));
        }
        return new JSONObject().put("order", list).toString();
    }

    static String getOrderPdf(JSONObject store, Map<String, String> fields) throws JSONException {
        JSONArray orders = store.getJSONArray("orders");
        JSONArray list = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (!order.getString("id").equals(fields.get("order_id")) || !order.getString("userid").equals(fields.get("userid"))) continue;
            JSONArray pdfs = order.getJSONArray("pdfs");
            for (int j = 0; j < pdfs.length(); j++) {
                list.put(new JSONObject().put("pdf_title", pdfs.getJSONObject(j).getString("pdf_title"))
                        .put("pdf_price", pdfs.getJSONObject(j).getString("pdf_price")));
            }
        }
        return new JSONObject().put("order_pdf", list).toString();
    }
}
