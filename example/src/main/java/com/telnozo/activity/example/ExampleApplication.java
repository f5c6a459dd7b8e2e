/*
 * Boots the example activity with Spring Boot. It scans this package for its controllers and the
 * stubs package too, so beans from both join one context.
 */
package com.telnozo.activity.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例活动：每个 SDK 控制器一个子类，跑在 stubs 的平台替身上
 */
@SpringBootApplication(scanBasePackages = {"com.telnozo.activity.example", "com.telnozo.activity.stubs"})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
