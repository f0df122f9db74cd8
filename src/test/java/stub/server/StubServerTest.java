package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * Sanity check of the replacement backend over HTTP: a password login, then confirming an order.
 */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void loginThenConfirmAnOrder() throws Exception {
        JsonObject login = post("login/simpleLogin", "telephone=13800138000&password=123456", "");
        assertEquals(200, login.get("code").getAsInt());
        assertEquals(true, login.getAsJsonObject("data").get("staffIsContractor").getAsBoolean());
        String token = login.getAsJsonObject("data").get("token").getAsString();

        assertEquals(401, post("sendOperation/orderConfirm", "orderId=1001", "nobody").get("code").getAsInt());
        JsonObject ok = post("sendOperation/orderConfirm", "orderId=1001", token);
        assertEquals("SUCCESS", ok.get("msg").getAsString());
        assertEquals(2, server.orderStatus(1001));
        // a second confirm breaks the status rule
        assertEquals(400, post("sendOperation/orderConfirm", "orderId=1001", token).get("code").getAsInt());
        assertEquals(2, post("order/selectOrderLogisticsDetails", "orderId=1001", token)
                .getAsJsonObject("data").getAsJsonArray("orderDelivery").size());
    }
}
