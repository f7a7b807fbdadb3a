/*
 * 阿里云OSS服务端的本机替身（stand-in），不是OSS本身，仅供本机运行和测试。
 * 只处理OssManageUtil经aliyun-sdk-oss发出的请求：PUT /{bucket}/{key} 把对象存到目录下，
 * GET /{bucket}/{key} 读回，供图片url打开。不校验签名，不实现其他OSS接口。
 * 用法：java stubs/OssServerStub.java <端口> <存储目录>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class OssServerStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path root = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, root);
            }
        });
        server.start();
        System.out.println("OSS stand-in listening on http://localhost:" + port + ", storing in " + root);
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        // 路径为 /{bucket}/{key}，key不能跳出存储目录
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root) || root.relativize(file).getNameCount() < 2) {
            send(exchange, 400, "InvalidObjectName");
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "PUT":
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                // Any bucket name is accepted and its folder created on the first PUT, whereas OSS
                // answers NoSuchBucket for a bucket that does not exist.
                Files.createDirectories(file.getParent());
                Files.write(file, body);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                exchange.sendResponseHeaders(200, -1);
                break;
            case "GET":
                if (!Files.isRegularFile(file)) {
                    send(exchange, 404, "NoSuchKey");
                    return;
                }
                // The type is guessed from the key's extension, while OSS returns the Content-Type
                // stored with the object; the PUT's Content-Type header is ignored here.
                String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                byte[] data = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
                break;
            default:
                send(exchange, 405, "MethodNotAllowed");
        }
    }

    /**
     * 以OSS的XML错误格式回复
     */
    private static void send(HttpExchange exchange, int status, String code) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code></Error>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
