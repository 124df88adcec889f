package com.jalvivia.xjd.user.client.response;

import lombok.Data;

/**
 * Stand-in for the user centre's client: a user as the user centre answers it.
 */
@Data
public class User {

    private String name;

    private String mobile;

    private String identityNo;
}
