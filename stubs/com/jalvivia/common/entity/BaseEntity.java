package com.jalvivia.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the company's common library: the columns that every table shares.
 */
@Data
public class BaseEntity {

    private Long id;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
