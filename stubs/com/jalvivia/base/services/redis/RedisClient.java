package com.jalvivia.base.services.redis;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Stand-in for the company's Redis client: hands on through Jedis to the Redis server that the
 * settings redis.host and redis.port name. A key template's "{name}" placeholders are filled from
 * the key arguments in order.
 */
@Component
public class RedisClient {

    private final JedisPool jedisPool;

    public RedisClient(@Value("${redis.host}") String host, @Value("${redis.port}") int port) {
        this.jedisPool = new JedisPool(host, port);
    }

    public void set(String keyTemplate, Object value, int expireSeconds, Object... keyArgs) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.setex(key(keyTemplate, keyArgs), expireSeconds, String.valueOf(value));
        }
    }

    public Object get(String keyTemplate, Object... keyArgs) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.get(key(keyTemplate, keyArgs));
        }
    }

    private String key(String keyTemplate, Object... keyArgs) {
        String key = keyTemplate;
        for (Object keyArg : keyArgs) {
            key = key.replaceFirst("\\{[^}]*}", java.util.regex.Matcher.quoteReplacement(String.valueOf(keyArg)));
        }
        return key;
    }
}
