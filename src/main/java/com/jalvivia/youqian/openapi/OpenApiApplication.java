/*
 * Starts the Spring Boot application. It scans components across the whole com.jalvivia package
 * tree, loads configuration through Apollo, and turns each mapper interface in the dao package
 * into a MyBatis proxy bean. The integration tests boot this same context.
 */
package com.jalvivia.youqian.openapi;

import com.ctrip.framework.apollo.spring.annotation.EnableApolloConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;

/**
 * 启动类: config.ConfigUtil 与 util.ConfigUtil 同名, 故以全限定名命名 bean
 */
@SpringBootApplication(scanBasePackages = "com.jalvivia", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableApolloConfig
@MapperScan("com.jalvivia.youqian.openapi.dao")
public class OpenApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(OpenApiApplication.class, args);
    }
}
