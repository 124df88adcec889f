package com.jalvivia.xjd.user.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jalvivia.common.api.Response;
import com.jalvivia.xjd.user.client.response.User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the user centre, another service: looks users up by code in the JSON file that the
 * setting user-center.file names, an object from user code to user.
 */
@Component
public class UserService {

    @Value("${user-center.file}")
    private Resource usersFile;

    public Response<User> getUserByUserCode(String userCode) {
        try (InputStream in = usersFile.getInputStream()) {
            Map<String, User> users = JSON.parseObject(StreamUtils.copyToByteArray(in), new TypeReference<Map<String, User>>() {
            }.getType());
            User user = users.get(userCode);
            return null == user ? Response.fail() : Response.ok().putData(user);
        } catch (IOException e) {
            return Response.fail();
        }
    }
}
