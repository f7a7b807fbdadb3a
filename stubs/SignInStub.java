/*
 * 登录服务的本机替身（stand-in），不是登录服务本身：令牌由本程序之外的登录服务签发。
 * 为给定用户名打印一个JWT（HS256，sub为用户名，24小时有效），用src/main/resources/application.yml
 * 中的jwt.secret签名，供导入接口的Authorization请求头（"Bearer "+令牌）使用。
 * 用法（在项目根目录）：java stubs/SignInStub.java <用户名>
 */

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignInStub {

    public static void main(String[] args) throws Exception {
        String secret = Files.readAllLines(Paths.get("src/main/resources/application.yml")).stream()
                .map(String::trim)
                .filter(line -> line.startsWith("secret:"))
                .findFirst().orElseThrow()
                .substring("secret:".length()).trim();
        long now = System.currentTimeMillis() / 1000;
        String header = encode("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encode(String.format("{\"sub\":\"%s\",\"iat\":%d,\"exp\":%d}", args[0], now, now + 86400)
                .getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = encode(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)));
        System.out.println(header + "." + payload + "." + signature);
    }

    private static String encode(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
