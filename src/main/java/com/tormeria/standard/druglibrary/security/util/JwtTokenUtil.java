/*
 * Reads the user name from a JWT after checking its HMAC signature against the jwt.secret setting.
 */
package com.tormeria.standard.druglibrary.security.util;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * JwtToken工具类，令牌由登录服务签发
 */
@Component
public class JwtTokenUtil {

    @Value("${jwt.secret}")
    private String secret;

    /**
     * 校验令牌签名并获取其中的登录用户名，校验失败时抛出JwtException
     * @param token
     * @return
     */
    public String getUserNameFromToken(String token) {
        // The secret's UTF-8 bytes form the key and hmacShaKeyFor rejects fewer than 32 of them;
        // an expired or unsigned token also fails in parseClaimsJws.
        return Jwts.parserBuilder()
                .setSigningKey(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8)))
                .build()
                .parseClaimsJws(token)
                .getBody()
                .getSubject();
    }
}
